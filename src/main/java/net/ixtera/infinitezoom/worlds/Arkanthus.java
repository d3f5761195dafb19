/*
 * Sets up an 8 by 8 element world holding one ArkanthusStep per index of zoomSteps, and each
 * step's draw paints a five-leaf rosette centred on the origin and scaled to the step width. Every
 * leaf point is an (across, along) pair of basis vectors measured in units of step_w/30, so the
 * shape is written once and then mirrored and rotated. Config.style and the parity of the step
 * index pick the colour pair, and odd steps are turned by half the leaf spacing so that
 * consecutive steps interleave.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Arkanthus extends _World {
	public Arkanthus() {
        this.element_w=8;
        this.element_h=8;
        visiblesteps=8;  
        stepscale=2.9f;
        startscale=2.5f;
        angle=18;
        tunnelshift=0.8f;
        // The array is sized by the inherited length field and filled with one step per index;
        // draw later tests that index for parity to pick colours and rotation.
        zoomSteps= new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
        	 zoomSteps[i] = new ArkanthusStep(this,i);        	
        }
        zpos=0;
	}
	public class ArkanthusStep extends _Step {
		
		public ArkanthusStep(_World world, int index) {
			super(world, index);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			Color color;
			float step_w = world.getElement_w()*scale;
			float unit;
			// All leaf coordinates are multiples of unit, so the pattern scales with the step.
			// For element_w 8 at scale 1, step_w is 8 and unit is about 0.267.
			unit = step_w/30;
			Color cl1;
			// The flat style swaps the two colours between even and odd steps. Other styles use one
			// pair for every step.
			if(Config.style == Config.FLAT) {
				if(index%2==0) {
					cl1 = c(2);
					color = c(3);
				} else {
					cl1 = c(4);
					color = c(1);
				}
			} else {
				cl1 = c(1);
				color = c(2);
			}
			
			if(index%4<2) {
				c(3);
				c(3);
			} else {
				c(4);
				c(4);
			}
			
			// across spans the leaf's width and along its length. They stay perpendicular and equal
			// in length because they are always rotated together.
			Vector2 across = new Vector2(unit,0);
			Vector2 along = new Vector2(0,unit);
			
			// 36 degrees is half of the 72-degree gap between leaves, so odd steps place their
			// leaves midway between those of even steps.
			float halfSpacing=36;
			float angle = 360; 
			
			if(index%2==1) {
				across.rotate(halfSpacing); 
				along.rotate(halfSpacing);
			}
			int leaves=5;
			
			// The number of stacked middle segments in each leaf half; each one lengthens the leaf
			// by 4 units.
			int points=2;
			
			// -360/5 gives -72, a clockwise turn under Vector2.rotate; five such turns make a full
			// circle, so the last leaf ends where the first began.
			angle=-angle/leaves;
		
			for(int i=0; i<leaves; i++) {	
				// both mirrored halves of each leaf
				for(int ii=0; ii<2; ii++) {
					// v is the running base of this half-leaf: it starts 1.5 units out along the
					// axis and moves outward after each segment.
					Vector2 v = new Vector2(0,0);
					v.add(along.x*1.5f, along.y*1.5f); // center
							
					// af flips the across term, -1 for the first half and +1 for the second, which
					// mirrors the same coordinates onto the other side of the along axis; pcolor
					// starts at ii, so the two halves begin in opposite colours.
					int pcolor = ii;
					int af = 1;
					if(ii==0) {
						af=-1;
					}
					
					if(Config.simplifiedLines()) {
					}
					if(pcolor%2==0) {
						sr.setColor(color);
					} else {
						sr.setColor(cl1);
					}
					// The stem triangle joins the centre to the leaf axis at 1.5+3.5 = 5 units and
					// to a point 4 units to the side at 5.5 units.
					sr.triangle(0,0,
							v.x+af*across.x*0+along.x*3.5f, v.y+af*across.y*0+along.y*3.5f, 
							v.x+af*across.x*-4f+along.x*4, v.y+af*across.y*-4f+along.y*4);
					// Each pass draws seven quads for one segment, then shifts v 4 units outward
					// and bumps pcolor; for ii 0 the first segment uses color and the second cl1.
					for(int i0=0; i0<points; i0++) {
						// segment colours alternate along the leaf
						if(pcolor%2==0) {
							sr.setColor(color);
						} else {
							sr.setColor(cl1);
						}
						
						//inner and outer petals of flower
						quad(sr,v.x+af*across.x*-1f+along.x*6.5f, v.y+af*across.y*-1f+along.y*6.5f,
								v.x+af*across.x*0f+along.x*7.5f, v.y+af*across.y*0f+along.y*7.5f,
								v.x+af*across.x*0f+along.x*3.5f, v.y+af*across.y*0f+along.y*3.5f,
								v.x+af*across.x*-1f+along.x*2.5f, v.y+af*across.y*-1f+along.y*2.5f);
				
						quad(sr,v.x+af*across.x*-2f+along.x*4f, v.y+af*across.y*-2f+along.y*4f,
								v.x+af*across.x*-0.5f+along.x*5.5f, v.y+af*across.y*-0.5f+along.y*5.5f,
								v.x+af*across.x*-1f+along.x*2.5f, v.y+af*across.y*-1f+along.y*2.5f,
								v.x+af*across.x*-2.5f+along.x*2.5f, v.y+af*across.y*-2.5f+along.y*2.5f);
						
						quad(sr,v.x+af*across.x*-2f+along.x*4f, v.y+af*across.y*-2f+along.y*4f,
									v.x+af*across.x*-2.5f+along.x*2.5f, v.y+af*across.y*-2.5f+along.y*2.5f,
									v.x+af*across.x*-3f+along.x*4f, v.y+af*across.y*-3f+along.y*4f,
									v.x+af*across.x*-3f+along.x*5f, v.y+af*across.y*-3f+along.y*5f);
							
						quad(sr,v.x+af*across.x*-3f+along.x*4f, v.y+af*across.y*-3f+along.y*4f,
								v.x+af*across.x*-2.5f+along.x*2.5f, v.y+af*across.y*-2.5f+along.y*2.5f,
								v.x+af*across.x*-4f+along.x*4f, v.y+af*across.y*-4f+along.y*4f,
								v.x+af*across.x*-4f+along.x*5f, v.y+af*across.y*-4f+along.y*5f);
							
						quad(sr,v.x+af*across.x*-1f+along.x*5f, v.y+af*across.y*-1f+along.y*5f,
								v.x+af*across.x*-3f+along.x*5f, v.y+af*across.y*-3f+along.y*5f, 
								v.x+af*across.x*-2.5f+along.x*6.5f, v.y+af*across.y*-2.5f+along.y*6.5f, 
								v.x+af*across.x*-1f+along.x*6.5f, v.y+af*across.y*-1f+along.y*6.5f);
						
						quad(sr,v.x+af*across.x*-2.5f+along.x*6.5f, v.y+af*across.y*-2.5f+along.y*6.5f, 
								v.x+af*across.x*-3f+along.x*5f, v.y+af*across.y*-3f+along.y*5f, 
								v.x+af*across.x*-5f+along.x*7f, v.y+af*across.y*-5f+along.y*7f, 
								v.x+af*across.x*-4f+along.x*7f, v.y+af*across.y*-4f+along.y*7f);
						
						quad(sr,v.x+af*across.x*-2.5f+along.x*6.5f, v.y+af*across.y*-2.5f+along.y*6.5f, 
								v.x+af*across.x*-4f+along.x*7f, v.y+af*across.y*-4f+along.y*7f, 
								v.x+af*across.x*-5f+along.x*8f, v.y+af*across.y*-5f+along.y*8f, 
								v.x+af*across.x*-4f+along.x*8f, v.y+af*across.y*-4f+along.y*8f);
						
						v.add(along.x*4, along.y*4);	
						pcolor++;
					}
					// After the loop pcolor is ii+2, which has the same parity as ii, so the cap
					// takes the colour of the first segment.
					if(pcolor%2==0) {
								sr.setColor(color);
							} else {
								sr.setColor(cl1);
							}
					
					// By now v sits at 1.5+2*4 = 9.5 units, and the cap reaches 8 beyond that, so
					// the tip lies 17.5 units out: at step_w 8 about 4.67, a little over half the
					// step width.
					quad(sr,v.x+af*across.x*-1f+along.x*8f, v.y+af*across.y*-1f+along.y*8f, 
							v.x+af*across.x*0f+along.x*7f, v.y+af*across.y*0f+along.y*7f, 
							
							v.x+af*across.x*0f+along.x*3.5f, v.y+af*across.y*0f+along.y*3.5f,
							v.x+af*across.x*-1f+along.x*2.5f, v.y+af*across.y*-1f+along.y*2.5f);
			
					quad(sr,v.x+af*across.x*-2f+along.x*4f, v.y+af*across.y*-2f+along.y*4f, 
							v.x+af*across.x*-0.5f+along.x*4f, v.y+af*across.y*-0.5f+along.y*4f,  
							v.x+af*across.x*-1f+along.x*2.5f, v.y+af*across.y*-1f+along.y*2.5f,
							v.x+af*across.x*-2.5f+along.x*2.5f, v.y+af*across.y*-2.5f+along.y*2.5f);
			
					quad(sr,v.x+af*across.x*-2f+along.x*4f, v.y+af*across.y*-2f+along.y*4f,  
							v.x+af*across.x*-2.5f+along.x*2.5f, v.y+af*across.y*-2.5f+along.y*2.5f,  
							v.x+af*across.x*-3f+along.x*4f, v.y+af*across.y*-3f+along.y*4f,  
							v.x+af*across.x*-3f+along.x*5f, v.y+af*across.y*-3f+along.y*5f); 
				
					quad(sr,v.x+af*across.x*-3f+along.x*4f, v.y+af*across.y*-3f+along.y*4f,  
							v.x+af*across.x*-2.5f+along.x*2.5f, v.y+af*across.y*-2.5f+along.y*2.5f,   
							v.x+af*across.x*-4f+along.x*4f, v.y+af*across.y*-4f+along.y*4f, 
							v.x+af*across.x*-4f+along.x*5f, v.y+af*across.y*-4f+along.y*5f);
					
					quad(sr,v.x+af*across.x*-1f+along.x*4f, v.y+af*across.y*-1f+along.y*4f,  
							v.x+af*across.x*-2f+along.x*5f, v.y+af*across.y*-2f+along.y*5f,  
							
							v.x+af*across.x*-2f+along.x*7f, v.y+af*across.y*-2f+along.y*7f,				 	
						
							v.x+af*across.x*-1f+along.x*6f, v.y+af*across.y*-1f+along.y*6f);
						
				}
				
				// across and along are never reset, so each leaf starts where the previous
				// rotation left them.
				across.rotate(angle); 
				along.rotate(angle);
				
			}
		
		} 
	}
	
}
