package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Each step draws one cube in isometric view; the next step's cube, half as big, stands on the
 * corner where the three faces meet.
 */
public class Cube extends _World {

	public Cube() {
		element_w = 8;
		element_h = 8;
		visiblesteps = 10;
		stepscale = 2;
		startscale = 1.3f;
		angle = 0;
		tunnelshift = 0.7f;
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new CubeStep(this, i);
		}
		zpos = 0;
	}

	public class CubeStep extends _Step {

		public CubeStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			// The outline is a hexagon of radius r; x is the distance of its side corners.
			float r = world.getElement_w() * scale / 2;
			float x = r * 0.8660254f;

			// left face, top face, right face; every second step swaps the two fills
			sr.setColor(m2 ? c(2) : c(1));
			quad(sr, 0, 0, -x, r / 2, -x, -r / 2, 0, -r);
			sr.setColor(m2 ? c(1) : c(2));
			quad(sr, 0, 0, x, r / 2, 0, r, -x, r / 2);
			sr.setColor(m2 ? c(4) : c(3));
			quad(sr, 0, 0, 0, -r, x, -r / 2, x, r / 2);
		}
	}
}
