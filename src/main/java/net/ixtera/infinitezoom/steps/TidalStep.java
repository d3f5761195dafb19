/*
 * Draws one filled-shape step of the zoom, sized from the world's element width times the zoom
 * scale and coloured from three of the world's colours. setup must run before render, because
 * render reads the colour fields that setup assigns. render lays a square centre with arms in the
 * middle, then eight smaller motifs on a 3 by 3 grid around it, built by drawSwastika out of
 * triangles and unit squares. All shapes go into a single Filled begin/end batch on the caller's
 * ShapeRenderer.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import net.ixtera.infinitezoom.worlds._World;

public class TidalStep extends _Step {

    Color c_L, c_R, c_T, c_B;
    private float step;
    private float wallheight;
    private float wallwidth;
    private Color color_TOP;
    private Color color_LEFT;
    private Color color_RIGHT;

    public TidalStep(_World parent, int index) {
        super(parent, index);
    }

    /**
     * Keeps references to the world's colours, not copies, so render must copy them before
     * changing alpha.
     */
    public void setup() {
        color_TOP = world.getC1();
        color_LEFT = world.getC2();
        color_RIGHT = world.getC4();
    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {
        // Fading copies the colours so that setting alpha never alters the world's shared Color
        // objects; at full opacity the originals are used as they are.
        if (alpha < 1) {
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
        // With element width 90 and scale 1, step_w is 90, spacing is 30, unit is 5 and half is
        // 25, so the centre square spans -25 to 25.
        float step_w = world.getElement_w() * scale;
        float spacing = step_w / 6 * 2;
        float unit = spacing / 6;

        sr.begin(ShapeRenderer.ShapeType.Filled);

// 1 central swastika
        if (index % 2 == 0) {
            sr.setColor(c_L);
        } else {
            sr.setColor(c_T);
        }
        // center
        float half = spacing / 2 + 2 * unit;
        sr.rect(-half, -half, 2 * half, 2 * half);
        // left
        sr.rect(-half - unit * 2, 0, 2 * unit, 3 * unit);
        // right
        sr.rect(half, -unit * 3, 2 * unit, 3 * unit);
        // top
        sr.rect(0, half, 3 * unit, 2 * unit);
        // bottom
        sr.rect(-unit * 3, -half - unit * 2, 3 * unit, 2 * unit);
        // left.top
        sr.rect(-half, half, 2 * unit, 2 * unit);
        sr.rect(-half - unit, half + unit, unit, unit);
        // right.top
        sr.rect(half, half - unit * 2, 2 * unit, 2 * unit);
        sr.rect(half + unit, half, unit, unit);
        // left.bottom
        sr.rect(-half - unit * 2, -half, 2 * unit, 2 * unit);
        sr.rect(-half - unit * 2, -half - unit, unit, unit);
        // right. bottom
        sr.rect(half - unit * 2, -half - unit * 2, 2 * unit, 2 * unit);
        sr.rect(half, -half - unit * 2, unit, unit);

        // Each corner motif gets w = step_w / 3, so its inner u equals unit here, and all motifs
        // sit at plus or minus spacing on both axes.
        sr.setColor(c_R);
        drawSwastika(sr, -spacing, 0, step_w / 3);
        drawSwastika(sr, spacing, 0, step_w / 3);
        drawSwastika(sr, 0, spacing, step_w / 3);
        drawSwastika(sr, 0, -spacing, step_w / 3);
        drawSwastika(sr, -spacing, -spacing, step_w / 3);
        drawSwastika(sr, spacing, spacing, step_w / 3);
        drawSwastika(sr, -spacing, spacing, step_w / 3);
        drawSwastika(sr, spacing, -spacing, step_w / 3);
        sr.end();
    }

    /**
     * Builds four arms around the point (dx, dy), each made of two triangles, a u-sized square and
     * two more triangles. Each arm reaches 3u from the centre, one per quadrant turning around the
     * centre, so the whole motif fits in a square of side 6u, which is w.
     */
    private void drawSwastika(ShapeRenderer sr, float dx, float dy, float w) {
        float u = w / 6;
        // 1
        sr.triangle(dx, dy, dx - u, dy, dx - u, dy + u);
        sr.triangle(dx - u, dy, dx - u, dy + u, dx - 2 * u, dy + u);
        sr.rect(dx - 2 * u, dy + u, u, u);
        sr.triangle(dx - 2 * u, dy + 2 * u, dx - u, dy + 2 * u, dx - u, dy + 3 * u);
        sr.triangle(dx - u, dy + 2 * u, dx - u, dy + 3 * u, dx + 0 * u, dy + 3 * u);
        // 2
        sr.triangle(dx, dy, dx + u, dy + 0 * u, dx + u, dy - u);
        sr.triangle(dx + u, dy + 0 * u, dx + u, dy - u, dx + 2 * u, dy - u);
        sr.rect(dx + 1 * u, dy - 2 * u, u, u);
        sr.triangle(dx + u, dy - 2 * u, dx + 2 * u, dy - 2 * u, dx + u, dy - 3 * u);
        sr.triangle(dx + u, dy - 2 * u, dx + u, dy - 3 * u, dx + 0 * u, dy - 3 * u);
        // 3
        sr.triangle(dx, dy, dx, dy + u, dx + u, dy + u);
        sr.triangle(dx, dy + u, dx + u, dy + u, dx + u, dy + 2 * u);
        sr.rect(dx + 1 * u, dy + u, u, u);
        sr.triangle(dx + 2 * u, dy + u, dx + 2 * u, dy + 2 * u, dx + 3 * u, dy + u);
        sr.triangle(dx + 2 * u, dy + u, dx + 3 * u, dy + u, dx + 3 * u, dy + 0 * u);
        // 4
        sr.triangle(dx, dy, dx, dy - u, dx - u, dy - u);
        sr.triangle(dx, dy - u, dx - u, dy - u, dx - u, dy - 2 * u);
        sr.rect(dx - 2 * u, dy - 2 * u, u, u);
        sr.triangle(dx - 2 * u, dy - u, dx - 2 * u, dy - 2 * u, dx - 3 * u, dy - u);
        sr.triangle(dx - 2 * u, dy - u, dx - 3 * u, dy - u, dx - 3 * u, dy + 0 * u);


    }
}
