/*
 * Draws one frame as a disk split into eight coloured 45-degree sectors, with eight half-disks
 * laid on a circle inside the gap between this frame's radius and the next smaller one. The sector
 * colours, half-disk colours, half-disk orientation and a small angular offset all depend on the
 * parity of index, so alternate frames differ. setup caches four colours and must run before
 * render.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

/**
 * Draw Step of fractal world
 */
public class ShakeStep extends _Step {

    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;

    public ShakeStep(_World w, int i) {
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

        // The disk is 80 wedges of 4.5 degrees; each half-disk uses 16 slices of 11.25 degrees.
        int small_cells = 32;
        float s_p = -360f / small_cells;
        int segs = 8;
        float segR = 360f / segs;

        int cells = segs * 10;
        float p = -360f / cells;

        // Copies keep the alpha change off the cached colour objects; at full opacity those
        // objects are used directly.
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


        float r = world.getElement_w()*scale/2;
        // r_small is half the gap between r and r / world.scale(). Example: r = 100 and scale 2
        // give r_small = 25, and sp = (0, 75) centres each half-disk midway across that gap.
        float r_small = (r - 1f / world.scale() * r)/2;

        Vector2 sp = new Vector2(0, r - r_small);
        // Odd frames move the ring of half-disks back by one 45-degree segment.
        if (index % 2 == 1) sp.rotate(-segR);

        sr.begin(ShapeRenderer.ShapeType.Filled);

        float angleOffset;
        if (index % 2 == 1) {
            angleOffset = 0.1f;
        } else {
            angleOffset = -0.1f;
        }

        for (int i = 0; i < cells; i++) {

            Vector2 ov1 = new Vector2(0, r).rotate(i * p + angleOffset);
            Vector2 ov2 = new Vector2(0, r).rotate((i+1) * p + angleOffset);

            // i / 10 groups the wedges ten at a time, so each 45-degree sector gets one colour.
            // The colours cycle c4, c3, c2, c1, shifted by one place on odd frames.
            switch ((index % 2 + i/10)%4){
                case 0: sr.setColor(c4);break;
                case 1: sr.setColor(c3);break;
                case 2: sr.setColor(c2);break;
                case 3: sr.setColor(c1);break;
            }

            sr.triangle(ov1.x, ov1.y, ov2.x, ov2.y, 0, 0);
        }

        for (int c = 0; c < segs; c++) {

            switch ((index % 2 + c)%4){
                case 0: sr.setColor(c1);break;
                case 1: sr.setColor(c2);break;
                case 2: sr.setColor(c3);break;
                case 3: sr.setColor(c4);break;
            }

            // Each half-disk sweeps 180 degrees clockwise. On even frames it starts pointing away
            // from the origin; on odd frames it starts 135 degrees further round, pointing toward
            // it, so the two parities fill opposite halves.
            if (index % 2 == 0) {
                Vector2 ov1 = new Vector2(0, r_small).rotate(c * segR);
                Vector2 ov2 = ov1.cpy().rotate(s_p);

                for (int i = 0; i < small_cells / 2; i++) {
                    sr.triangle(ov1.x + sp.x, ov1.y + sp.y, ov2.x + sp.x, ov2.y + sp.y, sp.x, sp.y);
                    ov1.rotate(s_p);
                    ov2.rotate(s_p);
                }
            } else {
                Vector2 ov1 = new Vector2(0, r_small).rotate(c * segR + 180 - segR);
                Vector2 ov2 = ov1.cpy().rotate(s_p);


                for (int i = 0; i < small_cells / 2; i++) {
                    sr.triangle(ov1.x + sp.x, ov1.y + sp.y, ov2.x + sp.x, ov2.y + sp.y, sp.x, sp.y);
                    ov1.rotate(s_p);
                    ov2.rotate(s_p);
                }

            }

            // sp moves 45 degrees counter-clockwise per segment, matching the c * segR term in the
            // start angle.
            sp.rotate(segR);
        }


        sr.end();
    }

}
