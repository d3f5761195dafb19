/*
 * Sets up a 6 by 6 element world with one BlossomStep per index, and each step's draw paints a
 * square tile of leaf stars sized to step_w and step_h. A step may first fill a diamond behind the
 * pattern, then calls drawComplexLeaf from the four edge midpoints and from the four quadrant
 * centres at fixed angles, switching colour between groups. drawComplexLeaf turns an origin, a
 * length and an angle into a six-sided leaf, filled or outlined as Config.simplifiedLines()
 * decides.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Blossom extends _World {
	
	public Blossom() {
        element_w=6;
        element_h=6;
        visiblesteps=10;
        stepscale=2;
        angle=90;
        startscale = 2.4f;
        tunnelshift = 0.9f;
        zoomSteps= new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
        	 zoomSteps[i] = new BlossomStep(this,i);
        	
        }
        zpos=0;

	}
	
	public class BlossomStep extends _Step {
		private float wallheight;

		public BlossomStep(_World world, int index) {
			super(world, index);
			
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float step_w = world.getElement_w()*scale;			
			float step_h = world.getElement_h()*scale;
			float left = -(step_w/2f);
			float bottom = -(step_h/2f);
			float right = (step_w/2f);
			float top = (step_h/2f);
			// These quarter extents make (hleft, htop) and the other combinations the centres of
			// the tile's four quadrants, where the inner stars sit.
			float hleft = -(step_w/4f);
			float hbottom = -(step_h/4f);
			float hright = (step_w/4f);
			float htop = (step_h/4f);
			// Outer leaves are a quarter of the tile width long; at scale 1 that is 6/4 = 1.5.
			float length = (step_w/4f);
			// Half of what is left of the half-diagonal after two outer leaf lengths: for a 6 by 6
			// tile, sqrt(72)/2 ≈ 4.243, minus 3 gives 1.243, halved ≈ 0.62.
			float slength = (((float)Math.sqrt(step_w*step_w+step_h*step_h))/2f-2f*length)/2f;
			if(Config.style == Config.FLAT) {
				sr.setColor(c(1));
			} else {
				sr.setColor(c(4));
				
			}
			
			//masking
			if(Config.style != Config.LINES) {
				// In the lines style this diamond between the edge midpoints is not filled.
				quad(sr, left,0,0,top,right,0,0,bottom);
			}
			
			//outer dark leaves (3)
				sr.setColor(c(3));
				// Each midpoint gets three axis-aligned leaves and skips the one pointing out past
				// the tile edge: (0,l) turned counter-clockwise by 90 points left, so the left
				// midpoint omits 90, the right 270, the top 0 and the bottom 180.
				drawComplexLeaf(sr, left, 0f, length, 270f);
				drawComplexLeaf(sr, left, 0f, length, 180f);
				drawComplexLeaf(sr, left, 0f, length, 0f);
				drawComplexLeaf(sr, right, 0f, length, 90f);
				drawComplexLeaf(sr, right, 0f, length, 180f);
				drawComplexLeaf(sr, right, 0f, length, 0f);
				drawComplexLeaf(sr, 0f, top, length, 180f);
				drawComplexLeaf(sr, 0f, top, length, 90f);
				drawComplexLeaf(sr, 0f, top, length, 270f);
				drawComplexLeaf(sr, 0f, bottom, length, 0f);
				drawComplexLeaf(sr, 0f, bottom, length, 90f);
				drawComplexLeaf(sr, 0f, bottom, length, 270f);
				
			// outer lighter leaves (4 *45)
				sr.setColor(c(2));				
				
				// All four diagonals are drawn at every midpoint, including the two that lean
				// outward.
				drawComplexLeaf(sr, left, 0f, length, 45f);
				drawComplexLeaf(sr, left, 0f, length, 135f);
				drawComplexLeaf(sr, left, 0f, length, 225f);
				drawComplexLeaf(sr, left, 0f, length, 315f);
				drawComplexLeaf(sr, right, 0f, length, 45f);
				drawComplexLeaf(sr, right, 0f, length, 135f);
				drawComplexLeaf(sr, right, 0f, length, 225f);
				drawComplexLeaf(sr, right, 0f, length, 315f);
				drawComplexLeaf(sr, 0f, top, length, 45f);
				drawComplexLeaf(sr, 0f, top, length, 135f);
				drawComplexLeaf(sr, 0f, top, length, 225f);
				drawComplexLeaf(sr, 0f, top, length, 315f);
				drawComplexLeaf(sr, 0f, bottom, length, 45f);
				drawComplexLeaf(sr, 0f, bottom, length, 135f);
				drawComplexLeaf(sr, 0f, bottom, length, 225f);
				drawComplexLeaf(sr, 0f, bottom, length, 315f);
	
			//inner leaves
			sr.setColor(c(3));
			// Each quadrant centre gets a full eight-leaf star of the shorter slength: diagonals
			// in c(3) here, then axis directions in c(2).
			drawComplexLeaf(sr, hleft, htop, slength, 45f);
			drawComplexLeaf(sr, hleft, htop, slength, 135f);
			drawComplexLeaf(sr, hleft, htop, slength, 225f);
			drawComplexLeaf(sr, hleft, htop, slength, 315f);
			drawComplexLeaf(sr, hleft, hbottom, slength, 45f);
			drawComplexLeaf(sr, hleft, hbottom, slength, 135f);
			drawComplexLeaf(sr, hleft, hbottom, slength, 225f);
			drawComplexLeaf(sr, hleft, hbottom, slength, 315f);
			
			drawComplexLeaf(sr, hright, htop, slength, 45f);
			drawComplexLeaf(sr, hright, htop, slength, 135f);
			drawComplexLeaf(sr, hright, htop, slength, 225f);
			drawComplexLeaf(sr, hright, htop, slength, 315f);
			drawComplexLeaf(sr, hright, hbottom, slength, 45f);
			drawComplexLeaf(sr, hright, hbottom, slength, 135f);
			drawComplexLeaf(sr, hright, hbottom, slength, 225f);
			drawComplexLeaf(sr, hright, hbottom, slength, 315f);
			
			sr.setColor(c(2));
			drawComplexLeaf(sr, hleft, htop, slength, 0f);
			drawComplexLeaf(sr, hleft, htop, slength, 90f);
			drawComplexLeaf(sr, hleft, htop, slength, 180f);
			drawComplexLeaf(sr, hleft, htop, slength, 270f);
			drawComplexLeaf(sr, hleft, hbottom, slength, 0f);
			drawComplexLeaf(sr, hleft, hbottom, slength, 90f);
			drawComplexLeaf(sr, hleft, hbottom, slength, 180f);
			drawComplexLeaf(sr, hleft, hbottom, slength, 270f);
			
			drawComplexLeaf(sr, hright, htop, slength, 0f);
			drawComplexLeaf(sr, hright, htop, slength, 90f);
			drawComplexLeaf(sr, hright, htop, slength, 180f);
			drawComplexLeaf(sr, hright, htop, slength, 270f);
			drawComplexLeaf(sr, hright, hbottom, slength, 0f);
			drawComplexLeaf(sr, hright, hbottom, slength, 90f);
			drawComplexLeaf(sr, hright, hbottom, slength, 180f);
			drawComplexLeaf(sr, hright, hbottom, slength, 270f);
			
		}

		
		/**
		 * V1 is the tip, and IL1 and IL2 sit at 0.445 of the length, turned 22.5 degrees to either
		 * side. OL1 and OL2 are V1 minus the opposite inner point, which reflects each inner point
		 * through the middle of the axis, so the leaf is point-symmetric and its opposite sides
		 * are parallel.
		 */
		private void drawComplexLeaf(ShapeRenderer sr, float ox, float oy, float l, float angle) {
			Vector2 V1 = new Vector2(0,l).rotate(angle);
			float ls = 0.445f;
			float la = 22.5f;
			Vector2 IL1 = V1.cpy().scl(ls).rotate(-la);
			Vector2 IL2 = V1.cpy().scl(ls).rotate(la);
			Vector2 OL1 = V1.cpy().sub(IL2);
			Vector2 OL2 = V1.cpy().sub(IL1);
			// The filled path splits the hexagon into a base triangle, a middle quad and a tip
			// triangle; the other path traces its six edges as lines.
			if(!Config.simplifiedLines()) {
				sr.triangle(ox, oy, ox+IL1.x, oy+IL1.y, ox+IL2.x, oy+IL2.y);			
				quad(sr, ox+IL1.x, oy+IL1.y, ox+IL2.x, oy+IL2.y, ox+OL2.x, oy+OL2.y, ox+OL1.x, oy+OL1.y);
				sr.triangle(ox+OL2.x, oy+OL2.y, ox+OL1.x, oy+OL1.y, ox+V1.x, oy+V1.y);
			} else {
				sr.line(ox, oy, IL1.x+ox, IL1.y+oy);
				sr.line(ox, oy, IL2.x+ox, IL2.y+oy);
				sr.line(IL2.x+ox, IL2.y+oy, OL2.x+ox, OL2.y+oy);
				sr.line(IL1.x+ox, IL1.y+oy, OL1.x+ox, OL1.y+oy);
				sr.line(OL2.x+ox, OL2.y+oy, V1.x+ox, V1.y+oy);
				sr.line(OL1.x+ox, OL1.y+oy, V1.x+ox, V1.y+oy);
			}
		}

		/**
		 * A plainer diamond leaf with its side points at 0.545 of the length, closed by two
		 * triangles that share the IL1–IL2 edge.
		 */
		@SuppressWarnings("unused")
		private void drawLeaf(ShapeRenderer sr, float ox, float oy, float l, float angle) {
			Vector2 V1 = new Vector2(0,l).rotate(angle);
			float ls = 0.545f;
			float la = 22.5f;
			Vector2 IL1 = V1.cpy().scl(ls).rotate(-la);
			Vector2 IL2 = V1.cpy().scl(ls).rotate(la);
			sr.triangle(ox, oy, ox+IL1.x, oy+IL1.y, ox+IL2.x, oy+IL2.y);			
			sr.triangle(ox+IL2.x, oy+IL2.y, ox+IL1.x, oy+IL1.y, ox+V1.x, oy+V1.y);			
		}
		
	}

}
