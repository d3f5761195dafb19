/*
 * Draws a sun-like disc for one zoom step: 32 C4 wedges meeting at the origin, edged by a
 * two-colour ring in C1 and C2. render reads the colours that setup caches and opens and closes
 * its own Filled batch.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class SunStep extends _Step {

    private Color COLOR2;
    private Color COLOR1;
    private Color COLOR3;
    private Color COLOR4;
    Color c1;
    Color c2;
    Color c3;
    Color c4;

    int cells = 32;
    /**
     * p is fixed from cells when the object is built (−11.25° for 32 cells), so changing cells
     * alone would not change the angle.
     */
    float p = -360f / cells;


    public SunStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {

        COLOR1 = world.getC1();
        COLOR2 = world.getC2();
        COLOR3 = world.getC3();
        COLOR4 = world.getC4();

    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {

        if (alpha < 1.0f) {
            c2 = COLOR2.cpy();
            c1 = COLOR1.cpy();
            c3 = COLOR3.cpy();
            c4 = COLOR4.cpy();

            c2.a = c1.a = c3.a = c4.a = alpha;
        } else {
            c2 = COLOR2;
            c1 = COLOR1;
            c3 = COLOR3;
            c4 = COLOR4;
        }


        float r = (world.getElement_w() * scale) / 2;
        // Ring thickness shrinks as world.scale() grows: with a world scale of 4, the inner radius
        // is 0.75 r.
        float d = r / world.scale();

        Vector2 ov1 = new Vector2(0, r);
        Vector2 ov2 = ov1.cpy().rotate(p);


        Vector2 iv1 = new Vector2(0, r - d);
        Vector2 iv2 = iv1.cpy().rotate(p);

        sr.begin(ShapeRenderer.ShapeType.Filled);
        for (int i = 0; i < cells; i++) {

            sr.setColor(c4);
            sr.triangle(ov1.x, ov1.y,
                    ov2.x, ov2.y,
                    0, 0);

            sr.setColor(c1);
            // Both ring triangles share the inner edge iv1–iv2. They reach the outer points ov2
            // and ov1, and c2 is painted last.
            sr.triangle(ov2.x, ov2.y, iv2.x, iv2.y, iv1.x, iv1.y);

            sr.setColor(c2);
            sr.triangle(ov1.x, ov1.y, iv2.x, iv2.y, iv1.x, iv1.y);

            // Rotating all four vectors by p walks them clockwise, and 32 steps of 11.25° bring
            // them back to the start.
            ov1.rotate(p);
            ov2.rotate(p);
            iv1.rotate(p);
            iv2.rotate(p);
        }
        sr.end();

    }

}
