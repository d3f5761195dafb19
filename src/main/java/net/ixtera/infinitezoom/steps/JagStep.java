/*
 * Draws a twelve-segment star of notched, two-coloured wedges around the origin, with its colour
 * pattern shifted by the step's index. setup caches four world colours, and render uses them
 * directly or copies them with the requested alpha when it is below 1. For each segment, render
 * places vectors for the two outer corners, the inner notch and a deeper point uv, and draws that
 * segment's triangles. It then rotates all four vectors by -30 degrees for the next segment.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class JagStep extends _Step {
    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;
    Color c1, c2, c3, c4;

    public JagStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {
        COLOR1 = world.getC1();
        COLOR2 = world.getC2();
        COLOR3 = world.getC3();
        COLOR4 = world.getC4();
    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {
        if (alpha >= 1.0f) {
            c1 = COLOR1;
            c2 = COLOR2;
            c3 = COLOR3;
            c4 = COLOR4;
        } else {
            c1 = COLOR1.cpy();
            c2 = COLOR2.cpy();
            c3 = COLOR3.cpy();
            c4 = COLOR4.cpy();
            c1.a = alpha;
            c2.a = alpha;
            c3.a = alpha;
            c4.a = alpha;
        }

        int SEGMENTS = 12;
        // Integer division gives exactly -30 here, so twelve rotations return the vectors to their
        // start.
        float angle = -360 / SEGMENTS;

        float step_w = world.getElement_w() * scale;

        float r = step_w / 2;
        // d is the notch depth below the outer radius r, and uv is derived from it. If 1.67 d
        // exceeds r, uv's length turns negative and uv points through the centre.
        float d = r - (1 / world.scale()) * r;

        Vector2 ov1 = new Vector2(0, r);
        Vector2 ov2 = ov1.cpy().rotate(angle);
        // Worked case with world.scale() = 2: d = r / 2, so the notch iv1 sits at 0.5 r, 15
        // degrees from ov1 towards ov2. uv sits at about 0.165 r, 15 degrees from ov1 in the other
        // direction.
        Vector2 iv1 = new Vector2(0, r - d).rotate(angle / 2);
        Vector2 uv = new Vector2(0, r - 1.67f * d).rotate(-angle / 2);

        sr.begin(ShapeRenderer.ShapeType.Filled);


        for (int i = 0; i < SEGMENTS; i++) {
            // Cases 0 and 2 pick the same pair, as do 1 and 3, so even indices alternate c1 and c3
            // and odd indices alternate c4 and c2. Each colour holds for two segments as (index +
            // i) % 4 moves through 0-1 and then 2-3. A negative index matches no case and keeps
            // the previous colour.
            switch (index % 4) {
                case 0:
                    if ((index + i) % 4 < 2) {
                        sr.setColor(c1);
                    } else {
                        sr.setColor(c3);
                    }
                    break;
                case 1:
                    if ((index + i) % 4 < 2) {
                        sr.setColor(c4);
                    } else {
                        sr.setColor(c2);
                    }
                    break;
                case 2:
                    if ((index + i) % 4 < 2) {
                        sr.setColor(c1);
                    } else {
                        sr.setColor(c3);
                    }
                    break;
                case 3:
                    if ((index + i) % 4 < 2) {
                        sr.setColor(c4);
                    } else {
                        sr.setColor(c2);
                    }
                    break;
            }

            if ((index + i) % 2 == 0) {
                sr.triangle(ov1.x, ov1.y, uv.x, uv.y, 0, 0);
            }
            sr.triangle(ov1.x, ov1.y, iv1.x, iv1.y, 0, 0);
            sr.triangle(ov2.x, ov2.y, iv1.x, iv1.y, 0, 0);

            ov1.rotate(angle);
            ov2.rotate(angle);
            iv1.rotate(angle);
            uv.rotate(angle);

            // uv triangles land only at the leading edge of segments where index + i is even; each
            // leans back into the segment before and takes the even segment's colour. This branch
            // paints that colour over the odd segment just drawn, and the even segment then draws
            // the same triangle again. For example, with index 0, i = 1 puts c3 at -60 degrees,
            // which matches segment 2.
            if ((index + i) % 2 == 1) {
                switch (index % 4) {
                    case 0:
                        if ((index + i) % 4 < 2) {
                            sr.setColor(c3);
                        } else {
                            sr.setColor(c1);
                        }
                        break;
                    case 1:
                        if ((index + i) % 4 < 2) {
                            sr.setColor(c2);
                        } else {
                            sr.setColor(c4);
                        }
                        break;
                    case 2:
                        if ((index + i) % 4 < 2) {
                            sr.setColor(c3);
                        } else {
                            sr.setColor(c1);
                        }
                        break;
                    case 3:
                        if ((index + i) % 4 < 2) {
                            sr.setColor(c2);
                        } else {
                            sr.setColor(c4);
                        }
                        break;
                }
                sr.triangle(ov1.x, ov1.y, uv.x, uv.y, 0, 0);
            }
        }


        sr.end();
    }
}
