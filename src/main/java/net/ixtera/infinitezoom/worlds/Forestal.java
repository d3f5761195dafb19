/*
 * Builds a zoom world in which each step draws an octagon with four leaf-like shapes at its
 * corners, made only of filled triangles. The constructor sets the inherited sizing and zoom
 * parameters. It then fills zoomSteps with one ForestalStep per slot, each built with its
 * position. When drawing, a step derives a grid unit from the element width and the scale passed
 * in, fills the octagon, and calls drawLeaf and drawLeafRotated with signed units, so each shape
 * is mirrored or point-reflected about the origin. Steps alternate the octagon colour and the
 * leaves' left-right orientation by the parity of index.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Forestal extends _World {

	public Forestal() {
		element_w = 6;
		element_h = 6;
		visiblesteps = 8;
		stepscale = 2.1f;
		angle = 45f;
		startscale = 1.4f;
		// There is one step per slot of the inherited length, and each gets its slot number i;
		// draw uses index parity to alternate colour and mirroring between neighbouring steps.
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new ForestalStep(this, i);
		}
		zpos = 0;
	}

	public class ForestalStep extends _Step {

		private float wallwidth;
		private float wallheight;
		private float step;

		public ForestalStep(_World p, int i) {
			super(p, i);
		}
		
		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			float w = world.getElement_w() * scale;
			
			// The grid unit is the element width split into 23 parts. For example, element_w 6 at
			// scale 1 gives about 0.261 per unit, so the octagon corners at 7.5 units sit near
			// 1.96 from the centre. Both axes use the same unit, so the figure stays square.
			float avx = w / 23;
			float avy = w / 23;
			if (index % 2 == 0) {
				sr.setColor(c(1));
			} else {
				sr.setColor(c(2));
			}
			// There are two passes. The first fans four triangles from the origin over the bottom,
			// bottom-left, left and top-left edges. Negating both units then point-reflects those
			// four, so together they fill an octagon with corners at (±3.5, ±7.5) and (±7.5, ±3.5)
			// units. After the second negation both units have their original signs again.
			for (int i=0;i<=1;i++){
				//ulko
				sr.triangle(-avx*3.5f, -avy*7.5f, avx*3.5f, -avy*7.5f, 0    , 0);
				sr.triangle(-avx*3.5f, -avy*7.5f ,  -avx*7.5f,   -avy*3.5f  , 0    , 0);
				sr.triangle(-avx*7.5f,   -avy*3.5f  ,    -avx*7.5f,   avy*3.5f  , 0    , 0);
				sr.triangle(-avx*3.5f,  avy*7.5f ,    -avx*7.5f,   avy*3.5f  , 0    , 0);
				
				avx=-avx;
				avy=-avy;
			}
			
			
			
			// Flipping only the horizontal unit mirrors every leaf left-to-right on even steps.
			// The two branches below make the same calls with the same colours, so this sign is
			// the only thing that differs between even and odd steps.
			if (index % 2 == 0) {
				avx=-avx;
				
			}
			
			
			
			if (index % 2 == 0) {
				sr.setColor(c(3));
				// Each drawLeaf starts at an octagon corner. The second call passes the negated
				// corner and negated units, so it is the point reflection of the first through the
				// origin.
				drawLeaf(sr, avx*3.5f,  -avy*7.5f, avx, avy);
				drawLeaf(sr, -avx*3.5f,  avy*7.5f, -avx, -avy);
				
				sr.setColor(c(4));
				// Rotated leaves anchor at the side corner (7.5, 3.5) and its reflection. The
				// horizontal unit is negated against the vertical one, so with positive units this
				// first shape grows leftward and upward from the right-hand corner.
				drawLeafRotated(sr, avx*7.5f,  avy*3.5f, -avx, avy);
				drawLeafRotated(sr, -avx*7.5f,  -avy*3.5f, avx, -avy);
			} else {
			
				sr.setColor(c(3));
				drawLeaf(sr, avx*3.5f, -avy*7.5f, avx, avy);
				drawLeaf(sr, -avx*3.5f, avy*7.5f, -avx, -avy);
				
				sr.setColor(c(4));
			drawLeafRotated(sr, avx*7.5f,  avy*3.5f,-avx,avy);
			drawLeafRotated(sr, -avx*7.5f,  -avy*3.5f, avx, -avy);
			
			
			}
			
		}

		/**
		 * Fills a fixed pattern of triangles on a grid anchored at (mx, my), with cells sx wide
		 * and sy tall. The pattern reaches 14 cells along sx and 8 along sy, the reverse of
		 * drawLeaf's 8 by 14. A negative sx or sy mirrors the whole pattern across the anchor on
		 * that axis, which is how draw makes its reflected copies. Every triangle uses whatever
		 * ShapeRenderer colour the caller last set.
		 */
		private void drawLeafRotated(ShapeRenderer shr, float mx,float my, float sx,float sy) {
			
			float v=sx;
			float h=sy;
			
			shr.triangle(	mx, my, mx+v, my+h, mx   , my+  h);

			shr.triangle(mx   , my+  h,    mx+v, my+h,  mx+v ,   my+  3*h);
			shr.triangle(mx   , my+  h,    mx+v,    my+  3*h ,  mx  ,   my+  3*h);
			
			
			shr.triangle( mx+v ,   my+  3*h,mx  ,   my+  3*h,  mx+v ,    my+  4*h);
			shr.triangle( mx+v ,   my+  3*h,mx+2*v ,    my+  4*h ,   mx+v ,    my+  4*h);
			
			//kaarre ylös
			shr.triangle(	mx+v, my, mx+v, my+h, mx+2*v, my+h);
			shr.triangle(	mx+v, my+h, mx+2*v, my+h, mx+2*v, my+2*h);
			
			//kaarre oikealle
			shr.triangle(	mx+2*v, my+h, mx+2*v, my+2*h, mx+4*v, my+2*h);
			shr.triangle(	mx+4*v, my+h, mx+2*v, my+h, mx+4*v, my+2*h);
			
			shr.triangle(	mx+4*v, my+h, mx+4*v, my+2*h, mx+5*v, my+2*h);
			shr.triangle(	mx+4*v, my+2*h, mx+5*v, my+2*h, mx+5*v, my+3*h);
		
			
			shr.triangle(	mx+2*v, my+2*h, mx+3*v, my+3*h, mx+3*v, my+5*h);
			shr.triangle(	mx+2*v, my+2*h, mx+3*v, my+5*h, mx+2*v, my+5*h);
			
			shr.triangle(	mx+2*v, my+5*h, mx+3*v, my+5*h, mx+4*v, my+6*h);
			shr.triangle(	mx+2*v, my+5*h, mx+4*v, my+6*h, mx+4*v, my+7*h);
			
			
			
			//kaarre yli
			
			shr.triangle(	mx+3*v, my+3*h, mx+6*v, my+3*h, mx+4*v, my+4*h);
			shr.triangle(	mx+6*v, my+2*h, mx+6*v, my+3*h, mx+5*v, my+4*h);
			
			shr.triangle(	mx+6*v, my+2*h, mx+4*v, my+4*h, mx+5*v, my+4*h);
			
			
			
			//kaarre alas oikealle
			shr.triangle(	mx+6*v, my+2*h, mx+8*v, my+2*h, mx+6*v, my+3*h);
			shr.triangle(	mx+8*v, my+2*h, mx+7*v, my+3*h, mx+6*v, my+3*h);
			
			
			
			//kasi
			shr.triangle(	mx+4*v, my+4*h, mx+6*v, my+6*h, mx+4*v, my+5*h);
			shr.triangle(	mx+6*v, my+6*h, mx+6*v, my+7*h, mx+4*v, my+5*h);
			
			shr.triangle(	mx+6*v, my+6*h, mx+7*v, my+6*h, mx+6*v, my+7*h);
			
			shr.triangle(	mx+7*v, my+6*h, mx+7*v, my+7*h, mx+6*v, my+7*h);
			
			shr.triangle(	mx+7*v, my+6*h, mx+8*v, my+7*h, mx+7*v, my+7*h);
			shr.triangle(	mx+7*v, my+7*h, mx+8*v, my+7*h, mx+8*v, my+8*h);
			
			
			
			
			//kasi7
			
			shr.triangle(	mx+5*v, my+4*h, mx+6*v, my+4*h, mx+7*v, my+6*h);
			shr.triangle(	mx+6*v, my+4*h, mx+7*v, my+5*h, mx+7*v, my+6*h);
			
			shr.triangle(	mx+7*v, my+5*h, mx+9*v, my+5*h, mx+7*v, my+6*h);
			shr.triangle(	mx+9*v, my+5*h, mx+9*v, my+6*h, mx+7*v, my+6*h);
			
			shr.triangle(	mx+9*v, my+5*h, mx+10*v, my+6*h, mx+9*v, my+6*h);
			shr.triangle(	mx+9*v, my+6*h, mx+10*v, my+6*h, mx+10*v, my+7*h);
			
			shr.triangle(	mx+10*v, my+6*h, mx+11*v, my+6*h, mx+10*v, my+7*h);
			shr.triangle(	mx+11*v, my+6*h, mx+12*v, my+7*h, mx+10*v, my+7*h);
			
			
			//kaarre yli3
			
			shr.triangle(	mx+6*v, my+4*h, mx+7*v, my+3*h, mx+9*v, my+4*h);
			shr.triangle(	mx+7*v, my+3*h, mx+8*v, my+3*h, mx+9*v, my+5*h);
			

			shr.triangle(	mx+8*v, my+3*h, mx+9*v, my+4*h, mx+9*v, my+5*h);
			
			shr.triangle(	mx+9*v, my+4*h, mx+11*v, my+4*h, mx+9*v, my+5*h);
			
			
			shr.triangle(	mx+11*v, my+4*h, mx+10*v, my+5*h, mx+9*v, my+5*h);
			
			shr.triangle(	mx+10*v, my+5*h, mx+13*v, my+5*h, mx+11*v, my+6*h);
			
			shr.triangle(	mx+14*v, my+6*h, mx+13*v, my+5*h, mx+11*v, my+6*h);
			
		}

		/**
		 * Fills a fixed pattern of triangles on the same sign-controlled grid as drawLeafRotated,
		 * spanning 8 cells along sx and 14 along sy from the anchor. With sx = sy = 0.261 the
		 * figure covers about 2.09 by 3.65 drawing units. No state is kept between calls, so the
		 * result depends only on the arguments and the current colour.
		 */
		private void drawLeaf(ShapeRenderer shr, float mx,float my, float sx,float sy) {
			
			float v=sx;
			float h=sy;

			shr.triangle(	mx, my, mx+v, my+h, mx+v, my);
			shr.triangle(	mx+v, my, mx+v, my+h, mx+3*v, my+h);
			shr.triangle(	mx+v, my, mx+3*v, my+h, mx+3*v, my);
			shr.triangle(	mx+3*v, my+h, mx+3*v, my, mx+4*v, my+h);

			shr.triangle(	mx+3*v, my+h, mx+4*v, my+2*h, mx+4*v, my+h);
			
			
			
			shr.triangle(	mx, my+h, mx+v, my+h, mx+v, my+2*h);
			shr.triangle(	mx+v, my+h, mx+v, my+2*h, mx+2*v, my+2*h);
			
			//oikealle2
			shr.triangle(	mx+v, my+2*h, mx+2*v, my+2*h, mx+2*v, my+4*h);
			shr.triangle(	mx+v, my+4*h, mx+v, my+2*h, mx+2*v, my+4*h);
			
		
			
			shr.triangle(	mx+v, my+4*h, mx+2*v, my+4*h, mx+2*v, my+5*h);
			shr.triangle(	mx+2*v, my+4*h, mx+2*v, my+5*h, mx+3*v, my+5*h);
			
		
			
			//suoraan oikealle
			shr.triangle(	mx+2*v, my+2*h, mx+3*v, my+3*h, mx+5*v, my+3*h);
			shr.triangle(	mx+2*v, my+2*h,mx+5*v, my+3*h, mx+5*v, my+2*h);
			
			shr.triangle(	mx+5*v, my+2*h,mx+5*v, my+3*h, mx+6*v, my+4*h);
			shr.triangle(	mx+5*v, my+2*h,mx+6*v, my+4*h, mx+7*v, my+4*h);

			
			
			
			
			
			//käsi vasemmalle
			shr.triangle(	mx+3*v, my+3*h, mx+3*v, my+6*h,mx+4*v, my+4*h);
			
			shr.triangle(	mx+2*v, my+6*h,mx+3*v, my+6*h,mx+4*v, my+5*h);
			
			shr.triangle(	mx+2*v, my+6*h,mx+4*v, my+4*h,mx+4*v, my+5*h);
			
			//käsi pää
			shr.triangle(	mx+2*v, my+6*h,mx+2*v, my+8*h,mx+3*v, my+6*h);
			shr.triangle(	mx+2*v, my+8*h,mx+3*v, my+7*h,mx+3*v, my+6*h);
			
			
			
			//kirjain etumainen kaari
			shr.triangle(	mx+4*v, my+4*h, mx+6*v, my+6*h,mx+5*v, my+4*h);
			
			shr.triangle(	mx+6*v, my+6*h,mx+7*v, my+6*h,mx+5*v, my+4*h);
			
			shr.triangle(	mx+6*v, my+6*h,mx+6*v, my+7*h,mx+7*v, my+6*h);
			
			shr.triangle(	mx+6*v, my+7*h,mx+7*v, my+7*h,mx+7*v, my+6*h);
			
			shr.triangle(	mx+6*v, my+7*h,mx+7*v, my+8*h,mx+7*v, my+7*h);
			
			
			shr.triangle(	mx+7*v, my+7*h,mx+7*v, my+8*h,mx+8*v, my+8*h);
			
			
			
			//kirjain sisempi kaari
			shr.triangle(	mx+4*v, my+5*h,mx+4*v, my+6*h,mx+6*v, my+7*h);
			
			shr.triangle(	mx+4*v, my+6*h,mx+5*v, my+7*h,mx+6*v, my+7*h);
			
			
			shr.triangle(	mx+5*v, my+7*h,mx+5*v, my+9*h,mx+6*v, my+7*h);
			
			shr.triangle(	mx+5*v, my+9*h,mx+6*v, my+9*h, mx+6*v, my+7*h);
			
			
			//vasemman käden kaari
			
			shr.triangle(	mx+5*v, my+9*h,mx+6*v, my+10*h,mx+6*v, my+9*h);
			
			shr.triangle(	mx+6*v, my+9*h,mx+6*v, my+10*h,mx+7*v, my+10*h);
			
			
			
			shr.triangle(	mx+6*v, my+10*h,mx+6*v, my+11*h,mx+7*v, my+10*h);
			shr.triangle(	mx+6*v, my+11*h,mx+7*v, my+12*h,mx+7*v, my+10*h);
		
			
			
			//kirjain pää
			
			shr.triangle(	mx+4*v, my+6*h, mx+3*v, my+7*h,mx+4*v, my+9*h);
		
			
			shr.triangle(	mx+3*v, my+7*h,mx+3*v, my+8*h,mx+5*v, my+9*h);
			
			shr.triangle(	mx+3*v, my+8*h,mx+4*v, my+9*h,mx+5*v, my+9*h);
			
			
			shr.triangle(	mx+4*v, my+9*h,mx+4*v, my+11*h,mx+5*v, my+9*h);
			
			//häntä
			shr.triangle(	mx+4*v, my+11*h,mx+5*v, my+10*h,mx+5*v, my+9*h);
			
			
			
			//pallin vasen ja käsi
			shr.triangle(	mx+5*v, my+10*h,mx+5*v, my+13*h,mx+6*v, my+11*h);
			
			
			shr.triangle(	mx+6*v,  my+14*h,mx+5*v, my+13*h,mx+6*v, my+11*h);
		}

	}
	
	
}
