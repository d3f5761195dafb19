/*
 * Draws one zoom step as a flat floral tile centred on the origin. The tile is a diamond spanning
 * the step's width and height, overlaid with small lozenge-shaped leaves that radiate from the
 * diamond's four corners and from four inner points halfway toward them. setup caches four world
 * colours once. render, which must come after it, fades those colours by alpha, scales the
 * geometry by scale and draws every shape in one filled ShapeRenderer batch, so later leaves paint
 * over earlier ones.
 */
package net.ixtera.infinitezoom.steps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.worlds._World;

public class BlossomStep extends _Step {

    /**
     * Base colours taken from the world in setup; render dereferences them, so setup must run
     * before the first render.
     */
    private Color color_TOP;
    private Color color_LEFT;
    private Color color_RIGHT;
    private Color color_BOTTOM;


    /**
     * Colours actually set on the renderer each frame: either the base colours themselves or faded
     * copies of them.
     */
    Color c_L, c_R, c_T, c_B;

    private float wallheight;

    public BlossomStep(_World world, int index) {
        super(world, index);
    }

    @Override
    public void setup() {
        color_TOP = world.getC1();
        color_LEFT = world.getC2();
        color_RIGHT = world.getC3();
        color_BOTTOM = world.getC4();
    }

    @Override
    public void render(ShapeRenderer sr, float scale, float alpha) {

        // Below full opacity, faded copies are made so the world's shared Color objects keep their
        // own alpha; at full opacity the originals are used and nothing is allocated.
        if (alpha < 1.0f) {
            c_L = color_LEFT.cpy();
            c_T = color_TOP.cpy();
            c_R = color_RIGHT.cpy();
            c_B = color_BOTTOM.cpy();
            c_L.a = alpha;
            c_T.a = alpha;
            c_R.a = alpha;
            c_B.a = alpha;
        } else {
            c_L = color_LEFT;
            c_T = color_TOP;
            c_R = color_RIGHT;
            c_B = color_BOTTOM;
        }

        // Tile size at this zoom level; every coordinate below is relative to the tile centre (0,
        // 0).
        final float step_w = world.getElement_w() * scale;
        final float step_h = world.getElement_h() * scale;


        float left = -step_w / 2;
        float bottom = -step_h / 2;
        float right = step_w / 2;
        float top = step_h / 2;

        // Inner anchor points lie halfway between the centre and each outer edge, e.g. with step_w
        // = 100, hleft = -25.
        float hleft = -step_w / 4;
        float hbottom = -step_h / 4;
        float hright = step_w / 4;
        float htop = step_h / 4;

        // Outer leaves are a quarter of the width long. Inner leaves get half of what remains of
        // the half-diagonal after two outer lengths: with step_w = step_h = 100, length = 25 and
        // slength = (70.71 - 50) / 2 ≈ 10.36.
        float length = step_w / 4;
        float slength = ((float) Math.sqrt(step_w * step_w + step_h * step_h) / 2 - 2 * length) / 2;


        // One Filled batch covers every shape below; ShapeRenderer.begin throws if sr is already
        // inside a batch.
        sr.begin(ShapeRenderer.ShapeType.Filled);

        // The diamond's colour depends on m2: c_R when it is set, c_B otherwise.
        if (m2) {
            sr.setColor(c_R);
        } else {
            sr.setColor(c_B);
        }
        // Diamond through the midpoints of the tile's left, top, right and bottom edges, drawn
        // first so all leaves lie on top of it.
        quad(sr, left, 0, 0, top, right, 0, 0, bottom);

        // Axis leaves, three per corner. Angles turn the up vector counter-clockwise, so 0 points
        // up, 90 left, 180 down and 270 right; each corner skips the one angle that would point
        // out of the tile, e.g. the left corner has no 90.
        sr.setColor(c_L);
        drawComplexLeaf(sr, left, 0, length, 270);
        drawComplexLeaf(sr, left, 0, length, 180);
        drawComplexLeaf(sr, left, 0, length, 0);

        drawComplexLeaf(sr, right, 0, length, 90);
        drawComplexLeaf(sr, right, 0, length, 180);
        drawComplexLeaf(sr, right, 0, length, 0);

        drawComplexLeaf(sr, 0, top, length, 180);
        drawComplexLeaf(sr, 0, top, length, 90);
        drawComplexLeaf(sr, 0, top, length, 270);

        drawComplexLeaf(sr, 0, bottom, length, 0);
        drawComplexLeaf(sr, 0, bottom, length, 90);
        drawComplexLeaf(sr, 0, bottom, length, 270);

        // Diagonal leaves in c_T, four per corner, drawn after the axis leaves so they overlap
        // them.
        sr.setColor(c_T);
        drawComplexLeaf(sr, left, 0, length, 45);
        drawComplexLeaf(sr, left, 0, length, 135);
        drawComplexLeaf(sr, left, 0, length, 225);
        drawComplexLeaf(sr, left, 0, length, 315);

        drawComplexLeaf(sr, right, 0, length, 45);
        drawComplexLeaf(sr, right, 0, length, 135);
        drawComplexLeaf(sr, right, 0, length, 225);
        drawComplexLeaf(sr, right, 0, length, 315);

        drawComplexLeaf(sr, 0, top, length, 45);
        drawComplexLeaf(sr, 0, top, length, 135);
        drawComplexLeaf(sr, 0, top, length, 225);
        drawComplexLeaf(sr, 0, top, length, 315);

        drawComplexLeaf(sr, 0, bottom, length, 45);
        drawComplexLeaf(sr, 0, bottom, length, 135);
        drawComplexLeaf(sr, 0, bottom, length, 225);
        drawComplexLeaf(sr, 0, bottom, length, 315);

        // Inner anchors get diagonal leaves in c_L first, then axis leaves in c_T on top.
        sr.setColor(c_L);

        drawComplexLeaf(sr, hleft, htop, slength, 45);
        drawComplexLeaf(sr, hleft, htop, slength, 135);
        drawComplexLeaf(sr, hleft, htop, slength, 225);
        drawComplexLeaf(sr, hleft, htop, slength, 315);

        drawComplexLeaf(sr, hleft, hbottom, slength, 45);
        drawComplexLeaf(sr, hleft, hbottom, slength, 135);
        drawComplexLeaf(sr, hleft, hbottom, slength, 225);
        drawComplexLeaf(sr, hleft, hbottom, slength, 315);

        drawComplexLeaf(sr, hright, htop, slength, 45);
        drawComplexLeaf(sr, hright, htop, slength, 135);
        drawComplexLeaf(sr, hright, htop, slength, 225);
        drawComplexLeaf(sr, hright, htop, slength, 315);

        drawComplexLeaf(sr, hright, hbottom, slength, 45);
        drawComplexLeaf(sr, hright, hbottom, slength, 135);
        drawComplexLeaf(sr, hright, hbottom, slength, 225);
        drawComplexLeaf(sr, hright, hbottom, slength, 315);

        sr.setColor(c_T);
        drawComplexLeaf(sr, hleft, htop, slength, 0);
        drawComplexLeaf(sr, hleft, htop, slength, 90);
        drawComplexLeaf(sr, hleft, htop, slength, 180);
        drawComplexLeaf(sr, hleft, htop, slength, 270);

        drawComplexLeaf(sr, hleft, hbottom, slength, 0);
        drawComplexLeaf(sr, hleft, hbottom, slength, 90);
        drawComplexLeaf(sr, hleft, hbottom, slength, 180);
        drawComplexLeaf(sr, hleft, hbottom, slength, 270);

        drawComplexLeaf(sr, hright, htop, slength, 0);
        drawComplexLeaf(sr, hright, htop, slength, 90);
        drawComplexLeaf(sr, hright, htop, slength, 180);
        drawComplexLeaf(sr, hright, htop, slength, 270);

        drawComplexLeaf(sr, hright, hbottom, slength, 0);
        drawComplexLeaf(sr, hright, hbottom, slength, 90);
        drawComplexLeaf(sr, hright, hbottom, slength, 180);
        drawComplexLeaf(sr, hright, hbottom, slength, 270);

        sr.end();
    }

