/*
 * Draws one zoom level of a world made of a notched central block ringed by eight swirls, in
 * filled shapes or in outlines depending on Config. The constructor sets the world's sizing and
 * zoom fields and fills zoomSteps with one TidalStep per slot. Each step derives a single unit u
 * from the element width and scale. It sizes the block and the swirls from that unit, so both grow
 * together as the scale changes.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import net.ixtera.infinitezoom.Config;

/**
 * Draws a ring of eight swirls around a notched central square.
 */
public class Tidal extends _World {

    /**
     * Same structure as the other worlds, but with a 45-degree angle, seven visible steps and a
     * zoom factor of 3 between steps.
     */
    public Tidal() {
        element_w = 6;
        element_h = 6;
        visiblesteps = 7;
        stepscale = 3f;
        angle = 45;
        startscale = 2f;
        tunnelshift = 0.80f;
        zoomSteps = new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
            zoomSteps[i] = new TidalStep(this, i);
        }
        zpos = 0;
    }


    public class TidalStep extends _Step {
        private float step;
        private float wallwidth;
        private float wallheight;

        public TidalStep(_World w, int i) {
            super(w, i);
        }

        /**
         * Like Thorns, the alpha argument is not read; all shapes scale only through w.
         */
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            // With element_w 6 and scale 1: w = 6, m = 2 and u = 1/3, so m is 6 units.
            float w = world.getElement_w() * scale;
            float mh = w / 6;
            float m = mh * 2;
            float u = m / 6;

            // The tunnel style colours the centre with c(3) instead of c(1). The lines style skips
            // the centre entirely.
            if (Config.style == Config.TUNNEL) {
                sr.setColor(c(3));
            } else {
                sr.setColor(c(1));
            }
            if (Config.style != Config.LINES) {
                // rb = m/2 + 2u = 5 units, making the central square 10 units wide. The four 2×3
                // notches then stick out from the middle of each side.
                float rb = ((m / 2) + u * 2);
                sr.rect(-rb, -rb, rb * 2, rb * 2);
                sr.rect(-rb - u * 2, 0, u * 2, u * 3);
                sr.rect(rb, -u * 3, u * 2, u * 3);
                sr.rect(0, rb, u * 3, u * 2);
                sr.rect(-u * 3, -rb - u * 2, u * 3, u * 2);

                // Corner pieces: each corner gets a 2×2 square and a 1×1 square touching the
                // block's edge.
                sr.rect(-rb, rb, u * 2, u * 2);
                sr.rect(-rb - u, rb + u, u, u);
                sr.rect(rb, rb - u * 2, u * 2, u * 2);
                sr.rect(rb + u, rb, u, u);

                sr.rect(-rb - u * 2, -rb, u * 2, u * 2);
                sr.rect(-rb - u * 2, -rb - u, u, u);
                sr.rect(rb - u * 2, -rb - u * 2, u * 2, u * 2);
                sr.rect(rb, -rb - u * 2, u, u);
            }
            // Eight swirls sit on a 3×3 grid with spacing m around the empty centre. Each is given
            // w/3 as its width, so its internal unit equals this method's u.
            sr.setColor(c(2));
            drawSwirl(sr, -m, 0, w / 3);
            drawSwirl(sr, m, 0, w / 3);

            drawSwirl(sr, 0, m, w / 3);
            drawSwirl(sr, 0, -m, w / 3);

            drawSwirl(sr, -m, -m, w / 3);
            drawSwirl(sr, m, m, w / 3);
            drawSwirl(sr, -m, m, w / 3);
            drawSwirl(sr, m, -m, w / 3);

        }

        /**
         * Builds a swirl of four hooked arms radiating from (x, y). Each arm reaches 3 units out.
         */
        private void drawSwirl(ShapeRenderer sr, float x, float y, float w) {
            float u = w / 6;
            if (Config.simplifiedLines()) {

                // Each pass draws the up-left and up-right arms, then negates u so the second pass
                // draws their point-mirror.
                for (int i = 0; i <= 1; i++) {
                    sr.line(x, y, x - u, y);
                    sr.line(x, y, x - u, y + u);
                    sr.line(x - u, y, x - 2 * u, y + u);
                    sr.line(x - 2 * u, y + u, x - 2 * u, y + 2 * u);
                    sr.line(x - u, y + u, x - u, y + 2 * u);

                    sr.line(x - 2 * u, y + 2 * u, x - u, y + 3 * u);
                    sr.line(x - u, y + 2 * u, 0 + x, y + 3 * u);
                    sr.line(x - u, y + 3 * u, 0 + x, y + 3 * u);

                    sr.line(x, y, x + u, y + u);
                    sr.line(x, y, x, y + u);
                    sr.line(x, y + u, x + u, y + 2 * u);
                    sr.line(x + u, y + u, 2 * u + x, y + u);

                    sr.line(x + u, y + 2 * u, 2 * u + x, y + 2 * u);
                    sr.line(2 * u + x, y + 2 * u, 3 * u + x, y + u);
                    sr.line(2 * u + x, y + u, 3 * u + x, y);
                    sr.line(3 * u + x, y + u, 3 * u + x, y);
                    u = -u;

                }
            } else {
                // Filled mode writes each of the four arms out with explicit signs: up-left, its
                // mirror down-right, up-right, its mirror down-left. Each arm is two triangles, a
                // unit square and two more triangles.
                sr.triangle(x, y, x - u, y, x - u, y + u);
                sr.triangle(x - u, y, x - u, y + u, x - 2 * u, y + u);
                sr.rect(x - 2 * u, y + u, u, u);

                sr.triangle(x - 2 * u, y + 2 * u, x - u, y + 2 * u, x - u, y + 3 * u);
                sr.triangle(x - u, y + 2 * u, x - u, y + 3 * u, 0 + x, y + 3 * u);

                sr.triangle(x, y, x + u, y + 0, x + u, y - u);
                sr.triangle(x + u, y + 0, x + u, y - u, x + 2 * u, y - u);
                sr.rect(x + u, y - 2 * u, u, u);

                sr.triangle(x + u, y - 2 * u, x + 2 * u, y - 2 * u, x + u, y - 3 * u);
                sr.triangle(x + u, y - 2 * u, x + u, y - 3 * u, x, y - 3 * u);

                sr.triangle(x, y, x, y + u, x + u, y + u);
                sr.triangle(x, y + u, x + u, y + u, x + u, y + 2 * u);
                sr.rect(x + u, y + u, u, u);

                sr.triangle(x + 2 * u, y + u, x + 2 * u, y + 2 * u, x + 3 * u, y + u);
                sr.triangle(x + 2 * u, y + u, x + 3 * u, y + u, x + 3 * u, y);

                sr.triangle(x, y, x, y - u, x - u, y - u);
                sr.triangle(x, y - u, x - u, y - u, x - u, y - 2 * u);
                sr.rect(x - 2 * u, y - 2 * u, u, u);

                sr.triangle(x - 2 * u, y - u, x - 2 * u, y - 2 * u, x - 3 * u, y - u);
                sr.triangle(x - 2 * u, y - u, x - 3 * u, y - u, x - 3 * u, y);
            }
        }
    }
}
