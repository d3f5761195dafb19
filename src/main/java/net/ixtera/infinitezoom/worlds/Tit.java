package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Placeholder world: the name gives no figure, so each step draws one plain solid disc, in fill 1
 * and fill 2 by turns.
 */
public class Tit extends _World {

	public Tit() {
		element_w = 8;
		element_h = 8;
		visiblesteps = 10;
		stepscale = 2;
		startscale = 1.1f;
		angle = 0;
		tunnelshift = 0.8f;
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new TitStep(this, i);
		}
		zpos = 0;
	}

	public class TitStep extends _Step {

		public TitStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			sr.setColor(m2 ? c(2) : c(1));
			sr.circle(0, 0, world.getElement_w() * scale / 2, 48);
		}
	}
}
