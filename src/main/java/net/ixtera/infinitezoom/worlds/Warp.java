package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

/**
 * Warp speed: each step draws a disc with streaks from its rim in to the rim of the next step.
 * The next step is turned by half a streak, so the streaks of neighbouring steps interleave.
 */
public class Warp extends _World {

	public Warp() {
		element_w = 8;
		element_h = 8;
		visiblesteps = 12;
		stepscale = 1.5f;
		startscale = 1.2f;
		speedscale = 1.5f;
		angle = 7.5f;
		tunnelshift = 0.7f;
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new WarpStep(this, i);
		}
		zpos = 0;
	}

	public class WarpStep extends _Step {

		int streaks = 24;

		public WarpStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float r = world.getElement_w() * scale / 2;
			float a = 360f / streaks;
			Vector2 rim = new Vector2(0, r);
			Vector2 rim2 = new Vector2(0, r).rotate(a);
			Vector2 half = new Vector2(0, r).rotate(a / 2);
			Vector2 inner = new Vector2(0, r / world.scale());

			for (int i = 0; i < streaks; i++) {
				if (Config.simplifiedLines()) {
					sr.setColor(c(1));
					sr.line(rim.x, rim.y, inner.x, inner.y);
				} else {
					sr.setColor(m2 ? c(2) : c(1));
					sr.triangle(0, 0, rim.x, rim.y, rim2.x, rim2.y);
					sr.setColor(m2 ? c(4) : c(3));
					sr.triangle(inner.x, inner.y, rim.x, rim.y, half.x, half.y);
				}
				rim.rotate(a);
				rim2.rotate(a);
				half.rotate(a);
				inner.rotate(a);
			}
		}
	}
}
