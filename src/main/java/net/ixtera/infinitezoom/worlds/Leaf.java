/*
 * Draws each zoom step as a five-leaf rosette with ShapeRenderer. The Leaf constructor sets the
 * inherited world parameters and fills zoomSteps with a LeafStep per slot. Each LeafStep.draw lays
 * out one leaf in a local frame built from two perpendicular vectors, hv and vv: a point written
 * as (a, b) is placed at hv*a + vv*b. A leaf is therefore a fixed list of coordinates, and only
 * the frame changes between leaves and between steps. Config.simplifiedLines() chooses between
 * outlines drawn with line and filled shapes drawn with triangle and quad.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Leaf extends _World {

    public Leaf() {

        element_w = 8;
        element_h = 8;

        visiblesteps = 10;
        stepscale = 1.9f;
        startscale = 2.2f;

        angle = 18;
        tunnelshift = 0.8f;

        // One LeafStep is created per slot of length and is given this world and its slot number
        // i.
        zoomSteps = new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
            zoomSteps[i] = new LeafStep(this, i);
        }
        zpos = 0;
    }

    public class LeafStep extends _Step {

        public LeafStep(_World w, int i) {
            super(w, i);
        }

        @Override
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            float step_w = world.getElement_w() * scale;

            Color cl1 = c(2);
            Color cl2 = c(4);
            Color cl3 = c(1);
            Color cl4 = c(3);
            Color cl5 = c(5);

            // r is one frame unit, a twentieth of step_w, and leaf tips reach b = 14, which is 0.7
            // of step_w from the centre; with element_w 8 and scale 1, step_w is 8, r is 0.4 and a
            // tip lies 5.6 from the origin.
            float r = step_w / 20.0f;
            Vector2 hv = new Vector2(r, 0);
            Vector2 vv = new Vector2(0, r);

            // Even-indexed steps turn both axes by 180 degrees, which mirrors the rosette through
            // the origin; 180 is not a multiple of 72, so neighbouring steps point their leaves
            // differently.
            if (index % 2 == 0) {
                hv.rotate(180);
                vv.rotate(180);
            }

            int leaves = 5;

            // Negative, so each leaf after the first is placed 72 degrees further in the clockwise
            // sense; five turns cover the full circle.
            float leafAngle = -360f / leaves;

            for (int i = 0; i < leaves; i++) {
                if (Config.simplifiedLines()) {
                    sr.setColor(cl5);
                    // Midrib on the centre line a = 0, from b = 12 down to b = 3.9.
                    sr.line(hv.x * 0.0f + vv.x * 12.0f, hv.y * 0.0f + vv.y*12.0f, hv.x * 0.0f + vv.x * 3.9f, hv.y * 0.0f + vv.y * 3.9f);
                    sr.setColor(cl3);
                    // Negative-a edge: straight at a = -3.5 from b = 6.15 to 10.5, tapering to a =
                    // -1 at b = 14 and closing at the tip (0, 14); the cl4 block mirrors it with
                    // positive a.
                    sr.line(hv.x * -3.5f + vv.x * 6.15f, hv.y * -3.5f + vv.y*6.15f, hv.x * -3.5f + vv.x * 10.5f, hv.y * -3.5f + vv.y * 10.5f);
                    sr.line(hv.x * -3.5f + vv.x * 10.5f, hv.y * -3.5f + vv.y*10.5f, hv.x * -1.0f + vv.x * 14.0f, hv.y * -1.0f + vv.y * 14.0f);
                    sr.line(hv.x * -1.0f + vv.x * 14.0f, hv.y * -1.0f + vv.y*14.0f, hv.x * 0.0f + vv.x * 14.0f, hv.y * 0.0f + vv.y * 14.0f);
                    sr.setColor(cl4);
                    sr.line(hv.x * 3.5f + vv.x * 6.15f, hv.y * 3.5f + vv.y*6.15f, hv.x * 3.5f + vv.x * 10.5f, hv.y * 3.5f + vv.y * 10.5f);
                    sr.line(hv.x * 3.5f + vv.x * 10.5f, hv.y * 3.5f + vv.y*10.5f, hv.x * 1.0f + vv.x * 14.0f, hv.y * 1.0f + vv.y * 14.0f);
                    sr.line(hv.x * 1.0f + vv.x * 14.0f, hv.y * 1.0f + vv.y*14.0f, hv.x * 0.0f + vv.x * 14.0f, hv.y * 0.0f + vv.y * 14.0f);

                    int sign = 1;

                    // j takes only -1 and 1 and is copied into sign, which multiplies every a
                    // coefficient: j = -1 flips the written negative a values to the positive half
                    // in cl2, and j = 1 keeps them on the negative half in cl1.
                    for (int j = -1; j <= 1; j = j + 2) {
                        sign = j;
                        sr.setColor(j == -1 ? cl2 : cl1);
                        sr.line(hv.x * -1.0f * sign + vv.x * 13.0f, hv.y * -1.0f * sign + vv.y * 13.0f, hv.x * 0.0f * sign + vv.x * 12.0f, hv.y * 0.0f * sign + vv.y * 12.0f);
                        // Chevron veins at k = 4 and 6 each leave the midrib at b = k, reach 3
                        // units out at b = k+3, and return from b = k+4 to the midrib at b = k+1;
                        // for k = 4 that is (0,4) to (-3,7) and (-3,8) to (0,5).
                        for (int k = 4; k < 8; k = k + 2) {
                            sr.line(hv.x * 0.0f * sign + vv.x * (k + 0), hv.y * 0.0f * sign + vv.y * (k + 0), hv.x * -3.0f * sign + vv.x * (k + 3), hv.y * -3.0f * sign + vv.y * (k + 3));
                            sr.line(hv.x * -3.0f * sign + vv.x * (k + 4), hv.y * -3.0f * sign + vv.y * (k + 4), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));
                        }
                        // Veins nearer the tip are narrower so they stay inside the tapering edge:
                        // 2.25 units out at k = 8 and 1.5 at k = 10.
                        int k = 8;
                        sr.line(hv.x * 0.0f * sign + vv.x * k, hv.y * 0.0f * sign + vv.y * k, hv.x * -2.25f * sign + vv.x * (k + 2.25f), hv.y * -2.25f * sign + vv.y * (k + 2.25f));
                        sr.line(hv.x * -2.25f * sign + vv.x * (k + 3.25f), hv.y * -2.25f * sign + vv.y * (k + 3.25f), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));
                        k = 10;
                        sr.line(hv.x * 0.0f * sign + vv.x * (k), hv.y * 0.0f * sign + vv.y * k, hv.x * -1.5f * sign + vv.x * (k + 1.5f), hv.y * -1.5f * sign + vv.y * (k + 1.5f));
                        sr.line(hv.x * -1.5f * sign + vv.x * (k + 2.5f), hv.y * -1.5f * sign + vv.y * (k + 2.5f), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));
                    }
                } else {
                    sr.setColor(cl3);
                    // Filled negative-a half in cl3: a corner triangle from the origin, a 3.5-wide
                    // quad from b = 3.5 to 10.5, then a tapering quad to (-1, 14) and (0, 14); the
                    // cl4 block repeats this with positive a.
                    sr.triangle(hv.x * 0.0f + vv.x * 3.5f, hv.y * 0.0f + vv.y*3.5f, hv.x * -3.5f + vv.x * 3.5f, hv.y * -3.5f + vv.y*3.5f, hv.x * 0.0f + vv.x * 0.0f, hv.y * 0.0f + vv.y * 0.0f);
                    quad(sr, hv.x * 0.0f + vv.x * 3.5f, hv.y * 0.0f + vv.y*3.5f, hv.x * -3.5f + vv.x * 3.5f, hv.y * -3.5f + vv.y*3.5f, hv.x * -3.5f + vv.x * 10.5f, hv.y * -3.5f + vv.y*10.5f, hv.x * 0.0f + vv.x*10.5f, hv.y * 0.0f + vv.y * 10.5f);
                    quad(sr, hv.x * 0.0f + vv.x*10.5f, hv.y * 0.0f + vv.y * 10.5f, hv.x * -3.5f + vv.x*10.5f, hv.y * -3.5f + vv.y * 10.5f, hv.x * -1.0f + vv.x*14.0f, hv.y * -1.0f + vv.y * 14.0f, hv.x * 0.0f + vv.x*14.0f, hv.y * 0.0f + vv.y * 14.0f);
                    sr.setColor(cl4);
                    sr.triangle(hv.x * 0.0f + vv.x * 3.5f, hv.y * 0.0f + vv.y*3.5f, hv.x * 3.5f + vv.x*3.5f, hv.y * 3.5f + vv.y*3.5f, hv.x * 0.0f + vv.x * 0.0f, hv.y * 0.0f + vv.y * 0.0f);
                    quad(sr, hv.x * 0.0f + vv.x*3.5f, hv.y * 0.0f + vv.y * 3.5f, hv.x * 3.5f + vv.x*3.5f, hv.y * 3.5f + vv.y*3.5f, hv.x * 3.5f + vv.x*10.5f, hv.y * 3.5f + vv.y*10.5f, hv.x * 0.0f + vv.x*10.5f, hv.y * 0.0f + vv.y * 10.5f);
                    quad(sr, hv.x * 0.0f + vv.x*10.5f, hv.y * 0.0f + vv.y * 10.5f, hv.x * 3.5f + vv.x*10.5f, hv.y * 3.5f + vv.y*10.5f, hv.x * 1.0f + vv.x*14.0f, hv.y * 1.0f + vv.y * 14.0f, hv.x * 0.0f + vv.x*14.0f, hv.y * 0.0f + vv.y * 14.0f);

                    // sign stays 1 in this branch, so every a coefficient keeps the sign written
                    // below.
                    int sign = 1;

                    sr.setColor(cl1);
                    // Stem strips run from the origin along the midrib, one unit wide up to b = 13
                    // and closing at (0, 12): the negative-a strip is in cl1 and the positive-a
                    // strip in cl2.
                    quad(sr, 0.0f, 0.0f, hv.x * -1.0f * sign + vv.x * 1.0f, hv.y * -1.0f * sign + vv.y * 1.0f, hv.x * -1.0f * sign + vv.x * 13.0f, hv.y * -1.0f * sign + vv.y * 13.0f, hv.x * 0.0f * sign + vv.x * 12.0f, hv.y * 0.0f * sign + vv.y * 12.0f);
                    sr.setColor(cl2);
                    quad(sr, 0.0f, 0.0f, hv.x * 1.0f * sign + vv.x * 1.0f, hv.y * 1.0f * sign + vv.y * 1.0f, hv.x * 1.0f * sign + vv.x * 13.0f, hv.y * 1.0f * sign + vv.y * 13.0f, hv.x * 0.0f * sign + vv.x * 12.0f, hv.y * 0.0f * sign + vv.y * 12.0f);
                    // These negative-a veins use cl2, the colour still set after the previous
                    // quad.
                    for (int k = 4; k < 8; k = k + 2) {
                        quad(sr, hv.x * 0.0f * sign + vv.x * (k + 0), hv.y * 0.0f * sign + vv.y * (k + 0), hv.x * -3.0f * sign + vv.x * (k + 3), hv.y * -3.0f * sign + vv.y * (k + 3), hv.x * -3.0f * sign + vv.x * (k + 4), hv.y * -3.0f * sign + vv.y * (k + 4), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));
                    }
                    int k = 8;
                    quad(sr, hv.x * 0.0f * sign + vv.x * k, hv.y * 0.0f * sign + vv.y * k, hv.x * -2.25f * sign + vv.x * (k + 2.25f), hv.y * -2.25f * sign + vv.y * (k + 2.25f), hv.x * -2.25f * sign + vv.x * (k + 3.25f), hv.y * -2.25f * sign + vv.y * (k + 3.25f), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));
                    k = 10;
                    quad(sr, hv.x * 0.0f * sign + vv.x * (k), hv.y * 0.0f * sign + vv.y * k, hv.x * -1.5f * sign + vv.x * (k + 1.5f), hv.y * -1.5f * sign + vv.y * (k + 1.5f), hv.x * -1.5f * sign + vv.x * (k + 2.5f), hv.y * -1.5f * sign + vv.y * (k + 2.5f), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));

                    // Positive-a veins in cl1, with the same k values and widths as the negative
                    // side.
                    sr.setColor(cl1);

                    k = 8;
                    quad(sr, hv.x * 0.0f * sign + vv.x * k, hv.y * 0.0f * sign + vv.y * k, hv.x * 2.25f * sign + vv.x * (k + 2.25f), hv.y * 2.25f * sign + vv.y * (k + 2.25f), hv.x * 2.25f * sign + vv.x * (k + 3.25f), hv.y * 2.25f * sign + vv.y * (k + 3.25f), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));
                    k = 10;
                    quad(sr, hv.x * 0.0f * sign + vv.x * (k), hv.y * 0.0f * sign + vv.y * k, hv.x * 1.5f * sign + vv.x * (k + 1.5f), hv.y * 1.5f * sign + vv.y * (k + 1.5f), hv.x * 1.5f * sign + vv.x * (k + 2.5f), hv.y * 1.5f * sign + vv.y * (k + 2.5f), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));
                    for (k = 4; k < 8; k = k + 2) {
                        quad(sr, hv.x * 0.0f * sign + vv.x * (k + 0), hv.y * 0.0f * sign + vv.y * (k + 0), hv.x * 3.0f * sign + vv.x * (k + 3), hv.y * 3.0f * sign + vv.y * (k + 3), hv.x * 3.0f * sign + vv.x * (k + 4), hv.y * 3.0f * sign + vv.y * (k + 4), hv.x * 0.0f * sign + vv.x * (k + 1), hv.y * 0.0f * sign + vv.y * (k + 1));
                    }
                }

                // Turning both axes by the same angle moves the frame to the next leaf while
                // keeping the axes perpendicular and of length r.
                hv.rotate(leafAngle);
                vv.rotate(leafAngle);
            }

        }
    }
}
