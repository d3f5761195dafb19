/*
 * Draws one step as a four-fold crest of striped leaves with a libGDX ShapeRenderer. setup() must
 * run before render(), because render() reads the four COLOR fields that setup() fills from the
 * world. render() picks working colors by alpha and by the parity of the step index. It then
 * builds each leaf twice, once per mirrored half, from diagonal band quads and small diamond
 * clusters laid out on a local axis pair hv/vv, and turns those axes a quarter turn between
 * leaves. All drawing happens inside one filled shape batch that render() opens and closes itself.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

/**
 * The only size input is world.getElement_w() times the scale passed to render(), so the crest
 * keeps its proportions at any scale.
 */
public class CrestStep extends _Step {

	public CrestStep(_World world, int index) {
		super(world, index);
	}

	/**
	 * setup() fills these from the world in a crossed order: C1 goes to COLOR3 and C3 to COLOR1,
	 * while C2 and C4 keep their slots. render() expects them to be set first.
	 */
	private Color COLOR1;
	private Color COLOR2;
	private Color COLOR3;
	private Color COLOR4;


	@Override
	public void setup() {
		COLOR3 = world.getC1();
		COLOR2 = world.getC2();
		COLOR1 = world.getC3();		
		COLOR4 = world.getC4();	
	}

	/**
	 * Working colors for the current frame. Every render() call reassigns them, either to fresh
	 * copies carrying the frame's alpha or to the COLOR fields themselves.
	 */
	Color c1;
	Color c2;
	Color c3;
	Color c4;	

