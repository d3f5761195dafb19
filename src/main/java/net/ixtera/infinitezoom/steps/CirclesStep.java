/*
 * Draws four concentric filled discs, each a 36-triangle fan around the origin, in colors that
 * setup caches from the world; setup must run before render. The discs are painted largest first,
 * so each smaller one covers the centre of the one before.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class CirclesStep extends _Step {

    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;

    Color c1, c2, c3, c4;

    public CirclesStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {

        // The world's C1 and C3 are stored crosswise, so the outermost disc uses C3 and the third
        // disc uses C1.
        COLOR3 = world.getC1();
        COLOR2 = world.getC2();
        COLOR1 = world.getC3();
        COLOR4 = world.getC4();

    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {

        // Faded draws work on copies, so setting the alpha never alters the cached colors; at
        // alpha 1 or above the cached instances are used directly.
        if (alpha < 1f) {
            c2 = COLOR2.cpy();
            c1 = COLOR1.cpy();
            c3 = COLOR3.cpy();
            c4 = COLOR4.cpy();

            c2.a = alpha;
            c1.a = alpha;
            c3.a = alpha;
            c4.a = alpha;
        } else {
            c2 = COLOR2;
            c1 = COLOR1;
            c3 = COLOR3;
            c4 = COLOR4;
        }

        float step_w = world.getElement_w() * scale;
        sr.begin(ShapeRenderer.ShapeType.Filled);

        float r1, r2, r3, r4;
        r1 = step_w/2;
        // Sets the ring width. For example, r1 = 100 and world.scale() = 2 give rs = 12.5 and
        // radii 100, 87.5, 75 and 62.5, so a larger world scale makes thinner rings.
        float rs = r1 / world.scale() / 4;

        r2 = r1 - rs;
        r3 = r1 - rs*2;
        r4 = r1 - rs*3;

        int s = 36;
        float step = 360f/s;
        Vector2 v1 = new Vector2(0, r1);
        Vector2 v1r = new Vector2(0, r1).rotate(step);

        Vector2 v2 = new Vector2(0, r2);
        Vector2 v2r = new Vector2(0, r2).rotate(step);

        Vector2 v3 = new Vector2(0, r3);
        Vector2 v3r = new Vector2(0, r3).rotate(step);

        Vector2 v4 = new Vector2(0, r4);
        Vector2 v4r = new Vector2(0, r4).rotate(step);

        sr.setColor(c1);

        // Each pass fills the slice between two rim points 10 degrees apart and then turns both
        // points, so 36 passes close the circle.
        for (int i=0;i<s;i++) {
            sr.triangle(v1.x, v1.y, v1r.x, v1r.y, 0, 0);
            v1.rotate(step);
            v1r.rotate(step);
        }

        sr.setColor(c2);

        for (int i=0;i<s;i++) {
            sr.triangle(v2.x, v2.y, v2r.x, v2r.y, 0, 0);
            v2.rotate(step);
            v2r.rotate(step);
        }

        sr.setColor(c3);

        for (int i=0;i<s;i++) {
            sr.triangle(v3.x, v3.y, v3r.x, v3r.y, 0, 0);
            v3.rotate(step);
            v3r.rotate(step);
        }

        sr.setColor(c4);

        for (int i=0;i<s;i++) {
            sr.triangle(v4.x, v4.y, v4r.x, v4r.y, 0, 0);
            v4.rotate(step);
            v4r.rotate(step);
        }

        sr.end();

    }


}
