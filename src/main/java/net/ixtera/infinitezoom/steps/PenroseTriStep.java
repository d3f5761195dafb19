/*
 * Draws one frame as a filled inner triangle in c4 surrounded by three bands, each band filled as
 * two quads of one colour (c1, c2, c5). setup caches five colours from the world and must run
 * before render. Every point is built from two sets of vectors: three corners on a circle whose
 * radius is the scaled element width, and three edge steps one fifth that long. This makes the
 * figure scale with the zoom.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

/**
 * Draw Step of fractal world
 */
public class PenroseTriStep extends _Step {

    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;
    private Color COLOR5;

    public PenroseTriStep(_World w, int i) {
        super(w, i);
    }

    @Override
    public void setup() {
        COLOR3 = world.getC3();
        COLOR2 = world.getC2();
        COLOR1 = world.getC1();
        COLOR4 = world.getC4();
        COLOR5 = world.getC5();
    }

    Color c1, c2, c3, c4, c5;

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {

        // Copies keep the alpha change off the objects held in the COLOR fields; at full opacity
        // those objects are used directly.
        if (alpha < 1) {
            c2 = COLOR2.cpy();
            c1 = COLOR1.cpy();
            c3 = COLOR3.cpy();
            c4 = COLOR4.cpy();
            c5 = COLOR5.cpy();
            c2.a = alpha;
            c1.a = alpha;
            c3.a = alpha;
            c4.a = alpha;
            c5.a = alpha;
        } else {
            c2 = COLOR2;
            c1 = COLOR1;
            c3 = COLOR3;
            c4 = COLOR4;
            c5 = COLOR5;
        }


        float step_w = world.getElement_w() * scale;

        float ql = step_w / 5;
        // (index % 6) * 180 is always 0 or 180 modulo 360, so for a non-negative index even frames
        // are upright and odd ones are turned half a turn. Example: index 3 gives 540, the same as
        // 180.
        float s_rot = (index % 6) * 60 * 3;

        // C1, C2 and C3 are the corners of an equilateral triangle centred on the origin, 120
        // degrees apart, with C1 at -150 degrees before the frame's turn.
        Vector2 C1 = new Vector2(step_w, 0).rotate(-150).rotate(s_rot);
        Vector2 C2 = C1.cpy().rotate(120);
        Vector2 C3 = C1.cpy().rotate(240);
        // V1, V2 and V3 point along the edges C1 to C2, C2 to C3 and C3 to C1. A corner plus its
        // own V walks along its outgoing edge, and a corner minus the previous corner's V walks
        // back along its incoming edge.
        Vector2 V1 = new Vector2(ql, 0).rotate(s_rot);
        Vector2 V2 = V1.cpy().rotate(120);
        Vector2 V3 = V1.cpy().rotate(240);

        sr.begin(ShapeRenderer.ShapeType.Filled);

        // The inner triangle is filled first; the bands drawn afterwards cover it wherever they
        // overlap.
        sr.setColor(c4);
        sr.triangle(
                C3.x + V3.x * 2 - V2.x * 2, C3.y + V3.y * 2 - V2.y * 2,
                C2.x - V1.x * 2 + V2.x * 2, C2.y - V1.y * 2 + V2.y * 2,
                C1.x + V1.x * 2 - V3.x * 2, C1.y + V1.y * 2 - V3.y * 2);

        sr.setColor(c1);
        quad(sr,
                C1.x + V1.x, C1.y + V1.y,
                C1.x + V1.x + V2.x, C1.y + V1.y + V2.y,
                C2.x - V1.x + V2.x, C2.y - V1.y + V2.y,
                C2.x - V1.x, C2.y - V1.y);
        quad(sr,
                C2.x - V1.x, C2.y - V1.y,
                C2.x - V1.x * 2, C2.y - V1.y * 2,
                C3.x + V3.x * 2 - V2.x * 2, C3.y + V3.y * 2 - V2.y * 2,
                C3.x + V3.x - V2.x * 2, C3.y + V3.y - V2.y * 2);


        sr.setColor(c2);
        quad(sr,
                C1.x + V1.x + V2.x, C1.y + V1.y + V2.y,
                C1.x + V1.x * 2 + V2.x, C1.y + V1.y * 2 + V2.y,
                C3.x - V2.x, C3.y - V2.y,
                C3.x - V2.x - V1.x, C3.y - V2.y - V1.y);
        quad(sr,
                C1.x - V3.x, C1.y - V3.y,
                C1.x - V3.x * 2, C1.y - V3.y * 2,
                C2.x - V1.x * 2 + V2.x * 2, C2.y - V1.y * 2 + V2.y * 2,
                C2.x - V1.x * 2 + V2.x, C2.y - V1.y * 2 + V2.y);

        sr.setColor(c5);
        quad(sr,
                C2.x - V1.x - V3.x, C2.y - V1.y - V3.y,
                C2.x - V1.x, C2.y - V1.y,
                C3.x + V3.x - V2.x, C3.y + V3.y - V2.y,
                C3.x - V2.x, C3.y - V2.y);
        quad(sr,
                C3.x - V2.x, C3.y - V2.y,
                C3.x - V2.x * 2, C3.y - V2.y * 2,
                C1.x + V1.x * 2 - V3.x * 2, C1.y + V1.y * 2 - V3.y * 2,
                C1.x + V1.x - V3.x * 2, C1.y + V1.y - V3.y * 2);


        sr.end();
    }

}
