/*
 * Builds a zoom world in which each step draws a twelve-fold rosette of two concentric bands, cut
 * into 36 sectors of 10 degrees. The constructor sets the inherited sizing and zoom parameters and
 * fills zoomSteps with one GeneralStep per slot. A step derives outer, middle and inner radii from
 * the element width, the passed scale and world.scale(). It then walks six vectors around the
 * circle, drawing filled triangles, or outline segments when Config.simplifiedLines() holds.
 * Unless Config.style is LINES, a small centre square is filled first.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class General extends _World {

	public General() {
		element_w = 8;
		element_h = 8;
		visiblesteps = 9;
		stepscale = 2;
		startscale = 2.2f;
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new GeneralStep(this, i);
		}
		zpos = 0;
	}

	public class GeneralStep extends _Step {

		public GeneralStep(_World p, int i) {
			super(p, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			int n = 12;
			float r = world.getElement_w() * scale / 2f;
			
			final float innerpercent = 0.66f;

			// The sector angle is -10 degrees. Vector2.rotate turns counter-clockwise for positive
			// degrees, so these steps walk clockwise. Each loop pass below rotates three times, 30
			// degrees in all, so n = 12 passes close the full circle.
			float p = -360f / 36;
			// The middle and inner radii depend on world.scale(). At world.scale() 2, the inner
			// radius is r/2 and the middle radius about 0.67r. At 1, the inner radius collapses to
			// zero.
			float m = r / world.scale() * innerpercent;
			float d = r / world.scale();
			
		Vector2 ov1 = new Vector2(0,r);
			Vector2 ov2 = ov1.cpy().rotate(p);//outer of hexagon 1
			// Middle points are offset by half a sector, so each middle vertex sits between two
			// outer ones and the bands join as zigzag triangles.
			Vector2 mv1 = new Vector2(0,r-m).rotate(p / 2);//middle
			Vector2 mv2 = mv1.cpy().rotate(p);
			Vector2 iv1 = new Vector2(0,r-d);//inner
			Vector2 iv2 = iv1.cpy().rotate(p);
			
			
			if (Config.style != Config.LINES) {
				sr.setColor(c(0));
				// The centre square has half-side r/8 and is drawn before the rosette, so later
				// shapes paint over it.
				float rs = r / 8;
				quad(sr, -rs, rs, rs, rs, rs, -rs, -rs, -rs);
			}
			
			if (!Config.simplifiedLines()) {
				// Each pass draws three sectors with different colour arrangements, rotating all
				// six vectors together after each sector so they stay aligned. Only the second
				// sector also fills the wedge from the inner ring to the centre.
				for (int i=0;i<n;i++) {
					
					sr.setColor(c(1));
					sr.triangle(ov1.x, ov1.y, ov2.x, ov2.y, mv1.x, mv1.y);
					sr.setColor(c(3));
					sr.triangle(iv1.x, iv1.y, iv2.x, iv2.y, mv1.x, mv1.y);
					sr.setColor(c(1));
					sr.triangle(ov2.x, ov2.y, mv2.x, mv2.y, mv1.x, mv1.y);
					sr.setColor(c(3));
					sr.triangle(iv2.x, iv2.y, mv2.x, mv2.y, mv1.x, mv1.y);
					ov1.rotate(1*p);
					ov2.rotate(1*p);
					mv1.rotate(1*p);
					mv2.rotate(1*p);
					iv1.rotate(1*p);
					iv2.rotate(1*p);
					
					
					sr.setColor(c(1));
					
					sr.triangle(iv2.x, iv2.y, mv1.x, mv1.y, mv2.x, mv2.y);
					sr.setColor(c(3));
					sr.triangle(ov2.x, ov2.y, mv1.x, mv1.y, mv2.x, mv2.y);
					sr.setColor(c(2));
					sr.triangle(mv1.x, mv1.y, iv1.x, iv1.y, iv2.x, iv2.y);
					sr.triangle(iv1.x, iv1.y, iv2.x, iv2.y, 0, 0);
					ov1.rotate(1*p);
					ov2.rotate(1*p);
					mv1.rotate(1*p);
					mv2.rotate(1*p);
					iv1.rotate(1*p);
					iv2.rotate(1*p);
					
					
					
					
					sr.setColor(c(3));

					sr.triangle(ov1.x, ov1.y, ov2.x, ov2.y, mv1.x, mv1.y);
					sr.setColor(c(1));
					sr.triangle(iv1.x, iv1.y, iv2.x, iv2.y, mv1.x, mv1.y);
					sr.setColor(c(2));
					sr.triangle(ov2.x, ov2.y, mv1.x, mv1.y, mv2.x, mv2.y);
					sr.triangle(mv1.x, mv1.y, mv2.x, mv2.y, iv2.x, iv2.y);

					ov1.rotate(1*p);
					ov2.rotate(1*p);
					mv1.rotate(1*p);
					mv2.rotate(1*p);
					iv1.rotate(1*p);
					iv2.rotate(1*p);
				}
			} else {
				// This is the outline form of the same three-sector pass. Segments trace ring
				// edges and the zigzag between middle points, with identical rotations so they
				// line up with the filled form.
				for (int i=0;i<n;i++) {
					
					sr.setColor(c(1));
					sr.line(ov1.x, ov1.y, ov2.x, ov2.y);
					sr.line(ov1.x, ov1.y, mv1.x, mv1.y);
					sr.line(ov2.x, ov2.y, mv2.x, mv2.y);
					sr.setColor(c(2));
					sr.line(iv1.x, iv1.y, mv1.x, mv1.y);
					sr.line(iv2.x, iv2.y, mv2.x, mv2.y);
					sr.line(mv2.x, mv2.y, mv1.x, mv1.y);
					ov1.rotate(1*p);
					ov2.rotate(1*p);
					mv1.rotate(1*p);
					mv2.rotate(1*p);
					iv1.rotate(1*p);
					iv2.rotate(1*p);
					
					
					sr.setColor(c(1));
					sr.line(iv2.x, iv2.y, mv1.x, mv1.y);
					sr.line(mv1.x, mv1.y, mv2.x, mv2.y);
					sr.setColor(c(2));
					sr.line(ov2.x, ov2.y, mv1.x, mv1.y);
					
					ov1.rotate(1*p);
					ov2.rotate(1*p);
					mv1.rotate(1*p);
					mv2.rotate(1*p);
					iv1.rotate(1*p);
					iv2.rotate(1*p);
					
					
					
					sr.setColor(c(2));
					sr.line(ov1.x, ov1.y, ov2.x, ov2.y);
					sr.line(ov2.x, ov2.y, mv1.x, mv1.y);
					
					sr.setColor(c(1));
					sr.line(iv2.x, iv2.y, mv1.x, mv1.y);
				
					ov1.rotate(1*p);
					ov2.rotate(1*p);
					mv1.rotate(1*p);
					mv2.rotate(1*p);
					iv1.rotate(1*p);
					iv2.rotate(1*p);
				}
			}
		}
	}
	
}
