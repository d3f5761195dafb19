/*
 * Draws one zoom step as seven three-pointed stars with a libGDX ShapeRenderer: a large C5 star at
 * the origin, six two-colour stars on a ring around it, and a C5 inset on each ring star. setup
 * must run before render, because render reads the colours it caches. drawStar only adds shapes to
 * the Filled batch that render opens.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class StarsStep extends _Step {

    private Color COLOR3;
    private Color COLOR2;
    private Color COLOR1;
    private Color COLOR4;
    private Color COLOR5;
    Color c1;
    Color c2;
    Color c3;
    Color c4;
    Color c5;

    public StarsStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {
        COLOR3 = world.getC3();
        COLOR2 = world.getC2();
        COLOR1 = world.getC1();
        COLOR4 = world.getC4();
        COLOR5 = world.getC5();

    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {

        // Below full opacity the cached colours are copied before their alpha is set, so the
        // world's shared Color objects stay unchanged. At alpha 1 or more the originals are used
        // directly.
        if (alpha < 1.0f) {
            c2 = COLOR2.cpy();
            c1 = COLOR1.cpy();
            c3 = COLOR3.cpy();
            c4 = COLOR4.cpy();
            c5 = COLOR5.cpy();

            c2.a = c1.a = c3.a = c4.a = c5.a = alpha;
        } else {
            c2 = COLOR2;
            c1 = COLOR1;
            c3 = COLOR3;
            c4 = COLOR4;
            c5 = COLOR5;
        }

        // Unit length of the design. With element width 100 and scale 1, ql is 20, so the centre
        // star's arms are 40 long, ring stars sit 60 from the origin, and inset arms are 14.
        float ql = world.getElement_w() * scale / 5;

        Vector2 V1_2 = new Vector2(0, -ql * 2);
        Vector2 V2_2 = V1_2.cpy().rotate(120);
        Vector2 V3_2 = V1_2.cpy().rotate(240);

        Vector2 V1 = new Vector2(0, -ql);
        Vector2 V2 = V1.cpy().rotate(120);
        Vector2 V3 = V1.cpy().rotate(240);

        Vector2 V1i = new Vector2(0, -ql * 0.7f);
        Vector2 V2i = V1i.cpy().rotate(120);
        Vector2 V3i = V1i.cpy().rotate(240);


        sr.begin(ShapeRenderer.ShapeType.Filled);
        drawStar(sr, new Vector2(0, 0), V1_2, V2_2, V3_2, c5, c5);


        // With d = 3, ring stars sit three arm lengths out: three opposite each arm (c1/c2) and
        // three along each arm (c4/c3), so the six centres alternate colour every 60°.
        float d = 3;
        drawStar(sr, new Vector2(-V1.x * d, -V1.y * d), V1, V2, V3, c1, c2);
        drawStar(sr, new Vector2(-V2.x * d, -V2.y * d), V1, V2, V3, c1, c2);
        drawStar(sr, new Vector2(-V3.x * d, -V3.y * d), V1, V2, V3, c1, c2);

        drawStar(sr, new Vector2(V1.x * d, V1.y * d), V1, V2, V3, c4, c3);
        drawStar(sr, new Vector2(V2.x * d, V2.y * d), V1, V2, V3, c4, c3);
        drawStar(sr, new Vector2(V3.x * d, V3.y * d), V1, V2, V3, c4, c3);


        // Insets come after all ring stars so their C5 shapes are painted over them at the same
        // six centres.
        drawStar(sr, new Vector2(-V1.x * d, -V1.y * d), V1i, V2i, V3i, c5, c5);

        drawStar(sr, new Vector2(-V2.x * d, -V2.y * d), V1i, V2i, V3i, c5, c5);

        drawStar(sr, new Vector2(-V3.x * d, -V3.y * d), V1i, V2i, V3i, c5, c5);

        drawStar(sr, new Vector2(V1.x * d, V1.y * d), V1i, V2i, V3i, c5, c5);

        drawStar(sr, new Vector2(V2.x * d, V2.y * d), V1i, V2i, V3i, c5, c5);

        drawStar(sr, new Vector2(V3.x * d, V3.y * d), V1i, V2i, V3i, c5, c5);


        sr.end();

    }


    /**
     * Fills the core triangle with corners sp + v2 − v3, sp + v3 − v1 and sp + v1 − v2 in c1. It
     * then paints three c2 parallelograms over it, each with corner sp and spanned by one arm and
     * the negation of the previous arm.
     */
    private void drawStar(ShapeRenderer sr, Vector2 sp, Vector2 v1, Vector2 v2, Vector2 v3, Color c1, Color c2) {
        sr.setColor(c1);

        sr.triangle(
                sp.x + v2.x - v3.x,
                sp.y + v2.y - v3.y,
                sp.x - v1.x + v3.x,
                sp.y - v1.y + v3.y,
                sp.x - v2.x + v1.x,
                sp.y - v2.y + v1.y);


        sr.setColor(c2);

        quad(sr, sp.x, sp.y, sp.x + v1.x, sp.y + v1.y, sp.x + v1.x - v3.x, sp.y + v1.y - v3.y, sp.x - v3.x, sp.y - v3.y);
        quad(sr, sp.x, sp.y, sp.x + v2.x, sp.y + v2.y, sp.x + v2.x - v1.x, sp.y + v2.y - v1.y, sp.x - v1.x, sp.y - v1.y);
        quad(sr, sp.x, sp.y, sp.x + v3.x, sp.y + v3.y, sp.x + v3.x - v2.x, sp.y + v3.y - v2.y, sp.x - v2.x, sp.y - v2.y);
    }


}
