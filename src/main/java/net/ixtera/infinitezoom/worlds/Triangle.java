package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Each step draws one equilateral triangle. The next step is turned by 180 degrees and half as
 * big, so it fills the middle of this one and leaves its three corners showing.
 */
public class Triangle extends _World {

	public Triangle() {
		element_w = 8;
		element_h = 8;
		visiblesteps = 10;
		stepscale = 2;
		startscale = 2f;
		angle = 180;
		tunnelshift = 0.8f;
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new TriangleStep(this, i);
		}
		zpos = 0;
	}

	public class TriangleStep extends _Step {

		public TriangleStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			// corners at radius r: the top one, then the lower right and lower left
			float r = world.getElement_w() * scale / 2;
			float x = r * 0.8660254f;

			sr.setColor(m2 ? c(2) : c(1));
			sr.triangle(0, r, x, -r / 2, -x, -r / 2);
		}
	}
}
