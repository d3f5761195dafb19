/*
 * Draws one frame as two nested spiral fans of 32 wedges each, every wedge stepping 11.25 degrees
 * clockwise while its outer radius shrinks. After a full turn the outer spiral ends at r /
 * world.scale(). The inner spiral starts halfway into that gap and ends at its own scaled radius.
 * setup caches four colours and must run before render.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

/**
 * Draw Step of fractal world
 */
public class SpiralStep extends _Step {

    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;

    /**
     * With an even count, the colours chosen by i % 2 still alternate across the seam between the
     * last wedge and the first.
     */
    int cells = 32; //even
    float p = -360f / cells;

    public SpiralStep(_World w, int i) {
        super(w, i);
    }

    @Override
    public void setup() {
        COLOR1 = world.getC1();
        COLOR2 = world.getC2();
        COLOR3 = world.getC3();
        COLOR4 = world.getC4();
    }

    Color c1, c2, c3, c4;

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {
        if (alpha < 1) {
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

        // Example: r = 100 and world.scale() 2 give d = 50, mr = 75 and m = 37.5. The outer spiral
        // then runs from 100 down to 50, and the inner one from 75 down to 37.5.
        float r = world.getElement_w()*scale/2;
        float d = r - 1f / world.scale() * r;
        float mr = r-d/2;
        float m = mr - 1f / world.scale() * mr;

        sr.begin(ShapeRenderer.ShapeType.Filled);

        for (int i = 0; i < cells; i++) {


            float ladd = d / cells * i;
            float radd = d / cells * (i + 1);

            float mladd = m / cells * i;
            float mradd = m / cells * (i + 1);


            // Each wedge runs from the radius for step i to the radius for step i + 1, each taken
            // at its own angle, which gives the spiral edge.
            Vector2 ov1 = new Vector2(0, r - ladd).rotate(p * i);
            Vector2 ov2 = new Vector2(0, r - radd).rotate(p * (i + 1));

            Vector2 iv1 = new Vector2(0, mr - mladd).rotate(p * i);
            Vector2 iv2 = new Vector2(0, mr - mradd).rotate(p * (i + 1));


            if (i %2 == 0){
                sr.setColor(c1);
            } else {
                sr.setColor(c3);
            }


            sr.triangle(ov1.x, ov1.y, ov2.x, ov2.y, 0, 0);



            if (i %2 == 0){
                sr.setColor(c2);
            } else {
                sr.setColor(c4);
            }

            // In each pass the inner wedge is drawn after the outer one, so it covers the middle
            // of that wedge.
            sr.triangle(iv1.x, iv1.y, iv2.x, iv2.y, 0, 0);


        }



        sr.end();
    }

}
