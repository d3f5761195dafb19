/*
 * Defines a zoom world whose steps each draw a 32-segment sun: a fan of triangles to the centre
 * plus a ring of rays between an outer and an inner circle. The constructor fills zoomSteps with
 * one SunStep per index. Each draw computes the first segment's points and then rotates them
 * segment by segment. Config.style LINES traces the segment outlines, and other styles fill
 * triangles.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Sun extends _World {

    public Sun(){
        element_w =  8;
        element_h = 8;
        visiblesteps = 9;
        stepscale = 2;
        startscale = 2f;
        angle = 5;
        zoomSteps = new _Step[length];
        for (int i = 0 ; i < zoomSteps.length; i++){
            zoomSteps[i] = new SunStep(this, i);
        }
        zpos = 0;
    }

    public class SunStep extends _Step{
        int cells = 32;
        float p = -360f/cells;
        public SunStep(_World w, int i) {
            super(w, i);
        }


        @Override
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            float r = world.getElement_w() * scale / 2;
            // Ring depth shrinks as world.scale() grows; for example, r 8 with a scale of 4 gives
            // d 2, putting the inner points at radius 6.
            float d = r / world.scale();
            Vector2 ov1 = new Vector2(0, r);
            Vector2 ov2 = ov1.cpy().rotate(p);
            Vector2 iv1 = new Vector2(0, r - d);
            Vector2 iv2 = iv1.cpy().rotate(p);
            Vector2 isp = new Vector2(); // intersection point

            // In lines style the crossing of the diagonals ov1-iv2 and ov2-iv1 is found once;
            // because it is rotated with the other points, it stays correct for every segment.
            if (Config.style == Config.LINES) {
                Intersector.intersectSegments(ov1, iv2, ov2, iv1, isp);
            }

            for (int i = 0; i < cells; i++){
                if (Config.style == Config.LINES) {
                    sr.setColor(c(2));
                    sr.line(ov1.x, ov1.y, ov2.x, ov2.y);
                    sr.setColor(c(3));
                    sr.line(ov1.x, ov1.y, iv1.x, iv1.y);
                    sr.line(ov1.x, ov1.y, iv2.x, iv2.y);
                    sr.setColor(c(1));
                    sr.line(ov2.x, ov2.y, isp.x, isp.y);
                    sr.setColor(c(4));
                    sr.line(iv1.x, iv1.y, isp.x, isp.y);
                } else {
                    sr.setColor(c(2));
                    // The outer chord's triangle to the origin comes first. The two ring triangles
                    // share the inner chord, and the c(1) one is drawn last, so it covers the c(3)
                    // one where they overlap.
                    sr.triangle(ov1.x, ov1.y, ov2.x, ov2.y, 0, 0);
                    sr.setColor(c(3));
                    sr.triangle(ov2.x, ov2.y, iv2.x, iv2.y, iv1.x, iv1.y);
                    sr.setColor(c(1));
                    sr.triangle(ov1.x, ov1.y, iv2.x, iv2.y, iv1.x, iv1.y);
                }

                // All five points turn by the same angle, keeping the segment's shape while moving
                // it to the next slot.
                ov1.rotate(p);
                ov2.rotate(p);
                iv1.rotate(p);
                iv2.rotate(p);
                isp.rotate(p);
            }

        }
    }
}
