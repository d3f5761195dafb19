/*
 * Each zoom step of this world draws a triangle pattern: one inverted centre triangle plus three
 * coloured triangles sharing each of three corners. The constructor sets the size and scale
 * settings, then fills zoomSteps with one TriadStep per index.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class Triad extends _World{

	
	public Triad() {
		this.element_w = 8;
		this.element_h = 8;
		this.visiblesteps = 10;
		this.stepscale = 2;
		this.startscale = 1.5f;
		this.angle = 180;
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++){
			zoomSteps[i] = new TriadStep(this, i);
		}
		
		zpos = 0;
	}
	
	public class TriadStep extends _Step{

		public TriadStep(_World w, int i) {
			super(w, i);
		}
		
		public void draw(ShapeRenderer sr, float scale, float alpha){
			// Distance from the origin to each corner; with element_w 8 and scale 1 it is 4, so V1
			// is (0,-4).
			float ql = world.getElement_w() * scale / 2;
			
			Vector2 V1 = new Vector2(0, - ql);
			Vector2 V2 = V1.cpy().rotate(120);
			Vector2 V3 = V1.cpy().rotate(240);

			// inverted centre triangle
			sr.setColor(c(5));
			// Negating the corners mirrors the triangle through the origin so it points the other
			// way.
			sr.triangle(-V1.x, -V1.y, -V2.x, -V2.y, -V3.x, -V3.y);
		
			
			// three sub-triangles at each corner
			float x,y;
			// Each corner repeats the same three triangles, offset so the corner is their shared
			// vertex.
			x = V3.x; y = V3.y;
			sr.setColor(c(1));
			sr.triangle(x,y,x+V3.x, y+V3.y, x+V2.x, y+V2.y);
			sr.setColor(c(2));
			sr.triangle(x,y,x+V3.x, y+V3.y, x+V1.x, y+V1.y);
			sr.setColor(c(4));
			sr.triangle(x,y,x+V2.x, y+V2.y, x+V1.x, y+V1.y);
			
			x = V2.x; y = V2.y;
			sr.setColor(c(1));
			sr.triangle(x,y,x+V3.x, y+V3.y, x+V2.x, y+V2.y);
			sr.setColor(c(2));
			sr.triangle(x,y,x+V3.x, y+V3.y, x+V1.x, y+V1.y);
			sr.setColor(c(4));
			sr.triangle(x,y,x+V2.x, y+V2.y, x+V1.x, y+V1.y);
		
			x = V1.x; y = V1.y;
			sr.setColor(c(1));
			sr.triangle(x,y,x+V3.x, y+V3.y, x+V2.x, y+V2.y);
			sr.setColor(c(2));
			sr.triangle(x,y,x+V3.x, y+V3.y, x+V1.x, y+V1.y);
			sr.setColor(c(4));
			sr.triangle(x,y,x+V2.x, y+V2.y, x+V1.x, y+V1.y);
		}
		
	}

}
