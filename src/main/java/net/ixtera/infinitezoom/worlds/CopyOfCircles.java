/*
 * Draws a zoom world of four concentric rings per step, each a 36-segment polygon about the
 * origin. The constructor sets the sizing fields and fills zoomSteps with CirclesSteps; draw
 * builds filled triangle fans or outline segments depending on Config.simplifiedLines().
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class CopyOfCircles extends _World {

	
	public CopyOfCircles(){
		 
		
		element_w = 8;
		element_h= 8;
		visiblesteps = 10;
		stepscale = 2;
		startscale = 2;
		tunnelshift = 0.7f;
		
		angle=18;
		
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new CirclesStep(this, i);
		}
		
		zpos=0;
	}
	
	
	public class CirclesStep extends _Step {

		public CirclesStep(_World w, int i) {
			super(w, i);
		}

		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float r = world.getElement_w() * scale / 2;
			// rs is a quarter of r divided by world.scale(), and the inner radii sit 1.2, 2.3 and
			// 3.2 rs inward: with r = 8 and scale 2, rs = 1 and the radii are 8, 6.8, 5.7 and 4.8.
			float rs = r / world.scale() / 4;
			float r2 = r - 1.2f * rs;
			float r3 = r - 2.3f * rs;
			float r4 = r - 3.2f * rs;

			int segments = 36;
			// 10 degrees per segment; each ring pairs a start vector with one a segment ahead, and
			// the two turn together so every segment joins the next.
			float a = 360f / segments;

			Vector2 v1 = new Vector2(0, r);
			Vector2 v12 = new Vector2(0, r).rotate(a);

			Vector2 v2 = new Vector2(0, r2);
			Vector2 v22 = new Vector2(0, r2).rotate(a);

			Vector2 v3 = new Vector2(0, r3);
			Vector2 v32 = new Vector2(0, r3).rotate(a);

			Vector2 v4 = new Vector2(0, r4);
			Vector2 v42 = new Vector2(0, r4).rotate(a);

			 if(!Config.simplifiedLines()){

				// Fans go from largest to smallest in alternating c(1) and c(2), so each smaller
				// disc paints over the middle of the one before and leaves a band of it visible.
				sr.setColor(c(1));
				int i;					 
				for (i = 0; i < segments; i++) {
					sr.triangle(v1.x, v1.y, v12.x, v12.y, 0, 0);

					v1.rotate(a);
					v12.rotate(a);
				}
				sr.setColor(c(2));

				for (i = 0; i < segments; i++) {
					sr.triangle(v2.x, v2.y, v22.x, v22.y, 0, 0);

					v2.rotate(a);
					v22.rotate(a);
				}

				sr.setColor(c(1));
				for (i = 0; i < segments; i++) {
					sr.triangle(v3.x, v3.y, v32.x, v32.y, 0, 0);

					v3.rotate(a);
					v32.rotate(a);
				}

				sr.setColor(c(2));

				for (i = 0; i < segments; i++) {
					sr.triangle(v4.x, v4.y, v42.x, v42.y, 0, 0);

					v4.rotate(a);
					v42.rotate(a);
				}
				
				
		 }else{

			 // Outline mode colours the rings c(1), c(4), c(3), c(2) from the outside in.
			 sr.setColor(c(1));
			 int i;					 
			 for (i = 0; i < segments; i++) {
				 			sr.line(v1.x, v1.y, v12.x, v12.y);

				 v1.rotate(a);
				 v12.rotate(a);
			 }			
			 sr.setColor(c(4));
			 
			 for (i = 0; i < segments; i++) {
				 			sr.line(v2.x, v2.y, v22.x, v22.y);

				 v2.rotate(a);
				 v22.rotate(a);
			 }
			 
			 sr.setColor(c(3));
			 for (i = 0; i < segments; i++) {
				 			sr.line(v3.x, v3.y, v32.x, v32.y);

				 v3.rotate(a);
				 v32.rotate(a);
			 }
			 
			 sr.setColor(c(2));
			 
			 for (i = 0; i < segments; i++) {
				 		 sr.line(v4.x, v4.y, v42.x, v42.y);

				 v4.rotate(a);
				 v42.rotate(a);
			 }
			
		 }
		}

		
	}
}
