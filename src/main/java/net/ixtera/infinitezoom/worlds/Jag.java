/*
 * Draws a zoom world whose steps are 12-cell zigzag stars about the origin, with inner points at
 * r/world.scale(). The constructor sets the sizing fields and fills zoomSteps with JagSteps. Each
 * cell's colour comes from index % 4 and (index + i) % 4, and in filled mode cells where index + i
 * is odd are followed by an extra triangle in the pair's other colour once the vectors have
 * advanced.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Jag extends _World {

	public Jag(){
		 
		
		element_w = 8;
		element_h= 8;
		visiblesteps = 15;
		stepscale = 1.5f;
		startscale = 2.3f;
		angle=12.5f;
		
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++) {
			zoomSteps[i] = new JagStep(this, i);
		}
		
		zpos=0;
	}
	
	
	public class JagStep extends _Step {
		public JagStep(_World w, int i) {
			super(w, i);
		}

		@Override
		public void draw(ShapeRenderer sr, float scale, float alpha) {
			int cells = 12;

			float p = -360f / cells;

			float r = world.getElement_w() * scale / 2;

			float d = r - 1f / world.scale() * r;

			Vector2 ov1 = new Vector2(0, r);
			Vector2 ov2 = ov1.cpy().rotate(p);

			Vector2 iv1 = new Vector2(0, r - d).rotate(p / 2);
			Vector2 iv2 = iv1.cpy().rotate(p);

			Vector2 uv = new Vector2(0, r - 1.67f * d).rotate(-p / 2);

			for (int i = 0; i < cells; i++) {

				// Even steps use the pair c(1)/c(5), odd steps c(4)/c(2); (index + i) % 4 < 2
				// takes the first, so colour changes every two cells. Index 1, i 0: case 1 and 1 <
				// 2, so c(4).
				switch ((index) % 4) {
				case 0:

					if ((index+i)%4<2) {
						sr.setColor(c(1));

					} else
						sr.setColor(c(5));
					break;
				case 1:
					if ((index+i)%4<2) {
						sr.setColor(c(4));

					} else
						sr.setColor(c(2));
					break;

				case 2:
					if ((index+i)%4<2) {
						sr.setColor(c(1));

					} else
						sr.setColor(c(5));
					break;
				case 3:
					if ((index+i)%4<2) {
						sr.setColor(c(4));

					} else
						sr.setColor(c(2));
					break;

				}

				// Outline mode draws the same edges as the filled triangles, leaving out the sides
				// through the origin.
				if (Config.simplifiedLines()) {
					if ((index + i) % 2 == 0) {
					sr.line(ov1.x, ov1.y, uv.x, uv.y);
					}
					sr.line(ov1.x, ov1.y, iv1.x, iv1.y);
					sr.line(ov2.x, ov2.y, iv1.x, iv1.y);
				} else {

					if ((index + i) % 2 == 0) {
						sr.triangle(ov1.x, ov1.y, uv.x, uv.y, 0, 0);
					}
					sr.triangle(ov1.x, ov1.y, iv1.x, iv1.y, 0, 0);
					sr.triangle(ov2.x, ov2.y, iv1.x, iv1.y, 0, 0);
				}

				ov1.rotate(p);
				ov2.rotate(p);
				iv1.rotate(p);
				uv.rotate(p);
				
				// The same parity tests pick the pair's other colour, so for index 1, i 0 this
				// triangle is c(2); ov1 and uv have already advanced, so it is the next cell's uv
				// triangle.
				if((index+i)%2==1){
					switch ((index) % 4) {
					case 0:
						if ((index+i)%4<2) {
							sr.setColor(c(5));

						} else
							sr.setColor(c(1));
						break;
					case 1:
						if ((index+i)%4<2) {
							sr.setColor(c(2));

						} else
							sr.setColor(c(4));
						break;

					case 2:
						if ((index+i)%4<2) {
							sr.setColor(c(5));

						} else
							sr.setColor(c(1));
						break;
					case 3:
						if ((index+i)%4<2) {
							sr.setColor(c(2));

						} else
							sr.setColor(c(4));
						break;

					}
					
				// Outline mode draws nothing here, only the colour changes.
				if(!Config.simplifiedLines())
					sr.triangle(ov1.x, ov1.y, uv.x, uv.y, 0, 0);	
				}

			}

		}
	}
}
