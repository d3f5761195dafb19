/*
 * Draws five two-tone leaves radiating from the origin, each with a split midrib and side veins,
 * scaled from the world's element width times the zoom scale. setup caches four world colours,
 * which render uses directly or copies with the requested alpha. Leaf shapes are written in local
 * units along hv (across the leaf) and vv (along it), and the basis turns by -72 degrees after
 * each leaf. Within a leaf, later shapes are drawn over earlier ones, so the veins sit on the
 * halves they cross.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class LeafStep extends _Step {
    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;
    Color c1, c2, c3, c4;

    public LeafStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {
        // The world's C1 and C3 are swapped, so COLOR3 holds C1 and COLOR1 holds C3.
        COLOR3 = world.getC1();
        COLOR2 = world.getC2();
        COLOR1 = world.getC3();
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

        float step_w = world.getElement_w() * scale;

        sr.begin(ShapeRenderer.ShapeType.Filled);

        // Following both swaps, cl3 ends up as the world's C3, cl4 as its C1, cl1 as C2 and cl2 as
        // C4.
        Color cl1 = c2;
        Color cl2 = c4;
        Color cl3 = c1;
        Color cl4 = c3;

        // Leaves reach 14 units of r along vv, so with r = step_w / 20 each leaf is 0.7 of step_w
        // long.
        float r = step_w / 20;
        Vector2 hv = new Vector2(r, 0);
        Vector2 vv = new Vector2(0, r);

        // A half turn of hv and vv points the leaves the other way on even indices. Because the
        // leaves are 72 degrees apart, a 180-degree turn offsets them by 36 degrees from odd-index
        // steps.
        if (index % 2 == 0) {
            hv.rotate(180);
            vv.rotate(180);
        }

        int parts = 5;
        // Integer division gives exactly -72 for five parts, so five rotations bring the basis
        // back to its start.
        float angle = -360 / parts;

        for (int i = 0; i < parts; i++) {
            // Left half of the blade: x runs from 0 to -3.5 up to y = 10.5, then tapers to x = -1
            // at the tip, y = 14.
            sr.setColor(cl3);
            sr.triangle(
                    0 * hv.x + 3.5f * vv.x, 0 * hv.y + 3.5f * vv.y,
                    -3.5f * hv.x + 3.5f * vv.x, -3.5f * hv.y + 3.5f * vv.y,
                    0, 0
            );
            quad(sr,
                    0 * hv.x + 3.5f * vv.x, 0 * hv.y + 3.5f * vv.y,
                    -3.5f * hv.x + 3.5f * vv.x, -3.5f * hv.y + 3.5f * vv.y,
                    -3.5f * hv.x + 10.5f * vv.x, -3.5f * hv.y + 10.5f * vv.y,
                    0 * hv.x + 10.5f * vv.x, 0 * hv.y + 10.5f * vv.y
            );
            quad(sr,
                    0 * hv.x + 10.5f * vv.x, 0 * hv.y + 10.5f * vv.y,
                    -3.5f * hv.x + 10.5f * vv.x, -3.5f * hv.y + 10.5f * vv.y,
                    -1 * hv.x + 14 * vv.x, -1 * hv.y + 14 * vv.y,
                    0 * hv.x + 14 * vv.x, 0 * hv.y + 14 * vv.y
            );


            sr.setColor(cl4);
            sr.triangle(
                    0 * hv.x + 3.5f * vv.x, 0 * hv.y + 3.5f * vv.y,
                    3.5f * hv.x + 3.5f * vv.x, 3.5f * hv.y + 3.5f * vv.y,
                    0, 0
            );
            quad(sr,
                    0 * hv.x + 3.5f * vv.x, 0 * hv.y + 3.5f * vv.y,
                    3.5f * hv.x + 3.5f * vv.x, 3.5f * hv.y + 3.5f * vv.y,
                    3.5f * hv.x + 10.5f * vv.x, 3.5f * hv.y + 10.5f * vv.y,
                    0 * hv.x + 10.5f * vv.x, 0 * hv.y + 10.5f * vv.y
            );
            quad(sr,
                    0 * hv.x + 10.5f * vv.x, 0 * hv.y + 10.5f * vv.y,
                    3.5f * hv.x + 10.5f * vv.x, 3.5f * hv.y + 10.5f * vv.y,
                    1 * hv.x + 14 * vv.x, 1 * hv.y + 14 * vv.y,
                    0 * hv.x + 14 * vv.x, 0 * hv.y + 14 * vv.y
            );


            // The midrib is two one-unit strips from the origin up to y = 12 or 13. The left strip
            // uses cl1 and the right uses cl2, and each side's veins take the other strip's
            // colour.
            sr.setColor(cl1);
            quad(sr,
                    0, 0,
                    -1 * hv.x + 1 * vv.x, -1 * hv.y + 1 * vv.y,
                    -1 * hv.x + 13 * vv.x, -1 * hv.y + 13 * vv.y,
                    0 * hv.x + 12 * vv.x, 0 * hv.y + 12 * vv.y
            );
            sr.setColor(cl2);
            quad(sr,
                    0, 0,
                    1 * hv.x + 1 * vv.x, 1 * hv.y + 1 * vv.y,
                    1 * hv.x + 13 * vv.x, 1 * hv.y + 13 * vv.y,
                    0 * hv.x + 12 * vv.x, 0 * hv.y + 12 * vv.y
            );

            int j;

            // Side veins start on the midrib and slope outwards one unit across for each unit up;
            // j takes 4 and 6. The k = 8 and k = 10 veins shorten the reach to 2.25 and 1.5 units
            // to follow the tapering edge. At y = 12.5 the blade edge is at about x = -2.07, so
            // the k = 10 vein, ending at -1.5, stays inside.
            for (j = 4; j < 8; j += 2) {
                quad(sr,
                        0 * hv.x + (j + 0) * vv.x, 0 * hv.y + (j + 0) * vv.y,
                        -3 * hv.x + (j + 3) * vv.x, -3 * hv.y + (j + 3) * vv.y,
                        -3 * hv.x + (j + 4) * vv.x, -3 * hv.y + (j + 4) * vv.y,
                        0 * hv.x + (j + 1) * vv.x, 0 * hv.y + (j + 1) * vv.y
                );
            }
            int k = 8;
            quad(sr,
                    0 * hv.x + (k) * vv.x, 0 * hv.y + (k) * vv.y,
                    -2.25f * hv.x + (2.25f + k) * vv.x, -2.25f * hv.y + (2.25f + k) * vv.y,
                    -2.25f * hv.x + (3.25f + k) * vv.x, -2.25f * hv.y + (3.25f + k) * vv.y,
                    0 * hv.x + (k + 1) * vv.x, 0 * hv.y + (k + 1) * vv.y
            );
            k = 10;
            quad(sr,
                    0 * hv.x + (k) * vv.x, 0 * hv.y + (k) * vv.y,
                    -1.5f * hv.x + (1.5f + k) * vv.x, -1.5f * hv.y + (1.5f + k) * vv.y,
                    -1.5f * hv.x + (2.5f + k) * vv.x, -1.5f * hv.y + (2.5f + k) * vv.y,
                    0 * hv.x + (k + 1) * vv.x, 0 * hv.y + (k + 1) * vv.y
            );

            // Right-side veins mirror the left ones with positive x and are drawn in cl1.
            sr.setColor(cl1);

            k = 8;
            quad(sr,
                    0 * hv.x + (k) * vv.x, 0 * hv.y + (k) * vv.y,
                    2.25f * hv.x + (2.25f + k) * vv.x, 2.25f * hv.y + (2.25f + k) * vv.y,
                    2.25f * hv.x + (3.25f + k) * vv.x, 2.25f * hv.y + (3.25f + k) * vv.y,
                    0 * hv.x + (k + 1) * vv.x, 0 * hv.y + (k + 1) * vv.y
            );
            k = 10;
            quad(sr,
                    0 * hv.x + (k) * vv.x, 0 * hv.y + (k) * vv.y,
                    1.5f * hv.x + (1.5f + k) * vv.x, 1.5f * hv.y + (1.5f + k) * vv.y,
                    1.5f * hv.x + (2.5f + k) * vv.x, 1.5f * hv.y + (2.5f + k) * vv.y,
                    0 * hv.x + (k + 1) * vv.x, 0 * hv.y + (k + 1) * vv.y
            );

            for (j = 4; j < 8; j += 2) {
                quad(sr,
                        0 * hv.x + (j + 0) * vv.x, 0 * hv.y + (j + 0) * vv.y,
                        3 * hv.x + (j + 3) * vv.x, 3 * hv.y + (j + 3) * vv.y,
                        3 * hv.x + (j + 4) * vv.x, 3 * hv.y + (j + 4) * vv.y,
                        0 * hv.x + (j + 1) * vv.x, 0 * hv.y + (j + 1) * vv.y
                );
            }


            // Turning the basis after each leaf places the next leaf 72 degrees further round, in
            // the negative direction.
            hv.rotate(angle);
            vv.rotate(angle);
        }


        sr.end();
    }
}
