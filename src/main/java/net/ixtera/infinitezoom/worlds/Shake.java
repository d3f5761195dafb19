/*
 * Defines a zoom world whose steps draw a disc of 80 wedges in eight colour bands, with eight
 * half-disc fans of 16 thin wedges placed around it. Odd steps are turned back by one band, start
 * their colour cycle one place later, and point their fans the other way. With
 * Config.simplifiedLines() each wedge is drawn as its outer edge only.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Shake extends _World {

	public Shake() {
		element_w = 8;
		element_h = 8;

		visiblesteps = 9;
		stepscale = 2.2f;
		startscale = 1.4f;
		angle = 0;

		tunnelshift = 1.2f;

		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new ShakeStep(this, i);
		}

		zpos = 0;
	}

	public class ShakeStep extends _Step {
		public ShakeStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {

			// The small fans use 32-slice geometry of -11.25 degrees but draw only 16 slices each,
			// so every fan is a half disc. The big disc uses 80 slices of -4.5 degrees, ten per
			// 45-degree segment.
			int small_cells = 32;
			float s_p = -360f / small_cells;
			int segs = 8;
			float segR = 360f / segs;

			int cells = segs * 10;
			float p = -360f / cells;

			float r = world.getElement_w() * scale / 2f;

			// r_small is half the gap between r and r / world.scale(), and sp sits at r - r_small,
			// so each small circle runs from radius r / world.scale() out to exactly r. For
			// example, r 4 and scale() 2 give r_small 1, centres at 3, spanning 2 to 4.
			float r_small = (r - 1f / world.scale() * r) / 2f;

			Vector2 sp = new Vector2(0, r - r_small);

			if (index % 2 == 1)
				sp.rotate(-segR);

			float angleOffset;
			if (index % 2 == 1)
				angleOffset = 0.1f;
			else
				angleOffset = -0.1f;

			for (int i = 0; i < cells; i++) {
				// i / 10 advances every ten cells, so each 45-degree band gets one colour, cycling
				// c(4), c(3), c(2), c(1); odd steps start one place later in that cycle.
				switch ((index % 2 + i / 10) % 4) {
				case 0:
					sr.setColor(c(4));
					break;
				case 1:
					sr.setColor(c(3));
					break;
				case 2:
					sr.setColor(c(2));
					break;
				case 3:
					sr.setColor(c(1));
					break;
				}
				Vector2 ov1 = new Vector2(0, r).rotate(i * p + angleOffset);
				Vector2 ov2 = new Vector2(0, r).rotate((i + 1) * p + angleOffset);

				if (Config.simplifiedLines()) {
					sr.line(ov1.x, ov1.y, ov2.x, ov2.y);
				} else {
					sr.triangle(ov1.x, ov1.y, ov2.x, ov2.y, 0, 0);
				}
			}

			for (int c = 0; c < segs; c++) {
				switch ((index % 2 + c) % 4) {
				case 0:
					sr.setColor(c(1));
					break;
				case 1:
					sr.setColor(c(2));
					break;
				case 2:
					sr.setColor(c(3));
					break;
				case 3:
					sr.setColor(c(4));
					break;
				}

				Vector2 ov1;
				Vector2 ov2;
				// Even steps start each fan along the direction of sp and sweep 180 degrees
				// clockwise. Odd steps start at c * 45 + 135, which is opposite sp's direction, so
				// their half discs cover the other side of each small circle.
				if (index % 2 == 0) {
					ov1 = new Vector2(0, r_small).rotate(c * segR);
					ov2 = ov1.cpy().rotate(s_p);

					for (int i = 0; i < 16; i++) {
						if (Config.simplifiedLines()) {
							sr.line(sp.x + ov1.x, sp.y + ov1.y, sp.x + ov2.x, sp.y + ov2.y);
						} else {
							sr.triangle(sp.x + ov1.x, sp.y + ov1.y, sp.x + ov2.x, sp.y + ov2.y, sp.x, sp.y);
						}
						ov1.rotate(s_p);
						ov2.rotate(s_p);
					}
				} else {
					ov1 = new Vector2(0, r_small).rotate(c * segR + 180 - segR);
					ov2 = ov1.cpy().rotate(s_p);

					for (int i = 0; i < 16; i++) {
						if (Config.simplifiedLines()) {
							sr.line(sp.x + ov1.x, sp.y + ov1.y, sp.x + ov2.x, sp.y + ov2.y);
						} else {
							sr.triangle(sp.x + ov1.x, sp.y + ov1.y, sp.x + ov2.x, sp.y + ov2.y, sp.x, sp.y);
						}
						ov1.rotate(s_p);
						ov2.rotate(s_p);
					}
				}

				// Moves the fan centre on by one 45-degree segment so the next c lands beside it.
				sp.rotate(segR);
			}
		}

	}
}
