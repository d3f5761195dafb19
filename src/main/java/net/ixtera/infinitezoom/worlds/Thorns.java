/*
 * Draws one repeating tile of four small and four larger "flowers" for a zooming world, in filled
 * triangles or in outlines when Config.simplifiedLines() is true. The constructor sets the world's
 * sizing and zoom fields, then fills zoomSteps with one ThornsStep per slot. Each step's draw
 * derives a grid unit from the world's element width and the current scale. It then places the
 * petals and leaves at four positions that are quarter-turn rotations of one another around the
 * origin, repeating the same shapes at each.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import net.ixtera.infinitezoom.Config;

/**
 * Draws a repeating pattern of "flowers", when drawn
 */
public class Thorns extends _World {

    /**
     * Sets the world's layout and zoom fields before building the steps; element_w of 6 gives the
     * unit size used by every step's draw.
     */
    public Thorns() {
        element_w = 6;
        element_h = 6;
        visiblesteps = 6;
        stepscale = 5f;
        angle = 0;
        startscale = 2f;
        tunnelshift = 0.80f;
        // The array length comes from the inherited length field, and each slot's step gets its
        // slot number i.
        zoomSteps = new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
            zoomSteps[i] = new ThornsStep(this, i);
        }
        zpos = 0;
    }


    /**
     * One zoom level of the pattern; it keeps no drawing state between calls, so all geometry is
     * recomputed from the scale passed to draw.
     */
    public class ThornsStep extends _Step {
        private float step;
        private float wallwidth;
        private float wallheight;

        public ThornsStep(_World w, int i) {
            super(w, i);
        }

        /**
         * Draws in a fixed order: backing block first (unless simplified), then all roses in c(2),
         * then all leaves in a colour picked by step parity, so leaves are drawn over petals. The
         * alpha argument is not read here.
         */
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            // With element_w 6 and scale 1: w = 6, ux = uy = 0.4, and mx = my = 1.2, which is
            // exactly 3 units. Every coordinate below is therefore a multiple of half a unit.
            float w = world.getElement_w() * scale;
            float uy = w / 15.0f;
            float ux = w / 15.0f;
            float mx = w / 5;
            float my = w / 5;
            // The filled block is skipped in outline mode, so only roses and leaves appear there.
            if (!Config.simplifiedLines()) {
                sr.setColor(c(1));
                // A 5×5-unit square centred on the origin, then four 1×2 notches hugging its
                // sides, each a quarter-turn of the previous one.
                sr.rect(-ux * 2.5f, -ux * 2.5f, ux * 5, ux * 5);
                sr.rect(-ux * 3.5f, ux * 0.5f, ux, ux * 2);
                sr.rect(-ux * 2.5f, -ux * 3.5f, ux * 2, ux);
                sr.rect(ux * 0.5f, ux * 2.5f, ux * 2, ux);
                sr.rect(ux * 2.5f, -ux * 2.5f, ux, ux * 2);
            }
            sr.setColor(c(2));
            // With mx = my = 3 units, the four inner roses sit at (-2.5, 4.5), (4.5, 2.5), (2.5,
            // -4.5) and (-4.5, -2.5) in units. Each is the previous one turned a quarter clockwise
            // about the origin.
            drawRose(sr, -mx + ux / 2f, my + 1.5f * uy, ux, uy);
            drawRose(sr, mx + 1.5f * ux, my - uy / 2f, ux, uy);
            drawRose(sr, mx - ux / 2f, -my - 1.5f * uy, ux, uy);
            drawRose(sr, -mx - 1.5f * ux, -my + uy / 2f, ux, uy);
            // The outer roses shift each inner point by 8 units along one axis and 1 along the
            // other, giving (-10.5, 5.5), (5.5, 10.5), (10.5, -5.5), (-5.5, -10.5). These keep the
            // same quarter-turn symmetry.
            drawRose(sr, -mx + ux / 2f - 8 * ux, my + 1.5f * uy + uy, ux, uy);
            drawRose(sr, mx + 1.5f * ux + ux, my - uy / 2f + 8 * uy, ux, uy);
            drawRose(sr, mx - ux / 2f + 8 * ux, -my - 1.5f * uy - uy, ux, uy);
            drawRose(sr, -mx - 1.5f * ux - ux, -my + uy / 2f - 8 * uy, ux, uy);
            // Adjacent zoom steps alternate between c(3) and c(4) for their leaves, so consecutive
            // nested tiles are told apart.
            if (index % 2 == 0) {
                sr.setColor(c(3));
            } else {
                sr.setColor(c(4));
            }
            // The leaf calls reuse the rose positions in the same order. The last argument (0 to
            // 3) names the quadrant, and the outline branch uses it to decide which closing
            // segments to draw.
            drawLeaves(sr, -mx + ux / 2f, my + 1.5f * uy, ux, uy, 0);
            drawLeaves(sr, mx + 1.5f * ux, my - uy / 2f, ux, uy, 1);
            drawLeaves(sr, mx - ux / 2f, -my - 1.5f * uy, ux, uy, 2);
            drawLeaves(sr, -mx - 1.5f * ux, -my + uy / 2f, ux, uy, 3);
            drawLongLeaves(sr, -mx + ux / 2f - 8 * ux, my + 1.5f * uy + uy, ux, uy, 0);
            drawLongLeaves(sr, mx + 1.5f * ux + ux, my - uy / 2f + 8 * uy, ux, uy, 1);
            drawLongLeaves(sr, mx - ux / 2f + 8 * ux, -my - 1.5f * uy - uy, ux, uy, 2);
            drawLongLeaves(sr, -mx - 1.5f * ux - ux, -my + uy / 2f - 8 * uy, ux, uy, 3);


        }

        /**
         * Builds a rose around (x, y) from two petal shapes and their point-mirror through (x, y),
         * obtained by negating ux and uy instead of repeating the coordinates.
         */
        private void drawRose(ShapeRenderer sr, float x, float y, float ux, float uy) {
            if (Config.simplifiedLines()) {
                // Each pass negates ux and uy, so the odd pass draws the mirror image of the
                // outline drawn on the even passes.
                for (int i = 0; i <= 2; i++) {
                    sr.line(x, y, x - ux, y + uy);
                    sr.line(x, y, x - 2 * ux, y);
                    sr.line(x - 3 * ux, y + uy, x - ux, y + uy);
                    sr.line(x - 3 * ux, y + uy, x - 2 * ux, y);
                    sr.line(x, y, x + ux, y + uy);
                    sr.line(x, y, x, y + 2 * uy);
                    sr.line(x, y + 2 * uy, x + ux, y + 3 * uy);
                    sr.line(x + ux, y + uy, x + ux, y + 3 * uy);
                    uy = -uy;
                    ux = -ux;
                }
            } else {
                // The signs are flipped after the first pair and flipped back before the last
                // pair. As a result, the first and last pairs use the caller's signs and the
                // middle four use the negated ones.
                sr.triangle(x, y, x - ux, y + uy, x - 2 * ux, y);
                sr.triangle(x - 3 * ux, y + uy, x - ux, y + uy, x - 2 * ux, y);
                ux = -ux;
                uy = -uy;
                sr.triangle(x, y, x - ux, y + uy, x - 2 * ux, y);
                sr.triangle(x - 3 * ux, y + uy, x - ux, y + uy, x - 2 * ux, y);
                sr.triangle(x, y, x, y + 2 * uy, x + ux, y + uy);
                sr.triangle(x, y + 2 * uy, x + ux, y + uy, x + ux, y + 3 * uy);
                ux = -ux;
                uy = -uy;
                sr.triangle(x, y, x, y + 2 * uy, x + ux, y + uy);
                sr.triangle(x, y + 2 * uy, x + ux, y + uy, x + ux, y + 3 * uy);
            }

        }

        /**
         * Draws an upper and a lower leaf group around (x, y), each with its point-mirror. The
         * quadrant number matters only in outline mode.
         */
        private void drawLeaves(ShapeRenderer sr, float x, float y, float ux, float uy, int no) {
            if (Config.simplifiedLines()) {
                for (int i = 0; i <= 1; i++) {
                    sr.line(x - ux, y + ux, x, y + 2 * uy);
                    sr.line(x - ux, y + ux, x - ux, y + 2 * uy);
                    sr.line(x, y + 2 * uy, x - ux, y + 3 * uy);

                    sr.line(x - ux, y + 2 * ux, x - 2 * ux, y + 2 * uy);
                    sr.line(x - 2 * ux, y + 3 * ux, x - ux, y + 3 * uy);
                    sr.line(x - 2 * ux, y + 2 * uy, x - 3 * ux, y + uy);
                    sr.line(x - 2 * ux, y + 3 * uy, x - 4 * ux, y + uy);
                    // The edge at y + uy is drawn once per leaf and only for quadrants 1 and 3.
                    // Quadrant 1 draws it on the mirrored pass, quadrant 3 on the first.
                    if (no == 1 && i == 1 || no == 3 && i == 0) {
                        sr.line(x - 4 * ux, y + uy, x - 3 * ux, y + uy);
                    }
                    sr.line(x - ux, y - uy, x - 2 * ux, y);
                    sr.line(x - 3 * ux, y - uy, x - 2 * ux, y);
                    sr.line(x - ux, y - uy, x - 2 * ux, y - uy);
                    sr.line(x - 3 * ux, y - uy, x - 3 * ux, y - 2 * uy);

                    sr.line(x - 2 * ux, y - 2 * uy, x - 2 * ux, y - uy);
                    sr.line(x - 2 * ux, y - 2 * uy, x - ux, y - 3 * uy);
                    sr.line(x - 3 * ux, y - 2 * uy, x - ux, y - 4 * uy);
                    // The same rule for the lower tip: quadrant 0 draws it on the mirrored pass,
                    // quadrant 2 on the first.
                    if (no == 0 && i == 1 || no == 2 && i == 0) {
                        sr.line(x - ux, y - 3 * uy, x - ux, y - 4 * uy);
                    }
                    ux = -ux;
                    uy = -uy;
                }
            } else {
                // Filled mode ignores the quadrant number; five triangles form the upper group,
                // then the sign flip draws its mirror.
                sr.triangle(x - ux, y + ux, x, y + 2 * uy, x - ux, y + 3 * uy);
                sr.triangle(x - ux, y + 2 * ux, x - ux, y + 3 * uy, x - 2 * ux, y + 2 * uy);
                sr.triangle(x - 2 * ux, y + 3 * ux, x - ux, y + 3 * uy, x - 2 * ux, y + 2 * uy);
                sr.triangle(x - 2 * ux, y + 2 * uy, x - 2 * ux, y + 3 * uy, x - 3 * ux, y + uy);
                sr.triangle(x - 2 * ux, y + 3 * uy, x - 3 * ux, y + uy, x - 4 * ux, y + uy);

                ux = -ux;
                uy = -uy;
                sr.triangle(x - ux, y + ux, x, y + 2 * uy, x - ux, y + 3 * uy);
                sr.triangle(x - ux, y + 2 * ux, x - ux, y + 3 * uy, x - 2 * ux, y + 2 * uy);
                sr.triangle(x - 2 * ux, y + 3 * ux, x - ux, y + 3 * uy, x - 2 * ux, y + 2 * uy);
                sr.triangle(x - 2 * ux, y + 2 * uy, x - 2 * ux, y + 3 * uy, x - 3 * ux, y + uy);
                sr.triangle(x - 2 * ux, y + 3 * uy, x - 3 * ux, y + uy, x - 4 * ux, y + uy);


                // The lower group starts while ux and uy are still negated from the previous flip,
                // so its mirror is drawn first. The following flip then restores the caller's
                // signs; both orientations still get drawn.
                sr.triangle(x - ux, y - uy, x - 3 * ux, y - uy, x - 2 * ux, y);
                sr.triangle(x - 3 * ux, y - uy, x - 2 * ux, y - uy, x - 3 * ux, y - 2 * uy);
                sr.triangle(x - 2 * ux, y - 2 * uy, x - 2 * ux, y - uy, x - 3 * ux, y - 2 * uy);
                sr.triangle(x - 2 * ux, y - 2 * uy, x - 3 * ux, y - 2 * uy, x - ux, y - 3 * uy);
                sr.triangle(x - 3 * ux, y - 2 * uy, x - ux, y - 3 * uy, x - ux, y - 4 * uy);
                ux = -ux;
                uy = -uy;
                sr.triangle(x - ux, y - uy, x - 3 * ux, y - uy, x - 2 * ux, y);
                sr.triangle(x - 3 * ux, y - uy, x - 2 * ux, y - uy, x - 3 * ux, y - 2 * uy);
                sr.triangle(x - 2 * ux, y - 2 * uy, x - 2 * ux, y - uy, x - 3 * ux, y - 2 * uy);
                sr.triangle(x - 2 * ux, y - 2 * uy, x - 3 * ux, y - 2 * uy, x - ux, y - 3 * uy);
                sr.triangle(x - 3 * ux, y - 2 * uy, x - ux, y - 3 * uy, x - ux, y - 4 * uy);
            }
        }

        /**
         * Same layout as drawLeaves, but the outer tips reach 5 units out, to (x - 5ux, y) and (x,
         * y - 5uy) instead of 4. These are used for the outer, larger flowers.
         */
        private void drawLongLeaves(ShapeRenderer sr, float x, float y, float ux, float uy, int no) {
            if (Config.simplifiedLines()) {
                for (int i = 0; i <= 1; i++) {
                    sr.line(x - ux, y + ux, x, y + 2 * uy);
                    sr.line(x - ux, y + ux, x - ux, y + 2 * uy);
                    sr.line(x, y + 2 * uy, x - ux, y + 3 * uy);

                    sr.line(x - ux, y + 2 * ux, x - 2 * ux, y + 2 * uy);
                    sr.line(x - 2 * ux, y + 3 * ux, x - ux, y + 3 * uy);
                    sr.line(x - 2 * ux, y + 2 * uy, x - 4 * ux, y);
                    sr.line(x - 2 * ux, y + 3 * uy, x - 5 * ux, y);
                    // The tip edge is skipped only for quadrant 0 on the mirrored pass and
                    // quadrant 2 on the first pass. It is drawn in every other case.
                    if ((no != 0 || i == 0) && (no != 2 || i == 1)) {
                        sr.line(x - 4 * ux, y, x - 5 * ux, y);
                    }
                    sr.line(x - ux, y - uy, x - 2 * ux, y);
                    sr.line(x - 3 * ux, y - uy, x - 2 * ux, y);
                    sr.line(x - ux, y - uy, x - 2 * ux, y - uy);
                    sr.line(x - 3 * ux, y - uy, x - 3 * ux, y - 2 * uy);

                    sr.line(x - 2 * ux, y - 2 * uy, x - 2 * ux, y - uy);
                    sr.line(x - 2 * ux, y - 2 * uy, x, y - 4 * uy);
                    sr.line(x - 3 * ux, y - 2 * uy, x, y - 5 * uy);

                    // The lower tip edge is skipped only for quadrant 1 on the first pass and
                    // quadrant 3 on the mirrored pass.
                    if ((no != 1 || i == 1) && (no != 3 || i == 0)) {
                        sr.line(x, y - 4 * uy, x, y - 5 * uy);
                    }

                    ux = -ux;
                    uy = -uy;
                }
            } else {
                sr.triangle(x - ux, y + ux, x, y + 2 * uy, x - ux, y + 3 * uy);
                sr.triangle(x - ux, y + 2 * ux, x - ux, y + 3 * uy, x - 2 * ux, y + 2 * uy);
                sr.triangle(x - 2 * ux, y + 3 * ux, x - ux, y + 3 * uy, x - 2 * ux, y + 2 * uy);
                sr.triangle(x - 2 * ux, y + 2 * uy, x - 2 * ux, y + 3 * uy, x - 4 * ux, y);
                sr.triangle(x - 2 * ux, y + 3 * uy, x - 4 * ux, y, x - 5 * ux, y);

                ux = -ux;
                uy = -uy;
                sr.triangle(x - ux, y + ux, x, y + 2 * uy, x - ux, y + 3 * uy);
                sr.triangle(x - ux, y + 2 * ux, x - ux, y + 3 * uy, x - 2 * ux, y + 2 * uy);
                sr.triangle(x - 2 * ux, y + 3 * ux, x - ux, y + 3 * uy, x - 2 * ux, y + 2 * uy);
                sr.triangle(x - 2 * ux, y + 2 * uy, x - 2 * ux, y + 3 * uy, x - 4 * ux, y);
                sr.triangle(x - 2 * ux, y + 3 * uy, x - 4 * ux, y, x - 5 * ux, y);


                // As in drawLeaves, this lower group runs with the negated signs left by the flip
                // above, and the flip below restores them for its mirror.
                sr.triangle(x - ux, y - uy, x - 3 * ux, y - uy, x - 2 * ux, y);
                sr.triangle(x - 3 * ux, y - uy, x - 2 * ux, y - uy, x - 3 * ux, y - 2 * uy);
                sr.triangle(x - 2 * ux, y - 2 * uy, x - 2 * ux, y - uy, x - 3 * ux, y - 2 * uy);
                sr.triangle(x - 2 * ux, y - 2 * uy, x - 3 * ux, y - 2 * uy, x, y - 4 * uy);
                sr.triangle(x - 3 * ux, y - 2 * uy, x, y - 4 * uy, x, y - 5 * uy);


                ux = -ux;
                uy = -uy;
                sr.triangle(x - ux, y - uy, x - 3 * ux, y - uy, x - 2 * ux, y);
                sr.triangle(x - 3 * ux, y - uy, x - 2 * ux, y - uy, x - 3 * ux, y - 2 * uy);
                sr.triangle(x - 2 * ux, y - 2 * uy, x - 2 * ux, y - uy, x - 3 * ux, y - 2 * uy);
                sr.triangle(x - 2 * ux, y - 2 * uy, x - 3 * ux, y - 2 * uy, x, y - 4 * uy);
                sr.triangle(x - 3 * ux, y - 2 * uy, x, y - 4 * uy, x, y - 5 * uy);


            }
        }

    }
}