	/**
	 * Every vertex is built from (0,0) plus multiples of hv and vv, so the crest is centred on the
	 * origin of sr's current coordinates. The caller must not have a batch open on sr, because
	 * this method calls begin() itself.
	 */
	@Override
	public void render(ShapeRenderer sr, float scale, float alpha) {
		// Below full opacity, alpha is written onto copies, so the COLOR objects keep their own
		// alpha for later frames. At alpha 1 or above the originals are used unchanged, and their
		// stored alpha applies.
		if(alpha<1){
			c2 = COLOR2.cpy();
			c1 = COLOR1.cpy();
			c3 = COLOR3.cpy();
			c4 = COLOR4.cpy();
			c2.a = alpha;
			c1.a = alpha;
			c3.a = alpha;
			c4.a = alpha;
		}
		else{
			c2 = COLOR2;
			c1 = COLOR1;
			c3 = COLOR3;
			c4 = COLOR4;
		}
		// Example: an element width of 150 at scale 2 gives a step_w of 300.
		float step_w = world.getElement_w() * scale; 
		sr.begin(ShapeRenderer.ShapeType.Filled);
		Color cl1, cl2, cl3, cl4;
		// Even and odd steps swap which of c1 and c2 serves as cl1 and which as cl4, so
		// neighbouring steps show the band colors in opposite order. In both cases cl2 is c4,
		// which fills the center diamonds, and cl3 is c3, which fills the side diamonds.
		if(index%2 == 0){
			cl1 = c2;
			cl2 = c4;
			cl3 = c3;
			cl4 = c1;
		}
		else{
			cl1 = c1;
			cl2 = c4;
			cl3 = c3;
			cl4 = c2;
		}
		// One grid unit is a thirtieth of the step width, so a step_w of 300 gives an r of 10. The
		// leaf reaches 24 units along vv, which puts its far end at 240, four fifths of step_w.
		float r = step_w/30;
		// hv and vv are the current leaf's local axes. Every vertex below is sv plus a multiple of
		// each, so rotating just these two vectors turns the whole leaf.
		Vector2 hv = new Vector2(r,0);
		Vector2 vv = new Vector2(0,r);
		Vector2 sv;

		// With four leaves the angle is -90 degrees. Changing chief_count changes both the number
		// of leaves and the turn between them.
		int i, chief_count = 4, mirror = index%2;
		float angle = -360f / chief_count;
		int dir;

		// Each pass draws one leaf, and the axes turn only after both mirrored halves of that leaf
		// are drawn.
		for (i = 0; i < chief_count; i++) {
			// draw each leaf twice, mirrored along hv
			for (dir = 0; dir < 2; dir++) {
				// The diamond code below overwrites sv with tip positions, so it must be reset
				// here. Without the reset, the next half's bands would start from the last diamond
				// center instead of the origin.
				sv = new Vector2(0, 0);
				// The two mirrored halves (dir 0 and 1) swap cl1 and cl4: a segment filled with cl4
				// on one half is cl1 on the other.
				// The mirror sign multiplies only the hv term, including in the sv tips below. Dir
				// 0 uses -1 and dir 1 uses +1, so a point like hv*-6+vv*6 lands at +6 along hv on
				// the first pass.
				mirror = 1;
				if (dir == 0)
				mirror = -1;

				// A color set here stays in effect until the next setColor, so each pair of band
				// quads below shares one color.
				if ((dir % 2) == 0)
				sr.setColor(cl4);
				else
				sr.setColor(cl1);

				if ((dir % 2) == 0)
				sr.setColor(cl4);
				else
				sr.setColor(cl1);

				// corner #4
				quad(sr,
					sv.x+mirror*hv.x*0     +vv.x*0,    sv.y+mirror*hv.y*0     +vv.y*0,
					sv.x+mirror*hv.x*-6     +vv.x*6,    sv.y+mirror*hv.y*-6     +vv.y*6,
					sv.x+mirror*hv.x*-5    +vv.x*7,    sv.y+mirror*hv.y*-5    +vv.y*7,
					sv.x+mirror*hv.x*0    +vv.x*2,    sv.y+mirror*hv.y*0    +vv.y*2
				);

				// corner #4
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*2,sv.y+mirror*hv.y*0+vv.y*2,
					sv.x+mirror*hv.x*-10+vv.x*12,  sv.y+mirror*hv.y*-10+vv.y*12, 
					sv.x+mirror*hv.x*-9+vv.x*13,  sv.y+mirror*hv.y*-9+vv.y*13, 
					sv.x+mirror*hv.x*0+vv.x*4,  sv.y+mirror*hv.y*0+vv.y*4
				);

				// corner #1
				if ((dir % 2) == 0) 
					sr.setColor(cl1);
				else
					sr.setColor(cl4);

				// Bands climb the vv axis two units at a time, each a thin parallelogram running
				// diagonally out from the axis. Neighbouring bands touch: this one starts at vv*4,
				// where the previous one ends, and shares its outer corner (-9,13).
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*4,sv.y+mirror*hv.y*0+vv.y*4,
					sv.x+mirror*hv.x*-9+vv.x*13,  sv.y+mirror*hv.y*-9+vv.y*13, 
					sv.x+mirror*hv.x*-8+vv.x*14,  sv.y+mirror*hv.y*-8+vv.y*14, 
					sv.x+mirror*hv.x*0+vv.x*6,  sv.y+mirror*hv.y*0+vv.y*6
				);

				// corner #1
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*6,sv.y+mirror*hv.y*0+vv.y*6,
					sv.x+mirror*hv.x*-5+vv.x*11,  sv.y+mirror*hv.y*-5+vv.y*11, 
					sv.x+mirror*hv.x*-4+vv.x*12,  sv.y+mirror*hv.y*-4+vv.y*12, 
					sv.x+mirror*hv.x*0+vv.x*8,  sv.y+mirror*hv.y*0+vv.y*8
				);

				// corner #2
				if ((dir % 2) == 0)
					sr.setColor(cl4);
				else
				sr.setColor(cl1);

