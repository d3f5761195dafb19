/*
 * Defines a zoom world whose steps each draw a star of eight coloured bars about the origin. The
 * constructor sets the world's sizing fields, fills zoomSteps with one BarsStep per index and sets
 * zpos to 0; each BarsStep reads the element width and the bars count when drawing.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class Bars extends _World {

	int bars = 8;
	
	public Bars(){
		 
		
		element_w = 8;
		element_h = 8;
		visiblesteps = 10;
		stepscale = 2f;
		startscale = 1.7f;
		
		// Half the angle between bars: 360 / 8 / 2 = 22.5 degrees.
		angle = 360 / bars / 2f;
		tunnelshift = 1;
		
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new BarsStep(this, i);
		}
		zpos = 0;
	}
	
	public class BarsStep extends _Step {
		public BarsStep(_World w, int i) {
			super(w, i);
		}

		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float r = world.getElement_w() * scale;
			Vector2 vv = new Vector2(0, r);
			Vector2 vhu = new Vector2(0, r / 6);
			Vector2 vhd = new Vector2(0, r / 9);
			
			vhu.rotate(-90);
			vhd.rotate(45);
			
			// 45 degrees for eight bars; when m2 is set, all three vectors start half of it
			// further round.
			float a = 360 / bars;
			
			if(m2){
				vv.rotate(a/2);
				vhu.rotate(a/2);
				vhd.rotate(a/2);
			}
			float l = 0.4f;
			sr.setColor(c(1));
			int i;
			for ( i = 0; i < bars; i++) {
				
				quad(sr, 0, 0,
						vv.x*l, vv.y*l, 
						(vv.x*l + vhd.x), (vv.y*l + vhd.y),
						vhd.x, vhd.y);

				vv.rotate(a);
				vhu.rotate(a);
				vhd.rotate(a);
			}
			
			// After eight 45-degree turns the vectors are back at their start, so this pass adds
			// the c(2) and c(3) faces at the same eight angles.
			for ( i = 0; i < bars; i++) {
				sr.setColor(c(2));
				quad(sr, 0, 0,
						vv.x*l, vv.y*l, 
						(vv.x*l + vhu.x), (vv.y*l + vhu.y),
						vhu.x, vhu.y);
				
				sr.setColor(c(3));
				quad(sr, vv.x*l, vv.y*l,
						(vv.x*l + vhu.x), (vv.y*l + vhu.y), 
						(vv.x*l + vhu.x + vhd.x), (vv.y*l + vhu.y + vhd.y),
						(vv.x*l + vhd.x), (vv.y*l + vhd.y));

				vv.rotate(a);
				vhu.rotate(a);
				vhd.rotate(a);
			}
		}

		
	}
}
