/*
 * Defines a zoom world whose steps each draw a five-leaf flower, every leaf built from two
 * mirrored arcs cut from a shared unit circle. The constructor fills zoomSteps with one
 * StarFlowerStep per index and then samples the circle once. Each draw call rebuilds the leaf
 * outlines in the world-level leftHalfLeaf and rightHalfLeaf arrays, which all steps overwrite in
 * turn. Config.style decides whether the halves are traced as lines or filled as triangle fans.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class StarFlower extends _World {

    public StarFlower(){
        element_w =  8;
        element_h = 8;
        visiblesteps = 11;
        stepscale = 2;
        startscale = 3f;
        angle = 0;
        tunnelshift = 0.8f;
        zoomSteps = new _Step[length];
        for (int i = 0 ; i < zoomSteps.length; i++){
            zoomSteps[i] = new StarFlowerStep(this, i);
        }
        zpos = 0;

        // segs is already 36 here because field initializers run before the constructor body. The
        // points start at (0,-1) and step -10 degrees (360/36), tracing the unit circle clockwise.
        circle = new Vector2[segs];
        Vector2 p =  new Vector2(0, -1);
        for (int i = 0; i < segs; i++){
            circle[i] = p.cpy();
            p.rotate(-360/segs);
        }




    }

    public class StarFlowerStep extends _Step{

        public StarFlowerStep(_World w, int i) {
            super(w, i);
        }

        @Override
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            float r = world.getElement_w() * scale;
            int leaves = 5;
            // Integer division gives 72 degrees between leaves, so five rotations cover the full
            // turn.
            float la = 360 / leaves  ;
            int start = 5;
            // Recreated on every call, so the rotations applied below never carry into the next
            // draw.
            leftHalfLeaf = new Vector2[9];
            rightHalfLeaf = new Vector2[9];
            for (int i = 0; i < leftHalfLeaf.length; i++){
                // Uses circle points 5 to 13, shifted so circle[5] lands on the origin; the right
                // half mirrors x. start + 8 must stay below segs.
                leftHalfLeaf[i] = circle[start + i].cpy().sub(circle[start]);
                rightHalfLeaf[i] = new Vector2(-leftHalfLeaf[i].x, leftHalfLeaf[i].y);
            }

            // Filled styles move the first point to (0,-0.2) to serve as the fan hub; the lines
            // style keeps it at the origin as the start of the outline.
            if (Config.style != Config.LINES) {
                leftHalfLeaf[0] = new Vector2(0, -0.2f);
                rightHalfLeaf[0] = new Vector2(0, -0.2f);
            }

            // TUNNEL style takes c(4); any other style lets m2 pick c(1) or c(2).
            if (Config.style == Config.TUNNEL){
                sr.setColor(c(4));
            } else {  if (m2) {
                sr.setColor(c(1));
            } else {
                sr.setColor(c(2));
            }
            }
            if (m2){

            }
            if (Config.style == Config.LINES) {
                // The lines style outlines each half with 8 segments instead of filling it.
                for (int l = 0; l < leaves; l++) {
                    for (int i = 1; i < leftHalfLeaf.length; i++) {
                        sr.line(leftHalfLeaf[i - 1].x * r, leftHalfLeaf[i - 1].y * r, leftHalfLeaf[i].x * r, leftHalfLeaf[i].y * r);
                        sr.line(rightHalfLeaf[i - 1].x * r, rightHalfLeaf[i - 1].y * r, rightHalfLeaf[i].x * r, rightHalfLeaf[i].y * r);
                    }
                    // After each leaf, every point turns by la, so the next leaf is drawn 72
                    // degrees further on.
                    for (int i = 0; i < leftHalfLeaf.length; i++) {
                        leftHalfLeaf[i].rotate(la);
                        rightHalfLeaf[i].rotate(la);
                    }
                }

            } else {

                for (int l = 0; l < leaves; l++) {
                    // Starting at i = 2 fans triangles from point 0 to each consecutive pair, 7
                    // per half.
                    for (int i = 2; i < leftHalfLeaf.length; i++) {
                        sr.triangle(leftHalfLeaf[0].x * r, leftHalfLeaf[0].y * r,
                                leftHalfLeaf[i - 1].x * r, leftHalfLeaf[i - 1].y * r,
                                leftHalfLeaf[i].x * r, leftHalfLeaf[i].y * r);
                        sr.triangle(rightHalfLeaf[0].x * r, rightHalfLeaf[0].y * r,
                                rightHalfLeaf[i - 1].x * r, rightHalfLeaf[i - 1].y * r,
                                rightHalfLeaf[i].x * r, rightHalfLeaf[i].y * r);
                    }
                    for (int i = 0; i < leftHalfLeaf.length; i++) {
                        leftHalfLeaf[i].rotate(la);
                        rightHalfLeaf[i].rotate(la);
                    }
                }
            }

        }
    }

    int  segs = 36;
    Vector2[] circle;
    Vector2[] leftHalfLeaf;
    Vector2[] rightHalfLeaf;


}
