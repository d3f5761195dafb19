/*
 * Defines a zoom world whose steps draw a 16-cell rosette. In each cell, triangles reach from the
 * centre and from the rim to an inner ring at radius r - r / world.scale(). Every vector is built
 * for the first cell and then turned 22.5 degrees clockwise per pass, and odd steps start half a
 * cell further round.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Sultan extends _World {

	public Sultan() {
		element_w = 8;
		element_h = 8;

		visiblesteps = 9;
		stepscale = 2f;
		startscale = 2f;
		
		tunnelshift = 1f;

		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new SultanStep(this, i);
		}

		zpos = 0;

	}

	public class SultanStep extends _Step {
		public SultanStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {

			int cells = 16;
			float p = -360f / cells;

			float r = world.getElement_w() * scale / 2f;
			// m is half and d the whole of r / world.scale(). For example, r 4 and scale() 2 give
			// m 1 and d 2, so iv2 lies at radius 2 and mv1 at 3.
			float m = (r / world.scale()) * 0.5f;

			float d = r/world.scale();
			float s = 0;
			
			if(index % 2 == 0)	s = 0;
			else s = p*0.5f;
				
			Vector2 ov2 = new Vector2(0, r).rotate(p + s);
			Vector2 mv1 = new Vector2(0,r - m).rotate(0.5f * p + s);
			Vector2 mv2 = mv1.cpy().rotate(p);

			Vector2 iv2 = new Vector2(0,r - d).rotate(p + s);
			Vector2 iv1 = iv2.cpy().rotate(-p/2f);
			
			Vector2 iiv = new Vector2(0,r - d-m/world.scale()).rotate(p + s);

			for (int i = 0; i < cells; i++) {
				// The line form also uses iv1 and iiv, which the filled form ignores. The filled
				// form fans c(1) and c(2) triangles to the origin and joins the middle, rim and
				// inner points with c(3) and c(4).
				if (Config.simplifiedLines()) {
					sr.setColor(c(1));
					
					sr.line(iv2.x,iv2.y,mv1.x,mv1.y);
					sr.line(iv2.x,iv2.y,iiv.x,iiv.y);
					
					sr.setColor(c(2));
					sr.line(iv2.x,iv2.y,mv2.x,mv2.y);
					sr.line(iv1.x,iv1.y,mv1.x,mv1.y);
					
					sr.setColor(c(3));
					sr.line(mv1.x,mv1.y,ov2.x,ov2.y);
					sr.line(ov2.x,ov2.y,iv2.x,iv2.y);
					
					sr.setColor(c(4));
					sr.line(mv2.x,mv2.y,ov2.x,ov2.y);
				} else {
				sr.setColor(c(1));
				sr.triangle(iv2.x,iv2.y,mv1.x,mv1.y, 0,0);
				sr.setColor(c(2));
				sr.triangle(iv2.x,iv2.y,mv2.x,mv2.y, 0,0);
				sr.setColor(c(3));
				sr.triangle(mv1.x,mv1.y,ov2.x,ov2.y,iv2.x,iv2.y);
				sr.setColor(c(4));
				sr.triangle(mv2.x,mv2.y,ov2.x,ov2.y,iv2.x,iv2.y);
				
				}

				// All vectors turn together by one cell, so each pass draws the next cell with the
				// same shape; 16 passes close the circle.
				ov2.rotate(1*p);
				mv1.rotate(1*p);
				mv2.rotate(1*p);
				iv2.rotate(1*p);
				iv1.rotate(1*p);
				
				iiv.rotate(1*p);
			}

		}
	}
}
