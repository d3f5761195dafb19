/*
 * Draws one filled four-fold ornament centred at the origin, sized from the world's element width
 * times the zoom scale. setup must run before render, because render reads the six colours that
 * setup caches from the world. render builds two basis vectors, hv and vv, each of length r. Each
 * drawing loop draws one quarter and then turns the basis a quarter turn, so a shape written once
 * in local units appears four times. The shapes go out in three colour passes, and later passes
 * are drawn over earlier ones.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class HiveStep extends _Step {
    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;
    private Color COLOR5;
    private Color COLOR6;
    Color c1, c2, c3, c4, c5, c6;

    public HiveStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {
        // The world's first and third colours are swapped here, so COLOR1 holds C3 and COLOR3
        // holds C1.
        COLOR3 = world.getC1();
        COLOR2 = world.getC2();
        COLOR1 = world.getC3();
        COLOR4 = world.getC4();
        COLOR5 = world.getC5();
        COLOR6 = world.getC6();
    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {
        // At full opacity the world's Color objects are used as they are. Below it, copies carry
        // the alpha, so the world's own objects are not modified.
        if (alpha >= 1.0f) {
            c1 = COLOR1;
            c2 = COLOR2;
            c3 = COLOR3;
            c4 = COLOR4;
            c5 = COLOR5;
            c6 = COLOR6;
        } else {
            c1 = COLOR1.cpy();
            c2 = COLOR2.cpy();
            c3 = COLOR3.cpy();
            c4 = COLOR4.cpy();
            c5 = COLOR5.cpy();
            c6 = COLOR6.cpy();
            c1.a = alpha;
            c2.a = alpha;
            c3.a = alpha;
            c4.a = alpha;
            c5.a = alpha;
            c6.a = alpha;
        }

        float step_w = world.getElement_w() * scale;

        sr.begin(ShapeRenderer.ShapeType.Filled);
        // Local coordinates reach ±13 units of r, so with r = step_w / 22 the ornament spans about
        // 26/22 of step_w.
        float r = step_w / 22;
        Vector2 hv = new Vector2(r, 0);
        Vector2 vv = new Vector2(0, r);
        int parts = 4;
        // This is integer division, and 360 / 4 gives exactly -90, so four rotations return hv and
        // vv to their start before the next loop begins.
        float angle = -360 / parts;
        Vector2 sv = new Vector2(0, 0);
        int axis = 1;


        sr.setColor(c2);
        for (int i = 0; i < parts; i++) {
            //outer
            drawRotatedQuad(sr, axis, sv, hv, vv, -5, 5, -13, 9, -12, 12, -9, 13);
            //inner
            drawRotatedQuad(sr, axis, sv, hv, vv, -8, -3, -12, -2, -12, 2, -8, 3);
            hv.rotate(angle);
            vv.rotate(angle);
        }

        sr.setColor(c1);
        // One square from -8 to 8 on both axes is drawn once outside the loops, because a quarter
        // turn maps it onto itself.
        drawRotatedQuad(sr, axis, sv, hv, vv, -8, -8, -8, 8, 8, 8, 8, -8);

        for (int i = 0; i < parts; i++) {
            drawRotatedQuad(sr, axis, sv, hv, vv, -8, 6, -9, 8, -8, 9, -6, 8);
            drawRotatedTriangle(sr, axis, sv, hv, vv, -4, 8, -2, 9, 0, 7);
            // This is the same triangle with axis negated, which mirrors it across the vv
            // direction: local (-4, 8) lands at (4r, 8r) instead of (-4r, 8r) in the first
            // quarter.
            drawRotatedTriangle(sr, -axis, sv, hv, vv, -4, 8, -2, 9, 0, 7);
            hv.rotate(angle);
            vv.rotate(angle);
        }

        // This pass draws last, so its thin quads sit on top of the c2 and c1 shapes; they run
        // around each corner in one-unit pieces between x = -13 and x = 1.
        sr.setColor(c3);
        for (int i = 0; i < parts; i++) {
            drawRotatedQuad(sr, axis, sv, hv, vv, -12, 1, -13, 1, -11, 3, -11, 2);
            drawRotatedQuad(sr, axis, sv, hv, vv, -11, 2, -11, 3, -9, 3, -9, 2);
            drawRotatedQuad(sr, axis, sv, hv, vv, -9, 2, -9, 3, -8, 4, -7, 4);
            drawRotatedQuad(sr, axis, sv, hv, vv, -8, 4, -8, 6, -7, 6, -7, 4);
            drawRotatedQuad(sr, axis, sv, hv, vv, -8, 6, -9, 7, -9, 8, -7, 6);
            drawRotatedQuad(sr, axis, sv, hv, vv, -9, 7, -11, 7, -11, 8, -9, 8);
            drawRotatedQuad(sr, axis, sv, hv, vv, -11, 7, -13, 9, -12, 9, -11, 8);
            drawRotatedQuad(sr, axis, sv, hv, vv, -13, 9, -13, 11, -12, 11, -12, 9);
            drawRotatedQuad(sr, axis, sv, hv, vv, -13, 11, -11, 13, -11, 12, -12, 11);
            drawRotatedQuad(sr, axis, sv, hv, vv, -11, 12, -11, 13, -9, 13, -9, 12);
            drawRotatedQuad(sr, axis, sv, hv, vv, -9, 12, -9, 13, -7, 11, -8, 11);
            drawRotatedQuad(sr, axis, sv, hv, vv, -8, 9, -8, 11, -7, 11, -7, 9);
            drawRotatedQuad(sr, axis, sv, hv, vv, -6, 7, -8, 9, -7, 9, -6, 8);
            drawRotatedQuad(sr, axis, sv, hv, vv, -6, 7, -6, 8, -4, 8, -4, 7);
            drawRotatedQuad(sr, axis, sv, hv, vv, -4, 7, -4, 8, -3, 9, -2, 9);
            drawRotatedQuad(sr, axis, sv, hv, vv, -3, 9, -3, 11, -2, 11, -2, 9);
            drawRotatedQuad(sr, axis, sv, hv, vv, -3, 11, -1, 13, -1, 12, -2, 11);
            drawRotatedQuad(sr, axis, sv, hv, vv, -1, 12, -1, 13, 1, 13, 1, 12);
            hv.rotate(angle);
            vv.rotate(angle);
        }

        sr.end();
    }

    // Points are given in the local basis hv/vv around sv; a negative axis mirrors them horizontally.
    private void drawRotatedTriangle(ShapeRenderer sr, int axis, Vector2 sv, Vector2 hv, Vector2 vv, float x1, float y1, float x2, float y2, float x3, float y3) {
        sr.triangle(
                sv.x + axis * hv.x * x1 + vv.x * y1, sv.y + axis * hv.y * x1 + vv.y * y1,
                sv.x + axis * hv.x * x2 + vv.x * y2, sv.y + axis * hv.y * x2 + vv.y * y2,
                sv.x + axis * hv.x * x3 + vv.x * y3, sv.y + axis * hv.y * x3 + vv.y * y3);
    }

    // Draws the quad as two triangles (1-2-3 and 1-3-4) in the same local basis.
    private void drawRotatedQuad(ShapeRenderer sr, int axis, Vector2 sv, Vector2 hv, Vector2 vv, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // Triangles 1-2-3 and 1-3-4 share the diagonal from point 1 to point 3, so the four points
        // must be listed in order around the outline or the two halves overlap instead of tiling
        // it.
        sr.triangle(
                sv.x + axis * hv.x * x1 + vv.x * y1, sv.y + axis * hv.y * x1 + vv.y * y1,
                sv.x + axis * hv.x * x2 + vv.x * y2, sv.y + axis * hv.y * x2 + vv.y * y2,
                sv.x + axis * hv.x * x3 + vv.x * y3, sv.y + axis * hv.y * x3 + vv.y * y3);
        sr.triangle(
                sv.x + axis * hv.x * x1 + vv.x * y1, sv.y + axis * hv.y * x1 + vv.y * y1,
                sv.x + axis * hv.x * x3 + vv.x * y3, sv.y + axis * hv.y * x3 + vv.y * y3,
                sv.x + axis * hv.x * x4 + vv.x * y4, sv.y + axis * hv.y * x4 + vv.y * y4
        );
    }
}
