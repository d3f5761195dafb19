/*
 * Renders a square box in perspective. Four triangles run from the edges of a centred square to
 * the origin and form its walls. Small square cells on a five-by-five grid are then drawn as
 * faces, with side triangles running to the origin. Each cell's depth factor z scales its position
 * and size toward the centre through proj, so cells with smaller z look farther away. setup must
 * run before render, which reads the cached colors. ShapeRenderer paints in call order, so later
 * cells cover the side triangles of earlier ones.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class CoreStep extends _Step {

    private Color COLOR1;
    private Color COLOR2;
    private Color COLOR3;
    private Color COLOR4;
    private Color COLOR5;

    Color c1, c2, c3, c4, c5;

    public CoreStep(_World world, int index) {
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

        // Faded frames get copies that carry the new alpha, which leaves the cached colors
        // untouched; at alpha 1 or above the cached instances are drawn directly.
        if (alpha < 1f) {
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
        // xw is one cell of a grid five cells wide across step_w, so grid coordinates run from
        // -2.5*xw to 2.5*xw; add is a tenth of a cell.
        float xw = step_w / 5f;
        float add = xw / 10f;

        sr.begin(ShapeRenderer.ShapeType.Filled);

        float z;
        z = 0.5f;
        // With z = 0.5, proj just halves its inputs: Qw = (2.5*xw, 2.5*xw) and Qp = (-1.25*xw,
        // -1.25*xw), which gives a square of side 2.5*xw centred on the origin.
        Vector2 Qw = proj(xw*5, xw*5, z);
        Vector2 Qp = proj(xw*5*-0.5f, xw*5*-0.5f, z);

        // Each wall is a triangle from one edge of the square to the origin: top c4, bottom c1,
        // right c5, left c3.
        sr.setColor(c4);
        sr.triangle(Qp.x, Qp.y+Qw.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c1);
        sr.triangle(Qp.x, Qp.y, Qp.x+Qw.x, Qp.y, 0, 0);

        sr.setColor(c5);
        sr.triangle(Qp.x+Qw.x, Qp.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c3);
        sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y+Qw.y, 0, 0);

        // ----------------------------------------

        z = 8f/8f;  // ----------------------------; 1
        // The four corner cells sit at full depth z = 1, where proj leaves them unchanged. In
        // every cell, a side triangle's color follows the edge it starts from: left edge c5, right
        // edge c3, top edge c1, bottom edge c4.
        Qp = proj(xw*1.5f, -xw*2.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        // Each cell fills its own face in c2 before its side triangles are added.
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c5);
        sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c1);
        sr.triangle(Qp.x, Qp.y+Qw.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        // ------------

        z = 8f/8f;  // ----------------------------; 1
        Qp = proj(xw*1.5f, xw*1.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c5);
        sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c4);
        sr.triangle(Qp.x, Qp.y, Qp.x+Qw.x, Qp.y, 0, 0);

        // ------------

        z = 8f/8f;  // ----------------------------; 1
        Qp = proj(-xw*2.5f, xw*1.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c3);
        sr.triangle(Qp.x+Qw.x, Qp.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c4);
        sr.triangle(Qp.x, Qp.y, Qp.x+Qw.x, Qp.y, 0, 0);

        // ------------

        z = 8f/8f;  // ----------------------------; 1
        Qp = proj(-xw*2.5f, -xw*2.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c3);
        sr.triangle(Qp.x+Qw.x, Qp.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c1);
        sr.triangle(Qp.x, Qp.y+Qw.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        // ----------------------------------------
        // ----------------------------------------

        z = 7f/8f;  // ----------------------------; 0.875
        // Cells with z below 1 are pulled toward the centre and shrunk by the same factor. Here z
        // = 0.875 turns the cell at (1.5*xw, -1.5*xw) into Qp = (1.3125*xw, -1.3125*xw), with side
        // 0.875*xw.
        Qp = proj(xw*1.5f, -xw*1.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c5);
        // Starting the triangle add below the cell's lower corner stretches this side triangle
        // past the face along its edge; several later side triangles use the same offset.
        sr.triangle(Qp.x, Qp.y-add, Qp.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c1);
        sr.triangle(Qp.x, Qp.y+Qw.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        // ------------

        z = 5f/8f;  // ----------------------------; 0.625
        Qp = proj(xw*1.5f, xw*0.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c5);
        sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y+Qw.y, 0, 0);

        // ------------

        z = 6f/8f;  // ----------------------------; 0.75
        Qp = proj(xw*1.5f, -xw*0.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c5);
        sr.triangle(Qp.x, Qp.y-add, Qp.x, Qp.y+Qw.y, 0, 0);

        // ------------

        z = 5f/8f;  // ----------------------------; 0.625
        Qp = proj(-xw*1.5f, xw*1.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c4);
        sr.triangle(Qp.x, Qp.y, Qp.x+Qw.x, Qp.y, 0, 0);

        // ----------------------------------------

        z = 7f/8f;  // ----------------------------; 0.875
        Qp = proj(xw*0.5f, xw*1.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c4);
        sr.triangle(Qp.x, Qp.y, Qp.x+Qw.x, Qp.y, 0, 0);

        sr.setColor(c5);
        sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y+Qw.y, 0, 0);

        // ------------

        z = 6f/8f;  // ----------------------------; 0.75
        Qp = proj(-xw*0.5f, xw*1.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c4);
        sr.triangle(Qp.x, Qp.y, Qp.x+Qw.x+add, Qp.y, 0, 0);

        // ------------

        z = 5f/8f;  // ----------------------------; 0.625
        Qp = proj(-xw*2.5f, -xw*1.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c3);
        sr.triangle(Qp.x+Qw.x, Qp.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        // ------------

        z = 7f/8f;  // ----------------------------; 0.875
        Qp = proj(-xw*2.5f, xw*0.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c3);
        sr.triangle(Qp.x+Qw.x, Qp.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c4);
        sr.triangle(Qp.x, Qp.y, Qp.x+Qw.x, Qp.y, 0, 0);

        // ------------

        z = 6f/8f;  // ----------------------------; 0.75
        Qp = proj(-xw*2.5f, -xw*0.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c3);
        sr.triangle(Qp.x+Qw.x, Qp.y, Qp.x+Qw.x, Qp.y+Qw.y+add, 0, 0);

        // ------------

        z = 5f/8f;  // ----------------------------; 0.625
        Qp = proj(xw*0.5f, -xw*2.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c1);
        sr.triangle(Qp.x, Qp.y+Qw.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        // ------------

        z = 7f/8f;  // ----------------------------; 0.875
        Qp = proj(-xw*1.5f, -xw*2.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c1);
        sr.triangle(Qp.x, Qp.y+Qw.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        sr.setColor(c3);
        sr.triangle(Qp.x+Qw.x, Qp.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        // ------------

        z = 6f/8f;  // ----------------------------; 0.75
        Qp = proj(-xw*0.5f, -xw*2.5f, z);
        Qw = proj(xw, xw, z);

        sr.setColor(c2);
        sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

        sr.setColor(c1);
        sr.triangle(Qp.x-add, Qp.y+Qw.y, Qp.x+Qw.x, Qp.y+Qw.y, 0, 0);

        // ------------

        sr.end();
    }

    /**
     * Scales a grid point by depth tz. world.scale() is multiplied in and then divided out, so for
     * any non-zero finite world scale the result is (tx*tz, ty*tz) up to float rounding, while a
     * world scale of 0 yields NaN. Each call allocates a new Vector2.
     */
    private Vector2 proj(float tx, float ty, float tz) {

        float scale = world.scale();
        float z = tz * scale;

        float x = tx / scale * z;
        float y = ty / scale * z;

        return new Vector2(x, y);

    }


}
