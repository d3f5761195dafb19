/*
 * Draws one zoom step as a pyramid of six isometric cubes, centred horizontally on the origin:
 * three on the bottom row, two above and one on top. setup caches three world colours. render
 * fades them by alpha and derives the cube dimensions from the scaled width into fields. It then
 * calls drawBox once per cube, bottom row first, so upper cubes cover lower ones.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class BoxStep extends _Step {

    /**
     * Face colours taken from the world's C1, C2 and C4; render dereferences them, so setup must
     * run first.
     */
    private Color color_TOP;
    private Color color_LEFT;
    private Color color_RIGHT;

    Color c_L, c_R, c_T, c_B;

    /**
     * Cube geometry recomputed by every render call before any drawBox call reads it.
     */
    private float wallheight;
    private float wallwidth;
    private float step;

    public BoxStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {

        color_TOP = world.getC1();
        color_LEFT = world.getC2();
        color_RIGHT = world.getC4();

    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {

        // Faded copies protect the world's shared colours; at full opacity the originals are used
        // directly.
        if (alpha < 1.0f) {
            c_L = color_LEFT.cpy();
            c_T = color_TOP.cpy();
            c_R = color_RIGHT.cpy();
            c_L.a = alpha;
            c_T.a = alpha;
            c_R.a = alpha;
        } else {
            c_L = color_LEFT;
            c_T = color_TOP;
            c_R = color_RIGHT;
        }

        final float step_w = world.getElement_w() * scale;
        // The vertical edge is three quarters of the width, and rotating it by -120° gives the
        // isometric edge, so wallwidth = wallheight·sin 120° and step = wallheight / 2. With
        // step_w = 100: wallheight = 75, wallwidth ≈ 64.95 and step = 37.5.
        float boxscale = step_w / 4f;
        wallheight = boxscale * 3;
        Vector2 V1 = new Vector2(0, wallheight);
        Vector2 V2 = V1.cpy().rotate(-120f);
        wallwidth = V2.x;
        step = -V2.y;

        float cx = 0f;
        // The bottom row is lowered by two steps; each row above shifts half a cube sideways and
        // rises by wallheight + step.
        float cy = 0f - 2 * step;

        drawBox(sr, cx, cy);
        drawBox(sr, cx - 2 * wallwidth, cy);
        drawBox(sr, cx + 2 * wallwidth, cy);

        drawBox(sr, cx - wallwidth, cy + wallheight + step);
        drawBox(sr, cx + wallwidth, cy + wallheight + step);

        drawBox(sr, cx, cy + wallheight * 2 + step * 2);
    }

    /**
     * (cx, cy) is the front corner of the cube's top face. Both side faces hang wallheight below
     * it, and the top rhombus reaches up to cy + 2·step. Each call opens and closes its own Filled
     * batch, so sr must not already be mid-batch.
     */
    private void drawBox(ShapeRenderer shapeRenderer, float cx, float cy) {

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(c_L);
        shapeRenderer.triangle(cx, cy, cx - wallwidth, cy + step, cx - wallwidth, cy + step - wallheight);
        shapeRenderer.triangle(cx, cy, cx - wallwidth, cy + step - wallheight, cx, cy - wallheight);

        shapeRenderer.setColor(c_R);
        shapeRenderer.triangle(cx, cy, cx + wallwidth, cy + step, cx + wallwidth, cy + step - wallheight);
        shapeRenderer.triangle(cx, cy, cx + wallwidth, cy + step - wallheight, cx, cy - wallheight);

        shapeRenderer.setColor(c_T);
        shapeRenderer.triangle(cx, cy, cx, cy + step * 2, cx - wallwidth, cy + step);
        shapeRenderer.triangle(cx, cy, cx, cy + step * 2, cx + wallwidth, cy + step);

        shapeRenderer.end();
    }
}
