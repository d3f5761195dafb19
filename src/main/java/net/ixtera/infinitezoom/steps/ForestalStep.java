/*
 * Draws one step of a zooming pattern as filled triangles: an eight-sided core fanned around the
 * origin, plus four staircase leaf shapes that are point-mirrored in pairs. setup must run before
 * render, because render either copies or directly uses the four colours it stores. Every
 * coordinate is a multiple of one unit, the world's element width times scale divided by 23, so
 * the whole figure fits in a square of that width centred on the origin. Odd and even step indices
 * alternate the core colour and mirror the leaves left to right.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import net.ixtera.infinitezoom.worlds._World;

public class ForestalStep extends _Step {

    private float wallwidth;
    private float wallheight;
    /**
     * Set by setup from the world's getters; render reads them but never writes to them.
     */
    private Color color_TOP;
    private Color color_LEFT;
    private Color color_RIGHT;
    private Color color_BOTTOM;
    /**
     * Per-frame colours, reassigned at the start of each render. Below full alpha they are faded
     * copies; otherwise they are the very same objects as the colour fields, so writing to them
     * then would change the stored colours.
     */
    Color c_L;
    Color c_T;
    Color c_R;
    Color c_B;
    private float step;

    public ForestalStep(_World world, int index) {
        super(world, index);
    }

    /**
     * Has to run before render, which needs these four fields to be non-null.
     */
    @Override
    public void setup() {
        color_TOP = world.getC1();
        color_LEFT = world.getC3();
        color_RIGHT = world.getC2();
        color_BOTTOM = world.getC4();
    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {


        // Copying keeps the fade off the Color objects the world handed out. For example, alpha
        // 0.4 yields four new colours with a = 0.4 while the originals keep their own alpha.
        if (alpha < 1) {
            c_L = color_LEFT.cpy();
            c_T = color_TOP.cpy();
            c_R = color_RIGHT.cpy();
            c_B = color_BOTTOM.cpy();
            c_L.a = alpha;
            c_T.a = alpha;
            c_R.a = alpha;
            c_B.a = alpha;
        } else {
            c_L = color_LEFT;
            c_T = color_TOP;
            c_R = color_RIGHT;
            c_B = color_BOTTOM;
        }

        // Pattern unit is 1/23 of the scaled element width. Example: width 230 at scale 2 gives
        // step_w 460 and ux = uy = 20, so the outermost leaf points at ±11.5 units land at ±230,
        // half of step_w.
        float step_w = world.getElement_w() * scale;

        float ux = step_w / 23;
        float uy = step_w / 23;

        // The batch is opened and closed inside this call, so sr must not already be between begin
        // and end when render is called; libGDX rejects a nested begin.
        sr.begin(ShapeRenderer.ShapeType.Filled);

        // The core colour alternates with step parity: the bottom colour on even indices, the
        // right colour on odd ones.
        if (index % 2 == 0) {
            sr.setColor(c_B);
        } else {
            sr.setColor(c_R);
        }
        // Each of the two passes draws a four-triangle fan from the origin. Negating ux and uy
        // point-mirrors the second pass, so together they fill an octagon with corners at (±3.5,
        // ±7.5) and (±7.5, ±3.5) units. After two negations both units have their original signs
        // again, which the leaf placement below depends on.
        for (int i = 0; i <= 1; i++) {
            sr.triangle(-ux * 3.5f, -uy * 7.5f, 3.5f * ux, -uy * 7.5f, 0, 0);
            sr.triangle(-ux * 3.5f, -uy * 7.5f, -ux * 7.5f, -uy * 3.5f, 0, 0);
            sr.triangle(-ux * 7.5f, -uy * 3.5f, -ux * 7.5f, 3.5f * uy, 0, 0);
            sr.triangle(-ux * 3.5f, 7.5f * uy, -ux * 7.5f, 3.5f * uy, 0, 0);
            ux = -ux;
            uy = -uy;
        }
        // Even steps flip only the horizontal unit, which mirrors the leaf layout left to right
        // relative to odd steps.
        if (index % 2 == 0) {
            ux = -ux;
        }
        // Both branches issue the same calls; the parity difference comes only from the sign of ux
        // set just above.
        if (index % 2 == 0) {
            sr.setColor(c_T);

            // The top-colour leaves start at opposite octagon corners and grow in opposite
            // directions, forming a 180-degree pair. With ux positive, the first spans x 3.5 to
            // 11.5 and y -7.5 to 6.5 units.
            drawLeaf(sr, ux * 3.5f, -uy * 7.5f, ux, uy);
            drawLeaf(sr, -ux * 3.5f, uy * 7.5f, -ux, -uy);
            sr.setColor(c_L);

            // The left-colour leaves use the transposed shape from the side corners and point
            // inward along x. Starting from (7.5, 3.5) with -ux, the first reaches x -6.5 and y
            // 11.5 units.
            drawLeafRotated(sr, ux * 7.5f, uy * 3.5f, -ux, uy);
            drawLeafRotated(sr, -ux * 7.5f, -uy * 3.5f, ux, -uy);

        } else {

            sr.setColor(c_T);
            drawLeaf(sr, ux * 3.5f, -uy * 7.5f, ux, uy);
            drawLeaf(sr, -ux * 3.5f, uy * 7.5f, -ux, -uy);
            sr.setColor(c_L);

            drawLeafRotated(sr, ux * 7.5f, uy * 3.5f, -ux, uy);
            drawLeafRotated(sr, -ux * 7.5f, -uy * 3.5f, ux, -uy);
        }
        sr.end();


    }

    /**
     * Issues the same 41 triangles as drawLeaf with each vertex's x and y offsets swapped, which
     * reflects the leaf across the diagonal so it covers offsets 0..14 in x and 0..8 in y. The
     * signs of ux and uy choose the quadrant it grows into from the base corner (x, y). It only
     * adds triangles, so the caller must already have begun a Filled batch and set the colour.
     */
    private void drawLeafRotated(ShapeRenderer sr, float x, float y, float ux, float uy) {
        sr.triangle(x, y, x + ux, y + uy, x, y + uy);
        sr.triangle(x, y + uy, x + ux, y + uy, x + ux, y + 3 * uy);
        sr.triangle(x, y + uy, x + ux, y + 3 * uy, x, y + 3 * uy);
        sr.triangle(x + ux, y + 3 * uy, x, y + 3 * uy, x + ux, y + 4 * uy);
        sr.triangle(x + ux, y + 3 * uy, x + 2 * ux, y + 4 * uy, x + ux, y + 4 * uy);
        sr.triangle(x + ux, y, x + ux, y + uy, x + 2 * ux, y + uy);
        sr.triangle(x + ux, y + uy, x + 2 * ux, y + uy, x + 2 * ux, y + 2 * uy);
        sr.triangle(x + 2 * ux, y + uy, x + 2 * ux, y + 2 * uy, x + 4 * ux, y + 2 * uy);
        sr.triangle(x + 4 * ux, y + uy, x + 2 * ux, y + uy, x + 4 * ux, y + 2 * uy);
        sr.triangle(x + 4 * ux, y + uy, x + 4 * ux, y + 2 * uy, x + 5 * ux, y + 2 * uy);
        sr.triangle(x + 4 * ux, y + 2 * uy, x + 5 * ux, y + 2 * uy, x + 5 * ux, y + 3 * uy);
        sr.triangle(x + 2 * ux, y + 2 * uy, x + 3 * ux, y + 3 * uy, x + 3 * ux, y + 5 * uy);
        sr.triangle(x + 2 * ux, y + 2 * uy, x + 3 * ux, y + 5 * uy, x + 2 * ux, y + 5 * uy);
        sr.triangle(x + 2 * ux, y + 5 * uy, x + 3 * ux, y + 5 * uy, x + 4 * ux, y + 6 * uy);
        sr.triangle(x + 2 * ux, y + 5 * uy, x + 4 * ux, y + 6 * uy, x + 4 * ux, y + 7 * uy);
        sr.triangle(x + 3 * ux, y + 3 * uy, x + 6 * ux, y + 3 * uy, x + 4 * ux, y + 4 * uy);
        sr.triangle(x + 6 * ux, y + 2 * uy, x + 6 * ux, y + 3 * uy, x + 5 * ux, y + 4 * uy);
        sr.triangle(x + 6 * ux, y + 2 * uy, x + 4 * ux, y + 4 * uy, x + 5 * ux, y + 4 * uy);
        sr.triangle(x + 6 * ux, y + 2 * uy, x + 8 * ux, y + 2 * uy, x + 6 * ux, y + 3 * uy);
        sr.triangle(x + 8 * ux, y + 2 * uy, x + 7 * ux, y + 3 * uy, x + 6 * ux, y + 3 * uy);
        sr.triangle(x + 4 * ux, y + 4 * uy, x + 6 * ux, y + 6 * uy, x + 4 * ux, y + 5 * uy);
        sr.triangle(x + 6 * ux, y + 6 * uy, x + 6 * ux, y + 7 * uy, x + 4 * ux, y + 5 * uy);
        sr.triangle(x + 6 * ux, y + 6 * uy, x + 7 * ux, y + 6 * uy, x + 6 * ux, y + 7 * uy);
        sr.triangle(x + 7 * ux, y + 6 * uy, x + 7 * ux, y + 7 * uy, x + 6 * ux, y + 7 * uy);
        sr.triangle(x + 7 * ux, y + 6 * uy, x + 8 * ux, y + 7 * uy, x + 7 * ux, y + 7 * uy);
        sr.triangle(x + 7 * ux, y + 7 * uy, x + 8 * ux, y + 7 * uy, x + 8 * ux, y + 8 * uy);
        sr.triangle(x + 5 * ux, y + 4 * uy, x + 6 * ux, y + 4 * uy, x + 7 * ux, y + 6 * uy);
        sr.triangle(x + 6 * ux, y + 4 * uy, x + 7 * ux, y + 5 * uy, x + 7 * ux, y + 6 * uy);
        sr.triangle(x + 7 * ux, y + 5 * uy, x + 9 * ux, y + 5 * uy, x + 7 * ux, y + 6 * uy);
        sr.triangle(x + 9 * ux, y + 5 * uy, x + 9 * ux, y + 6 * uy, x + 7 * ux, y + 6 * uy);
        sr.triangle(x + 9 * ux, y + 5 * uy, x + 10 * ux, y + 6 * uy, x + 9 * ux, y + 6 * uy);
        sr.triangle(x + 9 * ux, y + 6 * uy, x + 10 * ux, y + 6 * uy, x + 10 * ux, y + 7 * uy);
        sr.triangle(x + 10 * ux, y + 6 * uy, x + 11 * ux, y + 6 * uy, x + 10 * ux, y + 7 * uy);
        sr.triangle(x + 11 * ux, y + 6 * uy, x + 12 * ux, y + 7 * uy, x + 10 * ux, y + 7 * uy);
        sr.triangle(x + 6 * ux, y + 4 * uy, x + 7 * ux, y + 3 * uy, x + 9 * ux, y + 4 * uy);
        sr.triangle(x + 7 * ux, y + 3 * uy, x + 8 * ux, y + 3 * uy, x + 9 * ux, y + 5 * uy);
        sr.triangle(x + 8 * ux, y + 3 * uy, x + 9 * ux, y + 4 * uy, x + 9 * ux, y + 5 * uy);
        sr.triangle(x + 9 * ux, y + 4 * uy, x + 11 * ux, y + 4 * uy, x + 9 * ux, y + 5 * uy);
        sr.triangle(x + 11 * ux, y + 4 * uy, x + 10 * ux, y + 5 * uy, x + 9 * ux, y + 5 * uy);
        // These last two triangles close the shape at offset (14, 6), its farthest point along x.
        sr.triangle(x + 10 * ux, y + 5 * uy, x + 13 * ux, y + 5 * uy, x + 11 * ux, y + 6 * uy);
        sr.triangle(x + 14 * ux, y + 6 * uy, x + 13 * ux, y + 5 * uy, x + 11 * ux, y + 6 * uy);
    }

    /**
     * Emits a fixed 41-triangle staircase whose vertices sit on integer multiples of ux and uy
     * from the base corner (x, y), covering offsets 0..8 in x and 0..14 in y. A negative unit
     * mirrors it: ux = -10 with x = 35 puts the far edge at 35 - 80 = -45. It neither begins nor
     * ends the batch and sets no colour.
     */
    private void drawLeaf(ShapeRenderer sr, float x, float y, float ux, float uy) {
        sr.triangle(x, y, x + ux, y + uy, x + ux, y);
        sr.triangle(x + ux, y, x + ux, y + uy, x + 3 * ux, y + uy);
        sr.triangle(x + ux, y, x + 3 * ux, y + uy, x + 3 * ux, y);
        sr.triangle(x + 3 * ux, y + uy, x + 3 * ux, y, x + 4 * ux, y + uy);
        sr.triangle(x + 3 * ux, y + uy, x + 4 * ux, y + 2 * uy, x + 4 * ux, y + uy);
        sr.triangle(x, y + uy, x + ux, y + uy, x + ux, y + 2 * uy);
        sr.triangle(x + ux, y + uy, x + ux, y + 2 * uy, x + 2 * ux, y + 2 * uy);
        sr.triangle(x + ux, y + 2 * uy, x + 2 * ux, y + 2 * uy, x + 2 * ux, y + 4 * uy);
        sr.triangle(x + ux, y + 4 * uy, x + ux, y + 2 * uy, x + 2 * ux, y + 4 * uy);
        sr.triangle(x + ux, y + 4 * uy, x + 2 * ux, y + 4 * uy, x + 2 * ux, y + 5 * uy);
        sr.triangle(x + 2 * ux, y + 4 * uy, x + 2 * ux, y + 5 * uy, x + 3 * ux, y + 5 * uy);
        sr.triangle(x + 2 * ux, y + 2 * uy, x + 3 * ux, y + 3 * uy, x + 5 * ux, y + 3 * uy);
        sr.triangle(x + 2 * ux, y + 2 * uy, x + 5 * ux, y + 3 * uy, x + 5 * ux, y + 2 * uy);
        sr.triangle(x + 5 * ux, y + 2 * uy, x + 5 * ux, y + 3 * uy, x + 6 * ux, y + 4 * uy);
        sr.triangle(x + 5 * ux, y + 2 * uy, x + 6 * ux, y + 4 * uy, x + 7 * ux, y + 4 * uy);
        sr.triangle(x + 3 * ux, y + 3 * uy, x + 3 * ux, y + 6 * uy, x + 4 * ux, y + 4 * uy);
        sr.triangle(x + 2 * ux, y + 6 * uy, x + 3 * ux, y + 6 * uy, x + 4 * ux, y + 5 * uy);
        sr.triangle(x + 2 * ux, y + 6 * uy, x + 4 * ux, y + 4 * uy, x + 4 * ux, y + 5 * uy);
        // The narrow stem from offset y 6 up to 8 joins the lower body to the upper tip section.
        sr.triangle(x + 2 * ux, y + 6 * uy, x + 2 * ux, y + 8 * uy, x + 3 * ux, y + 6 * uy);
        sr.triangle(x + 2 * ux, y + 8 * uy, x + 3 * ux, y + 7 * uy, x + 3 * ux, y + 6 * uy);
        sr.triangle(x + 4 * ux, y + 4 * uy, x + 6 * ux, y + 6 * uy, x + 5 * ux, y + 4 * uy);
        sr.triangle(x + 6 * ux, y + 6 * uy, x + 7 * ux, y + 6 * uy, x + 5 * ux, y + 4 * uy);
        sr.triangle(x + 6 * ux, y + 6 * uy, x + 6 * ux, y + 7 * uy, x + 7 * ux, y + 6 * uy);
        sr.triangle(x + 6 * ux, y + 7 * uy, x + 7 * ux, y + 7 * uy, x + 7 * ux, y + 6 * uy);
        sr.triangle(x + 6 * ux, y + 7 * uy, x + 7 * ux, y + 8 * uy, x + 7 * ux, y + 7 * uy);
        sr.triangle(x + 7 * ux, y + 7 * uy, x + 7 * ux, y + 8 * uy, x + 8 * ux, y + 8 * uy);
        sr.triangle(x + 4 * ux, y + 5 * uy, x + 4 * ux, y + 6 * uy, x + 6 * ux, y + 7 * uy);
        sr.triangle(x + 4 * ux, y + 6 * uy, x + 5 * ux, y + 7 * uy, x + 6 * ux, y + 7 * uy);
        sr.triangle(x + 5 * ux, y + 7 * uy, x + 5 * ux, y + 9 * uy, x + 6 * ux, y + 7 * uy);
        sr.triangle(x + 5 * ux, y + 9 * uy, x + 6 * ux, y + 9 * uy, x + 6 * ux, y + 7 * uy);
        sr.triangle(x + 5 * ux, y + 9 * uy, x + 6 * ux, y + 10 * uy, x + 6 * ux, y + 9 * uy);
        sr.triangle(x + 6 * ux, y + 9 * uy, x + 6 * ux, y + 10 * uy, x + 7 * ux, y + 10 * uy);
        sr.triangle(x + 6 * ux, y + 10 * uy, x + 6 * ux, y + 11 * uy, x + 7 * ux, y + 10 * uy);
        sr.triangle(x + 6 * ux, y + 11 * uy, x + 7 * ux, y + 12 * uy, x + 7 * ux, y + 10 * uy);
        sr.triangle(x + 4 * ux, y + 6 * uy, x + 3 * ux, y + 7 * uy, x + 4 * ux, y + 9 * uy);
        sr.triangle(x + 3 * ux, y + 7 * uy, x + 3 * ux, y + 8 * uy, x + 5 * ux, y + 9 * uy);
        sr.triangle(x + 3 * ux, y + 8 * uy, x + 4 * ux, y + 9 * uy, x + 5 * ux, y + 9 * uy);
        sr.triangle(x + 4 * ux, y + 9 * uy, x + 4 * ux, y + 11 * uy, x + 5 * ux, y + 9 * uy);
        sr.triangle(x + 4 * ux, y + 11 * uy, x + 5 * ux, y + 10 * uy, x + 5 * ux, y + 9 * uy);
        // These final two triangles form the tip, which reaches offset (6, 14), the farthest point
        // along y.
        sr.triangle(x + 5 * ux, y + 10 * uy, x + 5 * ux, y + 13 * uy, x + 6 * ux, y + 11 * uy);
        sr.triangle(x + 6 * ux, y + 14 * uy, x + 5 * ux, y + 13 * uy, x + 6 * ux, y + 11 * uy);
    }

}
