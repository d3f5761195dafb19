/*
 * Draws a triangle of four triangles, sized from the world's element width times scale and filled
 * with four of the world's five colours, inside one Filled ShapeRenderer batch. setup stores the
 * world colours, and render fades copies when alpha is below 1. render then builds three vectors
 * 120 degrees apart and draws the middle and three corner groups from their sums.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class TriadStep extends _Step {
    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;
    private Color COLOR5;

    public TriadStep(_World parent, int index) {
        super(parent, index);
    }

    Color c1, c2, c3, c4, c5;

    /**
     * render reads these fields, so this must run before the first render call.
     */
    public void setup() {
        COLOR3 = world.getC3();
        COLOR2 = world.getC2();
        COLOR1 = world.getC1();
        COLOR4 = world.getC4();
        COLOR5 = world.getC5();
    }

    public void render(ShapeRenderer sr, float scale, float alpha) {
        if (alpha < 1) {
            c2 = COLOR2.cpy();
            c1 = COLOR1.cpy();
            c3 = COLOR3.cpy();
            // c4 takes COLOR5 and c5 takes COLOR4, swapped in both branches.
            c4 = COLOR5.cpy();
            c5 = COLOR4.cpy();
            c2.a = alpha;
            c1.a = alpha;
            c3.a = alpha;
            c4.a = alpha;
            c5.a = alpha;
        } else {
            c2 = COLOR2;
            c1 = COLOR1;
            c3 = COLOR3;
            c4 = COLOR5;
            c5 = COLOR4;
        }
        float half = world.getElement_w() * scale / 2;



        // With half 50, V1 is (0, -50), and after the counter-clockwise rotations V2 is about
        // (43.3, 25) and V3 about (-43.3, 25).
        Vector2 V1 = new Vector2(0, -half);
        Vector2 V2 = V1.cpy().rotate(120);
        Vector2 V3 = V1.cpy().rotate(240);

        float x, y;
        sr.begin(ShapeRenderer.ShapeType.Filled);

        sr.setColor(c5);
        // Negating the vectors gives the middle triangle (0, 50), (-43.3, -25), (43.3, -25).
        sr.triangle(-V1.x, -V1.y, -V2.x, -V2.y, -V3.x, -V3.y);
        // Each corner block starts at the tip of one vector and adds pairs of vectors, filling the
        // triangles around that corner in c1, c2 and c4.
        x = V3.x;
        y = V3.y;
        sr.setColor(c1);
        sr.triangle(x, y, x + V3.x, y + V3.y, x + V2.x, y + V2.y);
        sr.setColor(c2);
        sr.triangle(x, y, x + V3.x, y + V3.y, x + V1.x, y + V1.y);
        sr.setColor(c4);
        sr.triangle(x, y, x + V2.x, y + V2.y, x + V1.x, y + V1.y);


        x = V2.x;
        y = V2.y;
        sr.setColor(c1);
        sr.triangle(x, y, x + V3.x, y + V3.y, x + V2.x, y + V2.y);
        sr.setColor(c2);
        sr.triangle(x, y, x + V3.x, y + V3.y, x + V1.x, y + V1.y);
        sr.setColor(c4);
        sr.triangle(x, y, x + V2.x, y + V2.y, x + V1.x, y + V1.y);

        x = V1.x;
        y = V1.y;
        sr.setColor(c1);
        sr.triangle(x, y, x + V3.x, y + V3.y, x + V2.x, y + V2.y);
        sr.setColor(c2);
        sr.triangle(x, y, x + V3.x, y + V3.y, x + V1.x, y + V1.y);
        sr.setColor(c4);
        sr.triangle(x, y, x + V2.x, y + V2.y, x + V1.x, y + V1.y);

        sr.end();
    }
}
