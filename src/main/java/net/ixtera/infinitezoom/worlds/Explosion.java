/*
 * Draws a zoom world whose steps are 24-point zigzag stars about the origin. Each cell joins outer
 * points ov1 and ov2 through an inner point iv1 halfway between them, and in filled styles adds an
 * extra triangle toward uv on alternate cells. Colours and fill depend on Config.style and the
 * step's index.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Explosion extends _World {
	
	public Explosion(){
		 
		element_w = 8;
		element_h= 8;
		visiblesteps = 12;
		stepscale = 1.6f;
		startscale = 2.7f;
		
		speedscale = 1.2f;
		
		
		angle=12.5f;
		tunnelshift = 0.7f;
		
		
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new ExplosionStep(this, i);
		}
		
		zpos=0;
	}
	
	public class ExplosionStep extends _Step {
		public ExplosionStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			int cells = 24;

			// Negative, so cells go clockwise, 15 degrees each.
			float p = -360f / cells;

			float r = world.getElement_w() * scale / 2;

			// Inner points sit at r/world.scale(): with scale 2, half the outer radius.
			float d = r - 1f / world.scale() * r;

			Vector2 ov1 = new Vector2(0, r);
			Vector2 ov2 = ov1.cpy().rotate(p);

			Vector2 iv1 = new Vector2(0, r - d).rotate(p / 2);

			// uv lies half a cell the other way at r - 1.67d; (index + i) % 2 makes neighbouring
			// steps alternate which cells get its triangle.
			Vector2 uv = new Vector2(0, r - 1.67f * d).rotate(-p / 2);

			for (int i = 0; i < cells; i++) {

				// The tunnel style paints every step in c(3). Otherwise the colour alternates between
				// c(1) and c(2) with the parity of index.
				if(Config.style == Config.TUNNEL)
					sr.setColor(c(3));
				else
				switch ((index) % 2) {
				case 0:
					sr.setColor(c(1));
					break;
				case 1:
					sr.setColor(c(2));
					break;

				case 2:
					sr.setColor(c(3));
					break;

				}


				// The lines style draws only the zigzag outline, with no fill.
				if (Config.style == Config.LINES) {
					sr.line(ov1.x, ov1.y, iv1.x, iv1.y);
					sr.line(ov2.x, ov2.y, iv1.x, iv1.y);
				} else {

					if ((index + i) % 2 == 0) {
						sr.triangle(ov1.x, ov1.y, uv.x, uv.y, 0, 0);
					}
					sr.triangle(ov1.x, ov1.y, iv1.x, iv1.y, 0, 0);
					sr.triangle(ov2.x, ov2.y, iv1.x, iv1.y, 0, 0);
				}

				// All four vectors advance together to the next cell.
				ov1.rotate(p);
				ov2.rotate(p);
				iv1.rotate(p);
				uv.rotate(p);
			}


		}
	}
}
