package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

/**
 * Each step draws a square board with three traces on each side, running from the next step's
 * board, half as big, out to a pad near the edge.
 */
public class Circuit extends _World {

	public Circuit() {
		element_w = 8;
		element_h = 8;
		visiblesteps = 10;
		stepscale = 2;
		startscale = 1.1f;
		angle = 0;
		tunnelshift = 0.8f;
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new CircuitStep(this, i);
		}
		zpos = 0;
	}

	public class CircuitStep extends _Step {

		public CircuitStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float h = world.getElement_w() * scale / 2;

			sr.setColor(m2 ? c(2) : c(1));
			quad(sr, -h, -h, h, -h, h, h, -h, h);

			// Each side: a trace (a thin quad along v) and a pad at its end, then the next side.
			Vector2 v = new Vector2(0, 1);
			Vector2 across = new Vector2(1, 0);
			for (int side = 0; side < 4; side++) {
				for (int t = -1; t <= 1; t++) {
					float x = t * 0.3f * h, w = h / 40, p = h / 12;
					float ax = across.x * x, ay = across.y * x;
					sr.setColor(m2 ? c(4) : c(3));
					quad(sr, ax + v.x * h / 2 - across.x * w, ay + v.y * h / 2 - across.y * w,
							ax + v.x * h * 0.8f - across.x * w, ay + v.y * h * 0.8f - across.y * w,
							ax + v.x * h * 0.8f + across.x * w, ay + v.y * h * 0.8f + across.y * w,
							ax + v.x * h / 2 + across.x * w, ay + v.y * h / 2 + across.y * w);
					float px = ax + v.x * h * 0.8f, py = ay + v.y * h * 0.8f;
					sr.setColor(m2 ? c(6) : c(5));
					quad(sr, px - p, py - p, px + p, py - p, px + p, py + p, px - p, py + p);
				}
				v.rotate90(1);
				across.rotate90(1);
			}
		}
	}
}