    /**
     * Fills a six-sided leaf from (ox, oy) whose tip lies l away in direction angle. The inner
     * shoulders are the tip vector scaled by 0.445 and turned by ±22.5°. The outer shoulders
     * mirror them through the leaf's midpoint, since each is V1 minus the opposite inner shoulder.
     * A base triangle, a middle quad and a tip triangle fill the outline.
     */
    private void drawComplexLeaf(ShapeRenderer sr, float ox, float oy, float l, float angle) {

        Vector2 V1 = new Vector2(0, l).rotate(angle);

        final float ls = 0.445f;
        final float la = 22.5f;
        Vector2 IL1 = V1.cpy().scl(ls).rotate(-la);
        Vector2 IL2 = V1.cpy().scl(ls).rotate(la);

        Vector2 OL1 = V1.cpy().sub(IL2);
        Vector2 OL2 = V1.cpy().sub(IL1);

        sr.triangle(ox, oy, ox + IL1.x, oy + IL1.y, ox + IL2.x, oy + IL2.y);

        quad(sr, ox + IL1.x, oy + IL1.y, ox + IL2.x, oy + IL2.y, ox + OL2.x, oy + OL2.y, ox + OL1.x, oy + OL1.y);

        sr.triangle(ox + OL2.x, oy + OL2.y, ox + OL1.x, oy + OL1.y, ox + V1.x, oy + V1.y);
    }

    /**
     * Simpler kite-shaped leaf: two shoulders at 0.545 of the length, turned ±22.5°, joined
     * straight to the base and to the tip by two triangles.
     */
    private void drawLeaf(ShapeRenderer sr, float ox, float oy, float l, float angle) {

        Vector2 V1 = new Vector2(0, l).rotate(angle);

        final float ls = 0.545f;
        final float la = 22.5f;
        Vector2 IL1 = V1.cpy().scl(ls).rotate(-la);
        Vector2 IL2 = V1.cpy().scl(ls).rotate(la);


        sr.triangle(ox, oy, ox + IL1.x, oy + IL1.y, ox + IL2.x, oy + IL2.y);

        sr.triangle(ox + IL2.x, oy + IL2.y, ox + IL1.x, oy + IL1.y, ox + V1.x, oy + V1.y);
    }

}
