/*
 * Draws each zoom step as an outer disc of 80 thin wedges in colour bands, plus eight half-discs
 * set just inside its rim. The constructor sets the inherited world parameters and fills zoomSteps
 * with one ShakeStep per slot. Odd and even steps differ in three ways: the start angle of the
 * half-discs, the sense of a 0.1 degree wedge offset, and the colour rotation. Consecutive steps
 * therefore alternate. Config.simplifiedLines() swaps each filled wedge for its outer chord.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class ShakeOld extends _World {

    public ShakeOld() {

        element_w = 8;
        element_h = 8;

        visiblesteps = 8;
        stepscale = 2.2f;
        startscale = 0.7f;

        angle = 0;
        tunnelshift = 1.2f;

        zoomSteps = new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
            zoomSteps[i] = new ShakeStep(this, i);
        }
        zpos = 0;
    }

    public class ShakeStep extends _Step {

        public ShakeStep(_World w, int i) {
            super(w, i);
        }

        @Override
        public void draw(ShapeRenderer sr, float scale, float alpha) {

            //horizontals
            int small_cells = 32;
            float s_p = -360f / small_cells;

            //segments
            int segs = 8;
            float segR = 360f / segs;

            //verticals
            int cells = segs * 10;
            float p = -360f / cells;


            float r = world.getElement_w() * scale / 2f;
            // r_small is half the gap between r and r / world.scale(); if world.scale() returned 2
            // and r were 4, the gap is 2 and r_small is 1, so sp at radius r - r_small = 3 puts
            // each small circle flush with the outer rim.
            float r_small = (r - (1f / world.scale()) * r) / 2f;

            Vector2 sp = new Vector2(0, r-r_small);
            if(index%2==1) sp.rotate(-segR);

            float angleOffset=0;
            if(index%2==1) angleOffset = 0.1f;
            else angleOffset = -0.1f;
            for (int i = 0; i < cells; i++) {
                // Integer division groups the wedges in tens, giving eight bands that cycle
                // through c(4), c(3), c(2), c(1), and odd steps start one colour later; for
                // example, index 1 and wedge 25 give (1 + 2) % 4 = 3, which selects c(1).
                switch ((index%2+i / 10)%4){
                    case 0:
                        sr.setColor(c(4));
                        break;
                    case 1:
                        sr.setColor(c(3));
                        break;
                    case 2:
                        sr.setColor(c(2));
                        break;
                    case 3:
                        sr.setColor(c(1));
                        break;
                }
                Vector2 ov1 = new Vector2(0,r).rotate(i*p + angleOffset);
                Vector2 ov2 = new Vector2(0,r).rotate((i+1)*p + angleOffset);

                if(Config.simplifiedLines()) sr.line(ov1.x,ov1.y,ov2.x,ov2.y);
                else sr.triangle(ov1.x, ov1.y, ov2.x, ov2.y, 0,0);
            }

            //segs
            for(int c=0; c<segs; c++) {
                // The int loop variable c does not hide the method c(...), because Java keeps
                // variable and method names apart.
                switch ((index % 2 + c) % 4) {
                    case 0:
                        sr.setColor(c(1));
                        break;
                    case 1:
                        sr.setColor(c(2));
                        break;
                    case 2:
                        sr.setColor(c(3));
                        break;
                    case 3:
                        sr.setColor(c(4));
                        break;
                }

                if (index % 2 == 0) {
                    Vector2 ov1 = new Vector2(0, r_small).rotate(c * segR);
                    Vector2 ov2 = ov1.cpy().rotate(s_p);
                    // Sixteen of the 32 small cells of -11.25 degrees span 180 degrees, so each
                    // segment draws a half-disc of radius r_small around sp.
                    for (int i = 0; i < 16; i++) {
                        if(Config.simplifiedLines()) sr.line(sp.x + ov1.x, sp.y + ov1.y, sp.x + ov2.x, sp.y + ov2.y);
                        else sr.triangle(sp.x + ov1.x, sp.y + ov1.y, sp.x + ov2.x, sp.y + ov2.y, sp.x, sp.y);
                        ov1.rotate(s_p);
                        ov2.rotate(s_p);
                    }
                } else {
                    // Odd steps start each half-disc 135 degrees further round than even ones.
                    Vector2 ov1 = new Vector2(0, r_small).rotate(c * segR +180f-segR);
                    Vector2 ov2 = ov1.cpy().rotate(s_p);
                    for (int i = 0; i < 16; i++) {
                        if(Config.simplifiedLines()) sr.line(sp.x + ov1.x, sp.y + ov1.y, sp.x + ov2.x, sp.y + ov2.y);
                        else sr.triangle(sp.x + ov1.x, sp.y + ov1.y, sp.x + ov2.x, sp.y + ov2.y, sp.x, sp.y);
                        ov1.rotate(s_p);
                        ov2.rotate(s_p);
                    }
                }
                // Moves the half-disc centre 45 degrees around the origin to the next segment.
                sp.rotate(segR);
            }

        }
    }
}
