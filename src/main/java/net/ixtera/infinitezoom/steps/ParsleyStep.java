/*
 * Draws one frame of a zooming fractal as six matching blooms, built from filled triangles and set
 * 60 degrees apart around the origin. setup caches six colours from the world and must run before
 * render, which reads them. render derives a small grid from the scaled element width and turns
 * that grid for each bloom. drawBloom lists the bloom's triangles in grid units, and the two
 * drawRotatedTriangle overloads map them to screen points.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

/**
 * Draw Step of fractal world
 */
public class ParsleyStep extends _Step {

    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;
    private Color COLOR5;
    private Color COLOR6;

    public ParsleyStep(_World w, int i) {
        super(w, i);
    }

    @Override
    public void setup() {
        // The world's first and third colours are stored crosswise, in COLOR3 and COLOR1; the
        // per-bloom colour rotation in render is written against these field names.
        COLOR3 = world.getC1();
        COLOR2 = world.getC2();
        COLOR1 = world.getC3();
        COLOR4 = world.getC4();
        COLOR5 = world.getC5();
        COLOR6 = world.getC6();
    }

    Color c1, c2, c3, c4, c5, c6;

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {

        // Below full opacity, each colour is copied before its alpha is set, so the objects in the
        // COLOR fields keep their own alpha. At full opacity those objects are used as they are.
        if (alpha < 1) {
            c2 = COLOR2.cpy();
            c1 = COLOR1.cpy();
            c3 = COLOR3.cpy();
            c4 = COLOR4.cpy();
            c5 = COLOR5.cpy();
            c6 = COLOR6.cpy();
            c2.a = alpha;
            c1.a = alpha;
            c3.a = alpha;
            c4.a = alpha;
            c5.a = alpha;
            c6.a = alpha;
        } else {
            c2 = COLOR2;
            c1 = COLOR1;
            c3 = COLOR3;
            c4 = COLOR4;
            c5 = COLOR5;
            c6 = COLOR6;
        }

        float step_w = world.getElement_w() * scale;

        sr.begin(ShapeRenderer.ShapeType.Filled);

        // One grid unit is a sixtieth of the drawn width. A bloom reaches 17 units out along its
        // axis (a 7-unit offset plus a tip at y = 10).
        float r = step_w / 60;

        // hv and vv are the grid's x and y axes; they are always rotated together, so every bloom
        // keeps the same shape.
        Vector2 hv = new Vector2(r, 0);
        Vector2 vv = new Vector2(0, r);

        int leaves = 6;

        // Odd frames turn the whole pattern a quarter turn relative to even ones.
        if (index % 2 == 1) {
            hv.rotate(90);
            vv.rotate(90);
        }

        float step_angle = -360f / leaves;

        sr.setColor(c5);//leaf start

        for (int i = 0; i < leaves; i++) {
            Color cc1, cc2, cc3;
            // Colours rotate with i % 3: blooms 0 and 3 get c3, c1, c2; blooms 1 and 4 get c1, c2,
            // c3; blooms 2 and 5 get c2, c3, c1.
            switch (i % 3) {
                case 1:
                    cc1 = c1;
                    cc2 = c2;
                    cc3 = c3;
                    break;
                case 2:
                    cc1 = c2;
                    cc2 = c3;
                    cc3 = c1;
                    break;
                default:
                    cc1 = c3;
                    cc2 = c1;
                    cc3 = c2;
            }

            Vector2 sv = new Vector2(0, 0);
            sv.add(7 * vv.x, 7 * vv.y);

            drawBloom(sr, sv, hv, vv, cc1, cc2, cc3);

            hv.rotate(step_angle);
            vv.rotate(step_angle);
        }

        sr.end();
    }