				// The color flips every two bands. In dir 0 the order from the base is cl4, cl4,
				// cl1, cl1, cl4, cl4, cl1, cl1, cl4, cl4, cl1.
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*8, sv.y+mirror*hv.y*0+vv.y*8,
					sv.x+mirror*hv.x*-4+vv.x*12, sv.y+mirror*hv.y*-4+vv.y*12, 
					sv.x+mirror*hv.x*-3+vv.x*13, sv.y+mirror*hv.y*-3+vv.y*13, 
					sv.x+mirror*hv.x*0+vv.x*10, sv.y+mirror*hv.y*0+vv.y*10
				);

				// corner #2
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*10, sv.y+mirror*hv.y*0+vv.y*10,
					sv.x+mirror*hv.x*-8+vv.x*18, sv.y+mirror*hv.y*-8+vv.y*18, 
					sv.x+mirror*hv.x*-7+vv.x*19, sv.y+mirror*hv.y*-7+vv.y*19, 
					sv.x+mirror*hv.x*0+vv.x*12, sv.y+mirror*hv.y*0+vv.y*12
				);

				// corner #3
				if ((dir % 2) == 0) 
					sr.setColor(cl1);
				else
					sr.setColor(cl4);

				// Band lengths vary: this band reaches 7 units out and the next only 3, so the
				// leaf outline steps in and out along its length.
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*12,sv.y+mirror*hv.y*0+vv.y*12,
					sv.x+mirror*hv.x*-7+vv.x*19,  sv.y+mirror*hv.y*-7+vv.y*19, 
					sv.x+mirror*hv.x*-6+vv.x*20,  sv.y+mirror*hv.y*-6+vv.y*20, 
					sv.x+mirror*hv.x*0+vv.x*14,  sv.y+mirror*hv.y*0+vv.y*14
				);

				// corner #3
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*14,sv.y+mirror*hv.y*0+vv.y*14,
					sv.x+mirror*hv.x*-3+vv.x*17,  sv.y+mirror*hv.y*-3+vv.y*17, 
					sv.x+mirror*hv.x*-2+vv.x*18,  sv.y+mirror*hv.y*-2+vv.y*18, 
					sv.x+mirror*hv.x*0+vv.x*16,  sv.y+mirror*hv.y*0+vv.y*16
				);

				// corner #4
				if ((dir % 2) == 0)
					sr.setColor(cl4);
				else
					sr.setColor(cl1);

				quad(sr,	sv.x+mirror*hv.x*0+vv.x*16,sv.y+mirror*hv.y*0+vv.y*16,
					sv.x+mirror*hv.x*-2+vv.x*18,  sv.y+mirror*hv.y*-2+vv.y*18, 
					sv.x+mirror*hv.x*-1+vv.x*19,  sv.y+mirror*hv.y*-1+vv.y*19, 
					sv.x+mirror*hv.x*0+vv.x*18,  sv.y+mirror*hv.y*0+vv.y*18
				);

				// corner #4
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*18,sv.y+mirror*hv.y*0+vv.y*18,
					sv.x+mirror*hv.x*-4+vv.x*22,  sv.y+mirror*hv.y*-4+vv.y*22, 
					sv.x+mirror*hv.x*-3+vv.x*23,  sv.y+mirror*hv.y*-3+vv.y*23, 
					sv.x+mirror*hv.x*0+vv.x*20,  sv.y+mirror*hv.y*0+vv.y*20
				);

				// corner #1
				if ((dir % 2) == 0) 
					sr.setColor(cl1);
				else
					sr.setColor(cl4);

				// This is the last band. It ends at vv*22 on the axis, and its outer corner at 24
				// units along vv is the farthest point of the leaf.
				quad(sr,	sv.x+mirror*hv.x*0+vv.x*20,sv.y+mirror*hv.y*0+vv.y*20,
					sv.x+mirror*hv.x*-3+vv.x*23,  sv.y+mirror*hv.y*-3+vv.y*23, 
					sv.x+mirror*hv.x*-2+vv.x*24,  sv.y+mirror*hv.y*-2+vv.y*24, 
					sv.x+mirror*hv.x*0+vv.x*22,  sv.y+mirror*hv.y*0+vv.y*22);

					// center
					sr.setColor(cl2);
					// The center-colored clusters sit on band tips. (-4,12) is the corner shared
					// by the bands that start at vv*6 and vv*8. sv is assigned rather than added
					// to, so each cluster is placed relative to the origin.
					sv.x = mirror*hv.x * -4+ vv.x *12;
					sv.y = mirror*hv.y * -4+ vv.y *12;

					// Each cluster is a one-unit square rotated 45 degrees around sv. This call
					// draws the square, and the next two add a rhombus on its lower-left face and
					// one on its upper-right face.
					quad(sr,	sv.x+mirror*hv.x*-1+vv.x*0,sv.y+mirror*hv.y*-1+vv.y*0,
						sv.x+mirror*hv.x*0+vv.x*1,  sv.y+mirror*hv.y*0+vv.y*1, 
						sv.x+mirror*hv.x*1+vv.x*0,  sv.y+mirror*hv.y*1+vv.y*0, 
						sv.x+mirror*hv.x*0+vv.x*-1, sv.y+mirror*hv.y*0+vv.y*-1
						);

						quad(sr,	sv.x+mirror*hv.x*0+vv.x*-1,sv.y+mirror*hv.y*0+vv.y*-1,
						sv.x+mirror*hv.x*-1+vv.x*-1,  sv.y+mirror*hv.y*-1+vv.y*-1, 
						sv.x+mirror*hv.x*-2+vv.x*0,  sv.y+mirror*hv.y*-2+vv.y*0, 
						sv.x+mirror*hv.x*-1+vv.x*0, sv.y+mirror*hv.y*-1+vv.y*0
						);

						quad(sr,	sv.x+mirror*hv.x*0+vv.x*1,sv.y+mirror*hv.y*0+vv.y*1,
						sv.x+mirror*hv.x*0+vv.x*2,  sv.y+mirror*hv.y*0+vv.y*2, 
						sv.x+mirror*hv.x*1+vv.x*1,  sv.y+mirror*hv.y*1+vv.y*1, 
						sv.x+mirror*hv.x*1+vv.x*0, sv.y+mirror*hv.y*1+vv.y*0
						);
						// corner #2
						sv.x = mirror*hv.x * -2+ vv.x *18;
						// (-2,18) is the corner shared by the bands that start at vv*14 and vv*16.
						sv.y = mirror*hv.y * -2+ vv.y *18;

						quad(sr,	sv.x+mirror*hv.x*-1+vv.x*0,sv.y+mirror*hv.y*-1+vv.y*0,
						sv.x+mirror*hv.x*0+vv.x*1,  sv.y+mirror*hv.y*0+vv.y*1, 
						sv.x+mirror*hv.x*1+vv.x*0,  sv.y+mirror*hv.y*1+vv.y*0, 
						sv.x+mirror*hv.x*0+vv.x*-1, sv.y+mirror*hv.y*0+vv.y*-1
						);

						quad(sr,	sv.x+mirror*hv.x*0+vv.x*-1,sv.y+mirror*hv.y*0+vv.y*-1,
						sv.x+mirror*hv.x*-1+vv.x*-1,  sv.y+mirror*hv.y*-1+vv.y*-1, 
						sv.x+mirror*hv.x*-2+vv.x*0,  sv.y+mirror*hv.y*-2+vv.y*0, 
						sv.x+mirror*hv.x*-1+vv.x*0, sv.y+mirror*hv.y*-1+vv.y*0
						);

						quad(sr,	sv.x+mirror*hv.x*0+vv.x*1,sv.y+mirror*hv.y*0+vv.y*1,
						sv.x+mirror*hv.x*0+vv.x*2,  sv.y+mirror*hv.y*0+vv.y*2, 
						sv.x+mirror*hv.x*1+vv.x*1,  sv.y+mirror*hv.y*1+vv.y*1, 
						sv.x+mirror*hv.x*1+vv.x*0, sv.y+mirror*hv.y*1+vv.y*0
						);
						// corner #4
						sv.x = mirror*hv.x * -6+ vv.x *6;
						// (-6,6) is the outer tip of the first band, at the base of the leaf.
						sv.y = mirror*hv.y * -6+ vv.y *6;

						quad(sr,	sv.x+mirror*hv.x*-1+vv.x*0,sv.y+mirror*hv.y*-1+vv.y*0,
						sv.x+mirror*hv.x*0+vv.x*1,  sv.y+mirror*hv.y*0+vv.y*1, 
						sv.x+mirror*hv.x*1+vv.x*0,  sv.y+mirror*hv.y*1+vv.y*0, 
						sv.x+mirror*hv.x*0+vv.x*-1, sv.y+mirror*hv.y*0+vv.y*-1
						);

						quad(sr,	sv.x+mirror*hv.x*0+vv.x*-1,sv.y+mirror*hv.y*0+vv.y*-1,
						sv.x+mirror*hv.x*-1+vv.x*-1,  sv.y+mirror*hv.y*-1+vv.y*-1, 
						sv.x+mirror*hv.x*-2+vv.x*0,  sv.y+mirror*hv.y*-2+vv.y*0, 
						sv.x+mirror*hv.x*-1+vv.x*0, sv.y+mirror*hv.y*-1+vv.y*0
						);

						quad(sr,	sv.x+mirror*hv.x*0+vv.x*1,sv.y+mirror*hv.y*0+vv.y*1,
						sv.x+mirror*hv.x*0+vv.x*2,  sv.y+mirror*hv.y*0+vv.y*2, 
						sv.x+mirror*hv.x*1+vv.x*1,  sv.y+mirror*hv.y*1+vv.y*1, 
						sv.x+mirror*hv.x*1+vv.x*0, sv.y+mirror*hv.y*1+vv.y*0
						);

						// side #3
						sr.setColor(cl3);
						// The side clusters use cl3 and sit on the tips at (-9,13), (-7,19) and
						// (-3,23). Their rhombi attach on the lower and right faces of the square,
						// not the faces the center clusters use.
						sv.x = mirror*hv.x * -9+ vv.x *13;
						sv.y = mirror*hv.y * -9+ vv.y *13;

						quad(sr,	sv.x+mirror*hv.x*-1+vv.x*0,sv.y+mirror*hv.y*-1+vv.y*0,
						sv.x+mirror*hv.x*0+vv.x*1,  sv.y+mirror*hv.y*0+vv.y*1, 
						sv.x+mirror*hv.x*1+vv.x*0,  sv.y+mirror*hv.y*1+vv.y*0, 
						sv.x+mirror*hv.x*0+vv.x*-1, sv.y+mirror*hv.y*0+vv.y*-1
						);

						quad(sr,	sv.x+mirror*hv.x*-1+vv.x*0,sv.y+mirror*hv.y*-1+vv.y*0,
						sv.x+mirror*hv.x*-1+vv.x*-1,  sv.y+mirror*hv.y*-1+vv.y*-1, 
						sv.x+mirror*hv.x*0+vv.x*-2,  sv.y+mirror*hv.y*0+vv.y*-2, 
						sv.x+mirror*hv.x*0+vv.x*-1, sv.y+mirror*hv.y*0+vv.y*-1
						);
						quad(sr,	sv.x+mirror*hv.x*0+vv.x*1,sv.y+mirror*hv.y*0+vv.y*1,
						sv.x+mirror*hv.x*1+vv.x*1,  sv.y+mirror*hv.y*1+vv.y*1, 
						sv.x+mirror*hv.x*2+vv.x*0,  sv.y+mirror*hv.y*2+vv.y*0, 
						sv.x+mirror*hv.x*1+vv.x*0, sv.y+mirror*hv.y*1+vv.y*0
						);

						// side #3
						sv.x = mirror*hv.x * -7+ vv.x *19;
						sv.y = mirror*hv.y * -7+ vv.y *19;

						quad(sr,	sv.x+mirror*hv.x*-1+vv.x*0,sv.y+mirror*hv.y*-1+vv.y*0,
						sv.x+mirror*hv.x*0+vv.x*1,  sv.y+mirror*hv.y*0+vv.y*1, 
						sv.x+mirror*hv.x*1+vv.x*0,  sv.y+mirror*hv.y*1+vv.y*0, 
						sv.x+mirror*hv.x*0+vv.x*-1, sv.y+mirror*hv.y*0+vv.y*-1
						);

						quad(sr, sv.x + mirror * hv.x * -1 + vv.x * 0, sv.y + mirror * hv.y * -1 + vv.y * 0, sv.x + mirror * hv.x * -1
								+ vv.x * -1, sv.y + mirror * hv.y * -1 + vv.y * -1, sv.x + mirror * hv.x * 0 + vv.x * -2, sv.y
								+ mirror * hv.y * 0 + vv.y * -2, sv.x + mirror * hv.x * 0 + vv.x * -1, sv.y + mirror * hv.y * 0
								+ vv.y * -1);

						quad(sr, sv.x + mirror * hv.x * 0 + vv.x * 1, sv.y + mirror * hv.y * 0 + vv.y * 1, sv.x + mirror * hv.x * 1
								+ vv.x * 1, sv.y + mirror * hv.y * 1 + vv.y * 1, sv.x + mirror * hv.x * 2 + vv.x * 0, sv.y + mirror * hv.y
								* 2 + vv.y * 0, sv.x + mirror * hv.x * 1 + vv.x * 0, sv.y + mirror * hv.y * 1 + vv.y * 0);

						// side #3
						sv.x = mirror * hv.x * -3 + vv.x * 23;
						sv.y = mirror * hv.y * -3 + vv.y * 23;

						quad(sr, sv.x + mirror * hv.x * -1 + vv.x * 0, sv.y + mirror * hv.y * -1 + vv.y * 0, sv.x + mirror * hv.x * 0
								+ vv.x * 1, sv.y + mirror * hv.y * 0 + vv.y * 1, sv.x + mirror * hv.x * 1 + vv.x * 0, sv.y + mirror * hv.y
								* 1 + vv.y * 0, sv.x + mirror * hv.x * 0 + vv.x * -1, sv.y + mirror * hv.y * 0 + vv.y * -1);

						quad(sr, sv.x + mirror * hv.x * -1 + vv.x * 0, sv.y + mirror * hv.y * -1 + vv.y * 0, sv.x + mirror * hv.x * -1
								+ vv.x * -1, sv.y + mirror * hv.y * -1 + vv.y * -1, sv.x + mirror * hv.x * 0 + vv.x * -2, sv.y
								+ mirror * hv.y * 0 + vv.y * -2, sv.x + mirror * hv.x * 0 + vv.x * -1, sv.y + mirror * hv.y * 0
								+ vv.y * -1);

						quad(sr, sv.x + mirror * hv.x * 0 + vv.x * 1, sv.y + mirror * hv.y * 0 + vv.y * 1, sv.x + mirror * hv.x * 1
								+ vv.x * 1, sv.y + mirror * hv.y * 1 + vv.y * 1, sv.x + mirror * hv.x * 2 + vv.x * 0, sv.y + mirror * hv.y
								* 2 + vv.y * 0, sv.x + mirror * hv.x * 1 + vv.x * 0, sv.y + mirror * hv.y * 1 + vv.y * 0);



					} // FOR


					// With an angle of -90, vv (0,r) becomes (r,0) and hv (r,0) becomes (0,-r), a
					// clockwise quarter turn. Every leaf still starts at the origin.
					hv.rotate(angle);
					vv.rotate(angle);
				}	
				// This single end() matches the begin() above and flushes the quads of all four
				// leaves as one batch.
				sr.end();
	}

}
