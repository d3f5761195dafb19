/*
 * Draws each zoom step as four nested equilateral triangles centred on the origin, each smaller
 * and turned further than the last, alternating between c(1) and c(2); the constructor sets the
 * inherited world parameters and fills zoomSteps with one TriangleStep per slot.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class RotatedTriangles extends _World {

    public RotatedTriangles() {

        element_w = 8;
        element_h = 8;

        visiblesteps = 11;
        stepscale = 3f;
        startscale = 2f;

        angle = 90;
        tunnelshift = 0.6f;

        zoomSteps = new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
            zoomSteps[i] = new TriangleStep(this, i);
        }
        zpos = 0;

    }

    public class TriangleStep extends _Step {

        public TriangleStep(_World w, int i) {
            super(w, i);
        }

        @Override
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            float r = world.getElement_w() * scale / 2f;
            int tria = 4;
            for (int i = 0; i < tria; i++) {
                float s = i / (float) tria;
                // The radius shrinks before the first triangle, so even the largest has
                // circumradius 0.76 of half the element width; with element_w 8 and scale 1 the
                // radii are 3.04, 2.31, 1.76 and 1.33, turned 0, 11.25, 22.5 and 33.75 degrees.
                r *= 0.76f;
                Vector2 v1 = new Vector2(r, 0).rotate(45 * s);
                Vector2 v2 = v1.cpy().rotate(120);
                Vector2 v3 = v2.cpy().rotate(120);
                if (i % 2 == 0) sr.setColor(c(1));
                else sr.setColor(c(2));
                sr.triangle(v1.x, v1.y, v2.x, v2.y, v3.x, v3.y);
            }
        }
    }
}
