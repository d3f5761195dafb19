/*
 * Defines a zoom world whose steps each draw one six-pointed star at the centre, coloured by step
 * index. The constructor creates one StarsStep per slot. draw builds three vectors 120 degrees
 * apart, which drawStar turns into two overlapping triangles.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Stars extends _World {

	public Stars() {
		element_w = 8;
		element_h = 8;

		visiblesteps = 11;
		stepscale = 2f;
		startscale = 1f;
		angle = 30;

		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new StarsStep(this, i);
		}

		zpos = 0;

	}

	public class StarsStep extends _Step {
		public StarsStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float step_w = world.getElement_w() * scale;

			float ql = step_w / 5f;

			// The three vectors are each 2 * ql long, two fifths of the step width, and 120
			// degrees apart, with the first pointing straight down.
			Vector2 V1_2 = new Vector2(0, -2 * ql);
			Vector2 V2_2 = V1_2.cpy().rotate(120);
			Vector2 V3_2 = V1_2.cpy().rotate(240);

			Color c;

			c(1);
			// Steps cycle through five colours. The tunnel style replaces this with c(1) for every step.
			switch (index % 5) {
			// Index 0 maps to c(5), and other remainders use their own number. A negative index
			// would give a negative remainder and land in default.
			case 0:
				c = c(5);
				break;
			case 1:
				c = c(1);
				break;
			case 2:
				c = c(2);
				break;
			case 3:
				c = c(3);
				break;
			case 4:
				c = c(4);
				break;
			default:
				c = c(5);
				break;
			}
			if (Config.style == Config.TUNNEL) {
				c = c(1);
			}

			drawStar(sr, new Vector2(0, 0), V1_2, V2_2, V3_2, c, c);
		}

		/**
		 * Each vertex is a difference of two of the vectors. The second triangle uses the same
		 * differences negated, so it is the first turned 180 degrees about sp and the two together
		 * form a star; c1 and c2 colour them separately.
		 */
		private void drawStar(ShapeRenderer sr, Vector2 sp, Vector2 v1, Vector2 v2, Vector2 v3, Color c1, Color c2) {
			sr.setColor(c1);
			sr.triangle(sp.x + v2.x - v3.x, sp.y + v2.y - v3.y, sp.x - v1.x + v3.x, sp.y - v1.y + v3.y, sp.x - v2.x + v1.x,
					sp.y - v2.y + v1.y);

			sr.setColor(c2);
			sr.triangle(sp.x + v3.x - v2.x, sp.y + v3.y - v2.y, sp.x + v2.x - v1.x, sp.y + v2.y - v1.y, sp.x - v3.x + v1.x,
					sp.y - v3.y + v1.y);
		}
	}

}
