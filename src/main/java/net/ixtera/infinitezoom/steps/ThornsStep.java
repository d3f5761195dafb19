/*
 * Draws one zoom step as a pinwheel: a centre square with four side tabs, eight small stepped
 * roses in quarter-turn symmetry around it, and a leaf spray on each rose. setup maps world
 * colours C1–C4 to the roles render uses. render opens a single Filled batch that the private
 * helpers only add triangles to, so they must run between its begin and end. Shapes are painted as
 * base, then roses, then leaves, so later ones cover earlier ones.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import net.ixtera.infinitezoom.worlds._World;

public class ThornsStep extends _Step {

    private float wallheight;
    private float wallwidth;
    private Color color_TOP;
    private Color color_LEFT;
    private Color color_BOTTOM;
    private Color color_RIGHT;


    Color c_L;
    Color c_T;
    Color c_R;
    Color c_B;
    private float step;

    public ThornsStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {
        // C1 becomes the rose colour, C3 and C2 the alternating leaf colours, and C4 the base.
        color_TOP = world.getC1();
        color_LEFT = world.getC3();
        color_RIGHT = world.getC2();
        color_BOTTOM = world.getC4();

    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {

        if (alpha < 1.0f) {
            c_L = color_LEFT.cpy();
            c_T = color_TOP.cpy();
            c_R = color_RIGHT.cpy();
            c_B = color_BOTTOM.cpy();

            c_L.a = c_T.a = c_R.a = c_B.a = alpha;
        } else {
            c_L = color_LEFT;
            c_T = color_TOP;
            c_R = color_RIGHT;
            c_B = color_BOTTOM;
        }


        float step_w = world.getElement_w() * scale;

        sr.begin(ShapeRenderer.ShapeType.Filled);

        // The grid unit is one fifteenth of the step width, and mx and my are three units. With a
        // step width of 150, ux is 10 and mx is 30.
        float uy = step_w / 15;
        float ux = step_w / 15;


        float mx = step_w / 5;
        float my = step_w / 5;
        {
            sr.setColor(c_B);

            // Draws a 5×5-unit square centred on the origin and one 1×2 tab per side, set
            // off-centre so the tabs map onto each other by quarter turns. For example, the left
            // tab spans y 0.5 to 2.5 units and the bottom tab spans x −2.5 to −0.5.
            sr.rect(-ux * 2.5f, -ux * 2.5f, ux * 5, ux * 5);
            sr.rect(-ux * 3.5f, ux * 0.5f, ux, ux * 2);
            sr.rect(-ux * 2.5f, -ux * 3.5f, ux * 2, ux);
            sr.rect(ux * 0.5f, ux * 2.5f, ux * 2, ux);
            sr.rect(ux * 2.5f, -ux * 2.5f, ux, ux * 2);

            sr.setColor(c_T);

            // Inner rose anchors in units are (−2.5, 4.5), (4.5, 2.5), (2.5, −4.5) and (−4.5,
            // −2.5), each a clockwise quarter turn of the one before.
            drawRose(sr, -mx + ux / 2, my + uy * 1.5f, ux, uy);
            drawRose(sr, mx + ux * 1.5f, my - uy / 2, ux, uy);
            drawRose(sr, mx - ux / 2, -my - uy * 1.5f, ux, uy);
            drawRose(sr, -mx - ux * 1.5f, -my + uy / 2, ux, uy);

            // Outer anchors move each inner one eight units along the ring and one unit out,
            // giving (−10.5, 5.5), (5.5, 10.5), (10.5, −5.5) and (−5.5, −10.5), again quarter
            // turns apart.
            drawRose(sr, -mx + ux / 2 - ux * 8, my + uy * 1.5f + uy, ux, uy);
            drawRose(sr, mx + ux * 1.5f + ux, my - uy / 2 + uy * 8, ux, uy);
            drawRose(sr, mx - ux / 2 + ux * 8, -my - uy * 1.5f - uy, ux, uy);
            drawRose(sr, -mx - ux * 1.5f - ux, -my + uy / 2 - uy * 8, ux, uy);


            // Leaf colour follows the step index, C3 when even and C2 when odd, so steps with
            // consecutive indices differ.
            if (index % 2 == 0) {
                sr.setColor(c_L);
            } else {
                sr.setColor(c_R);
            }


            // Short leaves reuse the inner rose anchors and long leaves the outer ones, so each
            // spray is centred on the same point as its rose.
            drawLeaves(sr, -mx + ux / 2, my + uy * 1.5f, ux, uy);
            drawLeaves(sr, mx + ux * 1.5f, my - uy / 2, ux, uy);
            drawLeaves(sr, mx - ux / 2, -my - uy * 1.5f, ux, uy);
            drawLeaves(sr, -mx - ux * 1.5f, -my + uy / 2, ux, uy);


            drawLongLeaves(sr, -mx + ux / 2 - ux * 8, my + uy * 1.5f + uy, ux, uy);
            drawLongLeaves(sr, mx + ux * 1.5f + ux, my - uy / 2 + uy * 8, ux, uy);
            drawLongLeaves(sr, mx - ux / 2 + ux * 8, -my - uy * 1.5f - uy, ux, uy);
            drawLongLeaves(sr, -mx - ux * 1.5f - ux, -my + uy / 2 - uy * 8, ux, uy);


        }

        sr.end();

    }


    /**
     * Eight triangles form four arms from (x, y), each reaching three units left, right, down or
     * up. Each arm is the half-turn image of its partner about (x, y).
     */
    private void drawRose(ShapeRenderer sr, float x, float y, float ux, float uy) {
        sr.triangle(x, y, x - ux, y + uy, x - ux * 2, y);
        sr.triangle(x - ux * 3, y + uy, x - ux, y + uy, x - ux * 2, y);

        sr.triangle(x, y, x + ux, y - uy, x + ux * 2, y);
        sr.triangle(x + ux * 3, y - uy, x + ux, y - uy, x + ux * 2, y);

        sr.triangle(x, y, x, y - uy * 2, x - ux, y - uy);
        sr.triangle(x, y - uy * 2, x - ux, y - uy, x - ux, y - uy * 3);

        sr.triangle(x, y, x, y + uy * 2, x + ux, y + uy);
        sr.triangle(x, y + uy * 2, x + ux, y + uy, x + ux, y + uy * 3);


    }


    /**
     * Draws four five-triangle sprays, paired as half-turn images about (x, y), with tips four
     * units out such as (x − 4ux, y + uy). Some y coordinates use ux, so the shapes keep their
     * form only because render passes equal ux and uy.
     */
    private void drawLeaves(ShapeRenderer sr, float x, float y, float ux, float uy) {


        sr.triangle(x - ux, y + ux, x, y + uy * 2, x - ux, y + uy * 3);
        sr.triangle(x - ux, y + ux * 2, x - ux, y + uy * 3, x - ux * 2, y + uy * 2);
        sr.triangle(x - ux * 2, y + ux * 3, x - ux, y + uy * 3, x - ux * 2, y + uy * 2);
        sr.triangle(x - ux * 2, y + uy * 2, x - ux * 2, y + uy * 3, x - ux * 3, y + uy);
        sr.triangle(x - ux * 2, y + uy * 3, x - ux * 3, y + uy, x - ux * 4, y + uy);


        sr.triangle(x + ux, y - ux, x, y - uy * 2, x + ux, y - uy * 3);
        sr.triangle(x + ux, y - ux * 2, x + ux, y - uy * 3, x + ux * 2, y - uy * 2);
        sr.triangle(x + ux * 2, y - ux * 3, x + ux, y - uy * 3, x + ux * 2, y - uy * 2);
        sr.triangle(x + ux * 2, y - uy * 2, x + ux * 2, y - uy * 3, x + ux * 3, y - uy);
        sr.triangle(x + ux * 2, y - uy * 3, x + ux * 3, y - uy, x + ux * 4, y - uy);


        sr.triangle(x + ux, y + uy, x + ux * 3, y + uy, x + ux * 2, y);
        sr.triangle(x + ux * 3, y + uy, x + ux * 2, y + uy, x + ux * 3, y + uy * 2);
        sr.triangle(x + ux * 2, y + uy * 2, x + ux * 2, y + uy, x + ux * 3, y + uy * 2);
        sr.triangle(x + ux * 2, y + uy * 2, x + ux * 3, y + uy * 2, x + ux, y + uy * 3);
        sr.triangle(x + ux * 3, y + uy * 2, x + ux, y + uy * 3, x + ux, y + uy * 4);


        sr.triangle(x - ux, y - uy, x - ux * 3, y - uy, x - ux * 2, y);
        sr.triangle(x - ux * 3, y - uy, x - ux * 2, y - uy, x - ux * 3, y - uy * 2);
        sr.triangle(x - ux * 2, y - uy * 2, x - ux * 2, y - uy, x - ux * 3, y - uy * 2);
        sr.triangle(x - ux * 2, y - uy * 2, x - ux * 3, y - uy * 2, x - ux, y - uy * 3);
        sr.triangle(x - ux * 3, y - uy * 2, x - ux, y - uy * 3, x - ux, y - uy * 4);


    }


    /**
     * Same layout as drawLeaves, except the last two triangles of each spray stretch to a tip five
     * units out on an axis through the anchor: (x − 5ux, y), (x + 5ux, y), (x, y + 5uy) and (x, y
     * − 5uy).
     */
    private void drawLongLeaves(ShapeRenderer sr, float x, float y, float ux, float uy) {


        sr.triangle(x - ux, y + ux, x, y + uy * 2, x - ux, y + uy * 3);
        sr.triangle(x - ux, y + ux * 2, x - ux, y + uy * 3, x - ux * 2, y + uy * 2);
        sr.triangle(x - ux * 2, y + ux * 3, x - ux, y + uy * 3, x - ux * 2, y + uy * 2);
        sr.triangle(x - ux * 2, y + uy * 2, x - ux * 2, y + uy * 3, x - ux * 4, y);
        sr.triangle(x - ux * 2, y + uy * 3, x - ux * 4, y, x - ux * 5, y);


        sr.triangle(x + ux, y - ux, x, y - uy * 2, x + ux, y - uy * 3);
        sr.triangle(x + ux, y - ux * 2, x + ux, y - uy * 3, x + ux * 2, y - uy * 2);
        sr.triangle(x + ux * 2, y - ux * 3, x + ux, y - uy * 3, x + ux * 2, y - uy * 2);
        sr.triangle(x + ux * 2, y - uy * 2, x + ux * 2, y - uy * 3, x + ux * 4, y);
        sr.triangle(x + ux * 2, y - uy * 3, x + ux * 4, y, x + ux * 5, y);


        sr.triangle(x + ux, y + uy, x + ux * 3, y + uy, x + ux * 2, y);
        sr.triangle(x + ux * 3, y + uy, x + ux * 2, y + uy, x + ux * 3, y + uy * 2);
        sr.triangle(x + ux * 2, y + uy * 2, x + ux * 2, y + uy, x + ux * 3, y + uy * 2);
        sr.triangle(x + ux * 2, y + uy * 2, x + ux * 3, y + uy * 2, x, y + uy * 4);
        sr.triangle(x + ux * 3, y + uy * 2, x, y + uy * 4, x, y + uy * 5);


        sr.triangle(x - ux, y - uy, x - ux * 3, y - uy, x - ux * 2, y);
        sr.triangle(x - ux * 3, y - uy, x - ux * 2, y - uy, x - ux * 3, y - uy * 2);
        sr.triangle(x - ux * 2, y - uy * 2, x - ux * 2, y - uy, x - ux * 3, y - uy * 2);
        sr.triangle(x - ux * 2, y - uy * 2, x - ux * 3, y - uy * 2, x, y - uy * 4);
        sr.triangle(x - ux * 3, y - uy * 2, x, y - uy * 4, x, y - uy * 5);


    }


}
