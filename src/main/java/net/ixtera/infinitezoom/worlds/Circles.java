/*
 * Sets up an 8 by 8 element world with one CirclesStep per index, and each step draws a circle of
 * diameter step_w at the origin, as a rim of lines or as a fan of filled triangles depending on
 * Config.style.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Circles extends _World {
	
	public Circles() {
		this.element_w=8;
        this.element_h=8;
        visiblesteps=28;  
        stepscale=1.25f;
        speedscale=1.5f;
        startscale=2.5f;
        tunnelshift=0.8f;
        angle=18;
        zoomSteps= new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
        	zoomSteps[i] = new CirclesStep(this,i);
        	
        }
        zpos=0;
	}
	public class CirclesStep extends _Step {
		public CirclesStep(_World world, int index) {
			super(world, index);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float step_w = world.getElement_w()*scale;			
			float r = step_w/2;
			int segments = 36;
			// Smaller circles use fewer segments; at step_w 0.5 there are 24 segments of 15
			// degrees each.
			if(step_w<0.3) {
				segments = 12;
			} else if(step_w<1) {
				segments = 24;
			}
			float a = 360f/segments;
			
			// Neighbouring rim points a degrees apart, rotated together so that each pass covers
			// the next slice.
			Vector2 v1 = new Vector2(0,r);
			Vector2 v12 = new Vector2(0,r).rotate(a);
			
			// The lines style draws only the rim as lines. Other styles fill triangles fanned from
			// the centre.
			if(Config.style == Config.LINES) {
				sr.setColor(c(1));
				for(int i=0; i<segments; i++) {
					
					sr.line(v1.x, v1.y, v12.x, v12.y); //flaming ring
					v1.rotate(a);
					v12.rotate(a);
				
				}
				
			} else {
				
				if(Config.style == Config.TUNNEL) {
					sr.setColor(c(1));
				} else {
					// Outside the tunnel style, m2 chooses between c(1) and c(2).
					if(m2) {
						sr.setColor(c(1));
					} else {
						sr.setColor(c(2));
					}
				}
				
				for(int i=0; i<segments; i++) {
					sr.triangle(v1.x, v1.y, v12.x, v12.y, 0,0);
				
					v1.rotate(a);
					v12.rotate(a);
				}
			}
			
		}

		
		
	}

}
