/*
 * Draws each zoom step as two spiral bands of 24 wedges that wind once round the origin while
 * shrinking, with colours blended toward those of the next step; the constructor sets the
 * inherited world parameters and fills zoomSteps with one SpiralStep per slot.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Spiral extends _World {

    public Spiral() {

        element_w = 8;
        element_h = 8;

        visiblesteps = 12;
        stepscale = 2f;
        startscale = 2.6f;
        tunnelshift = 0.8f;
        angle = 180;

        zoomSteps = new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
            zoomSteps[i] = new SpiralStep(this, i);
        }

        zpos = 0;

    }

    public class SpiralStep extends _Step {

        int cells = 24;
        float p = -360f / cells;

        public SpiralStep(_World w, int i) {
            super(w, i);
        }

        @Override
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            float r = world.getElement_w() * scale / 2f;

            // Over the 24 cells the outer radius falls by d, from r to r / world.scale(), and the
            // inner radius falls from mr to mr / world.scale(); with world.scale() 2 and r 4, that
            // is 4 to 2 outside and about 2.82 to 1.41 inside.
            float d = (r - (1f / world.scale()) * r);
            float mr = r - d / 1.7f;
            float m = (mr - (1f / world.scale()) * mr);

            Color c1t= getNext().c(1);
            Color c2t= getNext().c(2);
            Color c3t= getNext().c(3);
            Color c4t= getNext().c(4);

            for (int i = 0; i < cells; i++) {
                float ladd = d/cells*i;
                float radd = d/cells*(i+1);
                float mladd = m/cells*i;
                float mradd = m/cells*(i+1);
                // rotate(-p*i) turns 15 degrees per cell, so the 24 cells close one full turn.
                Vector2 ov1 = new Vector2(0,r-ladd).rotate(-p*i);
                Vector2 ov2 = new Vector2(0,r-radd).rotate(-p*(i+1));
                Vector2 iv1 = new Vector2(0,mr-mladd).rotate(-p*i);
                Vector2 iv2 = new Vector2(0,mr-mradd).rotate(-p*(i+1));

                // t runs from 0 to 23/24 and never reaches 1; cpy() is needed because lerp changes
                // the Color it is called on, and without it the value c() returned would be
                // altered.
                float t;
                if(i==0)t=0;
                else t=i/(float)cells;

                if(i%2==0) sr.setColor(c(2).cpy().lerp(c2t, t));
                else sr.setColor(c(3).cpy().lerp(c3t, t));

                // Line mode is picked by Config.style here, not by Config.simplifiedLines(), and
                // it draws only the outer edge of each wedge.
                if (Config.style == Config.LINES)
                    sr.line(ov1.x,ov1.y,ov2.x,ov2.y);
                else
                    sr.triangle(ov1.x, ov1.y, ov2.x, ov2.y, 0,0);

                if(i%2==0) sr.setColor(c(4).cpy().lerp(c4t, t));
                else sr.setColor(c(1).cpy().lerp(c1t, t));

                if (Config.style == Config.LINES)
                    sr.line(iv1.x,iv1.y,iv2.x,iv2.y);
                else
                    sr.triangle(iv1.x, iv1.y, iv2.x, iv2.y, 0,0);
            }
        }
    }
}