    /**
     * Each setColor is followed by that layer's triangles, so later layers paint over earlier
     * ones. Pairs of calls passing axis -1 and 1 with the same points draw mirror-image halves.
     */
    private void drawBloom(ShapeRenderer sr, Vector2 sv, Vector2 hv, Vector2 vv, Color cl1, Color cl2, Color cl3) {
        sr.setColor(cl1);
        drawRotatedTriangle(sr, sv, hv, vv, 0, 0, -1.25f, 5, 1.25f, 5);
        drawRotatedTriangle(sr, -1, sv, hv, vv, -1, 4, -2, 5, -1, 5);
        drawRotatedTriangle(sr, 1, sv, hv, vv, -1, 4, -2, 5, -1, 5);

        sr.setColor(cl2);
        drawRotatedTriangle(sr, sv, hv, vv, -1, 5, 1, 5, 0, 2);
        drawRotatedTriangle(sr, sv, hv, vv, -1.75f, 5, 1.75f, 5, 0, 10);
        drawRotatedTriangle(sr, -1, sv, hv, vv, -1.5f, 5, -2, 6, -1, 7);
        drawRotatedTriangle(sr, -1, sv, hv, vv, -2, 6, -2, 7.5f, -1, 7);
        drawRotatedTriangle(sr, -1, sv, hv, vv, -2, 6, -4, 8, -2, 7.5f);
        drawRotatedTriangle(sr, -1, sv, hv, vv, 0, 5, -4, 5, -3, 6);
        drawRotatedTriangle(sr, -1, sv, hv, vv, -2, 5, -4, 5, -4.5f, 3);
        drawRotatedTriangle(sr, 1, sv, hv, vv, -1.5f, 5, -2, 6, -1, 7);
        drawRotatedTriangle(sr, 1, sv, hv, vv, -2, 6, -2, 7.5f, -1, 7);
        drawRotatedTriangle(sr, 1, sv, hv, vv, -2, 6, -4, 8, -2, 7.5f);
        drawRotatedTriangle(sr, 1, sv, hv, vv, 0, 5, -4, 5, -3, 6);
        drawRotatedTriangle(sr, 1, sv, hv, vv, -2, 5, -4, 5, -4.5f, 3);


        sr.setColor(cl3);
        drawRotatedTriangle(sr, sv, hv, vv, -0.25f, 5, 0, 4, 0.25f, 5);
        drawRotatedTriangle(sr, sv, hv, vv, -0.5f, 5, 0, 7.5f, 0.5f, 5);
        drawRotatedTriangle(sr, -1, sv, hv, vv, -0.5f, 5, -1, 6.5f, 0, 5.5f);
        drawRotatedTriangle(sr, 1, sv, hv, vv, -0.5f, 5, -1, 6.5f, 0, 5.5f);
    }

    /**
     * Maps a grid point (x, y) to sv + x*hv + y*vv. Example: with r = 1, no rotation and sv = (0,
     * 7), the point (1.25, 5) lands at (1.25, 12).
     */
    private void drawRotatedTriangle(ShapeRenderer sr, Vector2 sv, Vector2 hv, Vector2 vv, float x1, float y1, float x2, float y2, float x3, float y3) {

        float ox1 = sv.x + x1 * hv.x;
        float px1 = ox1 + vv.x * y1;
        float oy1 = sv.y + x1 * hv.y;
        float py1 = oy1 + vv.y * y1;

        float ox2 = sv.x + x2 * hv.x;
        float px2 = ox2 + vv.x * y2;
        float oy2 = sv.y + x2 * hv.y;
        float py2 = oy2 + vv.y * y2;

        float ox3 = sv.x + x3 * hv.x;
        float px3 = ox3 + vv.x * y3;
        float oy3 = sv.y + x3 * hv.y;
        float py3 = oy3 + vv.y * y3;

        sr.triangle(px1, py1, px2, py2, px3, py3);
    }

    /**
     * Works the same way but multiplies x by axis first, so axis -1 reflects the triangle across
     * the bloom's y axis.
     */
    private void drawRotatedTriangle(ShapeRenderer sr, int axis, Vector2 sv, Vector2 hv, Vector2 vv, float x1, float y1, float x2, float y2, float x3, float y3) {

        float ox1 = sv.x + axis * x1 * hv.x;
        float px1 = ox1 + vv.x * y1;
        float oy1 = sv.y + axis * x1 * hv.y;
        float py1 = oy1 + vv.y * y1;

        float ox2 = sv.x + axis * x2 * hv.x;
        float px2 = ox2 + vv.x * y2;
        float oy2 = sv.y + axis * x2 * hv.y;
        float py2 = oy2 + vv.y * y2;

        float ox3 = sv.x + axis * x3 * hv.x;
        float px3 = ox3 + vv.x * y3;
        float oy3 = sv.y + axis * x3 * hv.y;
        float py3 = oy3 + vv.y * y3;

        sr.triangle(px1, py1, px2, py2, px3, py3);
    }

}
