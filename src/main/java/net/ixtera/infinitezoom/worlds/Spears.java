/*
 * Defines a zoom world whose steps draw a diamond overlaid with four small squares and eight
 * triangles laid out on a quarter-width grid. Odd and even steps place these pieces at different
 * positions. The simplified-lines setting drops only the base diamond; the squares and triangles
 * are drawn filled either way.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import net.ixtera.infinitezoom.Config;

public class Spears extends _World {

	public Spears() {
		element_w = 8;
		element_h = 8;

		visiblesteps = 9;
		stepscale = 2.0f;
		angle = 0;
		startscale = 1.5f;

		tunnelshift = 0.8f;

		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new SpearStep(this, i);
		}

		zpos = 0;

	}

	public class SpearStep extends _Step {
		public SpearStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer shapeRenderer, float scale, float alpha) {
			float step_w = world.getElement_w() * scale;
			float step_h = world.getElement_h() * scale;

			// qs is a quarter of the step width, so the step spans four grid cells each way. For
			// example, scale 1 gives step_w 8, qs 2 and edges at -4 and 4.
			float qs = step_w / 4f;
			float left = -step_w / 2f;
			float bottom = -step_h / 2f;
			float right = step_w / 2f;
			float top = step_h / 2f;

			shapeRenderer.setColor(c(1));
			// Two triangles meeting on the vertical axis make a diamond whose points touch the
			// middle of each edge of the step.
			if (!Config.simplifiedLines()) {
				shapeRenderer.triangle(left, 0, 0, top,
						0, bottom);
				shapeRenderer.triangle(right, 0, 0, top,
						0, bottom);
			}

			if (index % 2 == 1) {
				shapeRenderer.setColor(c(2));

				// rect takes its lower-left corner. With qs 2 these squares start at (-2,-4),
				// (0,2), (-4,0) and (2,-2), one against each edge of the step.
				shapeRenderer.rect(left + qs, bottom, qs, qs);
				shapeRenderer.rect(right - qs * 2, top - qs, qs, qs);
				shapeRenderer.rect(left, top - qs * 2, qs, qs);
				shapeRenderer.rect(right - qs, bottom + qs, qs, qs);

				shapeRenderer.setColor(c(3));
				shapeRenderer.triangle(left, qs, 0, top, left + qs, top - qs);
				shapeRenderer.triangle(qs, top, right, 0, right - qs, top - qs);
				shapeRenderer.triangle(left + qs, bottom, left, 0, -qs, -qs);
				shapeRenderer.triangle(right, -qs, qs, -qs, 0, bottom);

				shapeRenderer.setColor(c(4));
				shapeRenderer.triangle(left + qs, top - qs, 0, top, left + qs, 0);
				shapeRenderer.triangle(0, qs, qs, qs, right, 0);
				shapeRenderer.triangle(0, bottom, qs, 0, qs, -qs);
				shapeRenderer.triangle(left, 0, -qs, -qs, 0, -qs);

			} else {
				// Even steps use squares of the same size at other corners: (0,-4), (-2,2), (2,0)
				// and (-4,-2) for qs 2.
				shapeRenderer.setColor(c(2));

				shapeRenderer.rect(0, bottom, qs, qs);
				shapeRenderer.rect(-qs, top - qs, qs, qs);
				shapeRenderer.rect(qs, top - qs * 2, qs, qs);
				shapeRenderer.rect(left, bottom + qs, qs, qs);

				shapeRenderer.setColor(c(3));
				shapeRenderer.triangle(left, 0, -qs, qs, -qs, top);
				shapeRenderer.triangle(0, top, qs, qs, right, qs);
				shapeRenderer.triangle(right, 0, qs, -qs, qs, bottom);
				shapeRenderer.triangle(0, bottom, -qs, -qs, left, -qs);

				shapeRenderer.setColor(c(4));
				shapeRenderer.triangle(left, 0, -qs, qs, 0, qs);
				shapeRenderer.triangle(0, top, qs, qs, qs, 0);
				shapeRenderer.triangle(right, 0, qs, -qs, 0, -qs);
				shapeRenderer.triangle(0, bottom, -qs, -qs, -qs, 0);
			}
		}
	}
}
