/*
 * Draws a zoom world of isometric cubes in a pyramid: three on the bottom row, two above, one on
 * top. Each BoxStep's draw derives wall height, half-width and slope from the element width and
 * scale and stores them in fields, then calls drawBox for filled faces or drawLineBox for
 * outlines, as Config.simplifiedLines() chooses. Both helpers read those fields, so they depend on
 * draw setting them first.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Boxes extends _World {

	public Boxes(){
		 
		
		element_w = 6;
		element_h= 6;
		
		visiblesteps = 7;
		stepscale = 4;
		tunnelshift = 0.65f;
		
		angle=0;
		
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new BoxStep(this, i);
		}
		
		zpos=0;
	}
	
	
	public class BoxStep extends _Step {
		private float step;
		private float wallheight;
		private float wallwidth;

		public BoxStep(_World w, int i) {
			super(w, i);
		}

		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float step_w = world.getElement_w() * scale;
			
			float boxscale = step_w/4;
			// With element width 6 and scale s, step_w is 6s and walls are three quarters of it,
			// 4.5s tall.
			wallheight = 3 * boxscale;
			
			Vector2 V1 = new Vector2(0, wallheight);
			// Turning the vertical wall vector by -120 degrees gives the isometric edge (0.866h,
			// -0.5h), so wallwidth is 0.866 of the wall height and step is half of it.
			Vector2 V2 = V1.cpy().rotate(-120);

			wallwidth = V2.x;
			step = -V2.y;
			
			float cx = 0;
			// Lowers the bottom row by two steps, which equals one wall height.
			float cy = 0-2*step;
			
			if (Config.simplifiedLines()) {
				
				drawLineBox(sr, cx, cy, 1);
				drawLineBox(sr, cx-2*wallwidth, cy, 0);
				drawLineBox(sr, 2*wallwidth + cx, cy, 0);
				
				drawLineBox(sr, cx - wallwidth, wallheight + cy + step, 2);
				drawLineBox(sr, wallwidth + cx, wallheight + cy + step, 3);
				
				drawLineBox(sr, cx, wallheight * 2 + cy + step * 2, 0);
				
			} else {
				drawBox(sr, cx, cy);
				
				drawBox(sr, cx-2*wallwidth, cy);
				drawBox(sr,  2*wallwidth + cx, cy);

				drawBox(sr, cx - wallwidth, wallheight+  cy + step);
				drawBox(sr, wallwidth+  cx, wallheight+ cy + step);
		
				drawBox(sr, cx, wallheight * 2 + cy + step * 2 );
			}
		}

		/**
		 * box selects edges left out where a neighbour covers them: 0 draws all, 1 drops the two
		 * edges ending at the top vertex (cx, cy + 2*step), 2 cuts two right-side edges to a
		 * quarter length, and 3 drops the left vertical edge and cuts one edge to a quarter.
		 */
		private void drawLineBox(ShapeRenderer sr, float cx, float cy, int box) {
			sr.setColor(c(1));
			
			sr.line(cx,cy,cx - wallwidth,step+cy );
			if(box!=3)
			sr.line(cx- wallwidth,step + cy -wallheight,cx,cy - wallheight );
			else
			sr.line(cx,cy - wallheight, cx-  wallwidth/4,cy - wallheight + step/4);
			if(box!=1)
			sr.line(cx,2*step + cy, wallwidth + cx,step+cy );
			
			sr.setColor(c(2));
			
			sr.line(cx,cy, 				cx,cy - wallheight );
			if(box!=3)
			sr.line(cx - wallwidth,step + cy, cx - wallwidth, 		step+cy  - wallheight);
			if(box!=2)
			sr.line(wallwidth + cx,step+ cy,wallwidth + cx,step+cy  - wallheight );
			else
			sr.line(wallwidth + cx,step+ cy,wallwidth + cx,step+cy - wallheight/4 );	
			
			sr.setColor(c(3));
			

			sr.line(cx,cy,wallwidth + cx,step+cy );
			
			if(box!=2)
				sr.line(cx,cy - wallheight, wallwidth + cx,cy - wallheight + step);
			else
				sr.line(cx,cy - wallheight, wallwidth /4+ cx,cy - wallheight + step/4);

			if(box!=1)
			sr.line(cx - wallwidth,step+ cy,cx,wallheight + cy );
		}


		/**
		 * Fills three faces with two triangles each: c(1) on the left wall, c(3) on the right wall
		 * and c(2) on the top rhombus, all meeting at the top front corner (cx, cy).
		 */
		private void drawBox(ShapeRenderer sr, float cx, float cy) {
			sr.setColor(c(1));
			
			sr.triangle(cx,cy,cx - wallwidth,cy+step,cx- wallwidth,step + cy -wallheight );
			sr.triangle(cx,cy,cx - wallwidth,step + cy -wallheight,cx,cy - wallheight );
			
			sr.setColor(c(3));
			
			sr.triangle(cx,cy,cx+wallwidth,cy+step,cx+wallwidth,step + cy -wallheight );
			sr.triangle(cx,cy,cx+wallwidth,step + cy -wallheight,cx,cy - wallheight );
			
			sr.setColor(c(2));
			sr.triangle(cx,cy,cx,cy+2*step, cx - wallwidth,cy+step);
			sr.triangle(cx,cy,cx,cy+2*step, cx + wallwidth,cy+step);
		}
	}
}
