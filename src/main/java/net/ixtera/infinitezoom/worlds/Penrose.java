/*
 * Defines a zoom world whose steps each draw a triangular figure from three corner vectors and
 * three short offset vectors. Depending on Config.simplifiedLines(), the figure is drawn either as
 * coloured line segments or as one filled triangle plus six filled quads. The constructor fills
 * zoomSteps with one PenroseTriStep per slot and passes each its slot number. draw uses that index
 * to choose the figure's orientation.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Penrose extends _World {

	public Penrose() {
		element_w = 8;
		element_h = 8;

		visiblesteps = 8;
		stepscale = 3f;
		startscale = 1f;
		angle = 0;

		tunnelshift = 0.8f;

		// Creates one step per slot of the inherited length, passing the loop counter so each
		// step's draw can tell even slots from odd ones.
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new PenroseTriStep(this, i);
		}

		zpos = 0;
	}

	public class PenroseTriStep extends _Step {
		public PenroseTriStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float step_w = world.getElement_w() * scale;

			float ql = step_w / 5f;
			// (index % 6) * 180 gives 0, 180, 360, 540 and so on, which is the same as alternating
			// 0 and 180 degrees. Each figure is therefore upside down relative to its neighbours;
			// for example, index 3 gives 540, which points the same way as 180.
			float s_rot = (index % 6) * 60 * 3;

			// C1, C2 and C3 are the corners of an equilateral triangle at distance step_w from the
			// centre, 120 degrees apart. V1 to V3 point the same three ways at a fifth of step_w
			// and serve as grid steps for placing points near the corners.
			Vector2 C1 = new Vector2(step_w, 0).rotate(-150).rotate(s_rot);
			Vector2 C2 = C1.cpy().rotate(120);
			Vector2 C3 = C1.cpy().rotate(240);

			Vector2 V1 = new Vector2(ql, 0).rotate(s_rot);
			Vector2 V2 = V1.cpy().rotate(120);
			Vector2 V3 = V1.cpy().rotate(240);

			sr.setColor(c(1));

			if (Config.simplifiedLines()) {
				sr.setColor(c(1));

				// Each pass draws one side's five segments with the same formulas. It then turns
				// every vector by 120 degrees so the next pass traces the next side, giving the
				// three sides colours from c(1), c(2) and c(3).
				for (int i = 0; i < 3; i++) {
					if (i == 0) {
						sr.setColor(c(1));
					} else if (i == 1) {
						sr.setColor(c(2));
					} else {
						sr.setColor(c(3));
					}

					sr.line(C1.x + V1.x, C1.y + V1.y, C2.x - V1.x, C2.y - V1.y);
					sr.line(C1.x + V1.x, C1.y + V1.y, C1.x + V1.x + V2.x, C1.y + V1.y + V2.y);
					sr.line(C1.x + V1.x + V2.x, C1.y + V1.y + V2.y, C2.x - V1.x * 2 + V2.x, C2.y - V1.y * 2 + V2.y);
					// This segment and the next lie on one line along V2, leaving an undrawn gap
					// between factors 2.81 and 3.85.
					sr.line(C2.x - V1.x * 2 + V2.x, C2.y - V1.y * 2 + V2.y, C2.x - V1.x * 2 + V2.x * (2.81f), C2.y - V1.y * 2 + V2.y * (2.81f));
					sr.line(C2.x - V1.x * 2 + V2.x * (3.85f), C2.y - V1.y * 2 + V2.y * (3.85f), C2.x - V1.x * 2 + V2.x * (4.655f), C2.y - V1.y * 2 + V2.y * (4.655f));

					C1.rotate(120);
					C2.rotate(120);
					C3.rotate(120);
					V1.rotate(120);
					V2.rotate(120);
					V3.rotate(120);
				}
			} else {
				// The filled form draws a central triangle with the colour already set from c(1).
				// It then draws three pairs of quads coloured from c(2), c(3) and c(5), each
				// corner being a triangle corner plus whole multiples of the offset vectors.
				sr.triangle(C3.x + V3.x * 2 - V2.x * 2, C3.y + V3.y * 2 - V2.y * 2, C2.x - V1.x * 2 + V2.x * 2, C2.y - V1.y * 2 + V2.y * 2, C1.x + V1.x * 2 - V3.x * 2, C1.y + V1.y * 2 - V3.y * 2);

				sr.setColor(c(2));
				quad(sr, C1.x + V1.x, C1.y + V1.y, C1.x + V1.x + V2.x, C1.y + V1.y + V2.y, C2.x - V1.x + V2.x, C2.y - V1.y + V2.y, C2.x - V1.x, C2.y - V1.y);
				quad(sr, C2.x - V1.x, C2.y - V1.y, C2.x - V1.x * 2, C2.y - V1.y * 2, C3.x + V3.x * 2 - V2.x * 2, C3.y + V3.y * 2 - V2.y * 2, C3.x + V3.x - V2.x * 2, C3.y + V3.y - V2.y * 2);

				sr.setColor(c(3));
				quad(sr, C1.x + V1.x + V2.x, C1.y + V1.y + V2.y, C1.x + V1.x * 2 + V2.x, C1.y + V1.y * 2 + V2.y, C3.x - V2.x, C3.y - V2.y, C3.x - V2.x - V1.x, C3.y - V2.y - V1.y);
				quad(sr, C1.x - V3.x, C1.y - V3.y, C1.x - V3.x * 2, C1.y - V3.y * 2, C2.x - V1.x * 2 + V2.x * 2, C2.y - V1.y * 2 + V2.y * 2, C2.x - V1.x * 2 + V2.x, C2.y - V1.y * 2 + V2.y);

				sr.setColor(c(5));
				quad(sr, C2.x - V1.x - V3.x, C2.y - V1.y - V3.y, C2.x - V1.x, C2.y - V1.y, C3.x + V3.x - V2.x, C3.y + V3.y - V2.y, C3.x - V2.x, C3.y - V2.y);
				quad(sr, C3.x - V2.x, C3.y - V2.y, C3.x - V2.x * 2, C3.y - V2.y * 2, C1.x + V1.x * 2 - V3.x * 2, C1.y + V1.y * 2 - V3.y * 2, C1.x + V1.x - V3.x * 2, C1.y + V1.y - V3.y * 2);
			}
		}
	}

}
