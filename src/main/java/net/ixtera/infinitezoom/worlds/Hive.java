/*
 * Sets up a zoom world whose steps each draw a honeycomb of flat-coloured hexagons around an empty
 * centre. The Hive constructor fixes the world's size and zoom settings, then fills zoomSteps with
 * one HiveStep per index, each tied to this world. HiveStep.draw builds one hexagon outline whose
 * size follows the world's element width and the scale it is passed. It stamps copies of that
 * outline at grid offsets, each copy as two four-corner quads, and switches the renderer colour
 * between groups with c(1) through c(9). A local constant inside draw sets how many rings appear.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

/**
 * World whose settings are all assigned in its constructor; the drawing lives in the inner
 * HiveStep class.
 */
public class Hive extends _World {

    /**
     * Assigns the inherited settings and builds the step array. Java runs the _World constructor
     * and field initialisers before this body, so length already holds whatever value _World gives
     * it when the array is sized.
     */
    public Hive() {
        // draw reads this width through world.getElement_w() to size every hexagon, so changing it
        // rescales the whole pattern.
        element_w = 8;
        // Height is tied to width, so changing element_w alone keeps the two equal.
        element_h = element_w;
        visiblesteps = 6;
        stepscale = 4;
        startscale = 1.5f;
        angle = 0;
        // The size comes from the inherited length field, and any earlier value of zoomSteps is
        // overwritten here.
        zoomSteps = new _Step[length];
        for (int i = 0; i < zoomSteps.length; i++) {
            // HiveStep is an inner (non-static) class, so each step holds a hidden reference to
            // this Hive and also receives it as the world argument; i is the step's position in
            // the array.
            zoomSteps[i] = new HiveStep(this, i);
        }
        zpos = 0;
    }

    /**
     * One zoom step of the hive; it adds no fields and only overrides draw.
     */
    public class HiveStep extends _Step {

        /**
         * Passes the world and index straight to _Step unchanged.
         */
        public HiveStep(_World w,int i) {
            super(w,i);
        }

        /**
         * Draws rings of hexagons on a pointy-top grid centred on the origin, with no cell placed
         * at the origin itself. Every placement uses an offset of the form (k*ehex[2], m*1.5*r):
         * neighbouring columns are |ehex[2]| apart and rows are 1.5*r apart, and a cell's ring
         * number is max(|m|, (|k|+|m|)/2). For example x=ehex[2]*3, y=r*1.5 gives k=3, m=1 and
         * ring 2. Each setColor call comes before the quads meant to take that colour, so moving a
         * placement across a setColor changes its colour.
         */
        @Override
        public void draw(ShapeRenderer sr,float scale,float alpha) {
            // Only 2 is assigned, so every block guarded by rings>=3 or rings>=4 is skipped and
            // only rings 1 and 2 appear. Setting 3 adds the third ring, and 4 adds the fourth as
            // well. The rings>=4 blocks reuse x values and colours left by the rings>=3 blocks,
            // which also run whenever rings is 4.
            int rings = 2;
            // Circumradius of one hexagon: element width times scale, divided by 30. With width 8
            // and scale 1, r = 8/30 ≈ 0.267, so a cell is 2r ≈ 0.533 tall and about 1.732*r ≈
            // 0.462 wide. All offsets below are multiples of r, so doubling scale doubles every
            // coordinate.
            float r = world.getElement_w()*scale / 30f;
            // First group: the six ring-2 cells midway along its sides, at (0, ±3r) and (±2.598r,
            // ±1.5r).
            sr.setColor(c(1));
            // Corners of one hexagon centred on the origin, stored as x,y pairs: corner i sits at
            // indices 2i and 2i+1.
            float[] ehex = new float[12];
            {
                // Starts at the top corner (0, r). libGDX Vector2.rotate takes degrees and turns
                // counterclockwise, so six 60-degree turns visit the corners in order: top,
                // upper-left, lower-left, bottom, lower-right, upper-right.
                Vector2 hp = new Vector2(0,r);
                for (int i = 0; i < 6; i++) {
                    ehex[i * 2 + 0] = hp.x;
                    ehex[i * 2 + 1] = hp.y;
                    // As a result ehex[2] = -r*sin60 ≈ -0.866*r is negative, so an offset
                    // ehex[2]*k with positive k moves a cell left and -ehex[2]*k moves it right.
                    hp.rotate(60);
                }
            }
            // Cell at (0, 3r), two rows straight above the centre. Each full hexagon is drawn as
            // two quads that share the vertical diagonal from the top corner to the bottom corner.
            float x=0,y=r*3;
            // Left half: corners 0 to 3 (top, upper-left, lower-left, bottom), shifted by (x, y).
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            // Right half: corners 3, 4, 5 and back to 0, closing on the same diagonal so the two
            // halves meet exactly.
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Mirror of the previous cell: (0, -3r), two rows below the centre.
            x=0;y=-r*3;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Because ehex[2] is negative, x = ehex[2]*3 ≈ -2.598r, so this cell sits left of
            // centre and one row down (k=3, m=-1, ring 2).
            x=ehex[2]*3;y=-r*1.5f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Sign flipped: x ≈ +2.598r, the matching cell on the right, one row down.
            x=-ehex[2]*3;y=-r*1.5f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Left side again, one row up; with the next cell this completes the six side-middle
            // cells of ring 2.
            x=ehex[2]*3;y=r*1.5f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // x ≈ +2.598r, y = +1.5r: the last of the six, upper right.
            x=-ehex[2]*3;y=r*1.5f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );


            // Second group: three of the six ring-1 neighbours, taken alternately around the
            // centre, plus halves of ring-2 corner cells.
            sr.setColor(c(2));
            // x = -ehex[2]*2 ≈ +1.732r: the neighbour directly right of the empty centre.
            x=-ehex[2]*2;y=0;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // x = ehex[2] ≈ -0.866r, y = 1.5r: the upper-left neighbour. With the next cell
            // (lower-left), the three picks sit 120 degrees apart.
            x=ehex[2]*1;y=r*1.5f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Lower-left neighbour, the mirror of the previous cell across the horizontal axis.
            x=ehex[2]*1;y=r*-1.5f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Ring-2 corner cell at (+1.732r, -3r), drawn as half a hexagon. Corners 0, 1, 2, 5
            // cut the cell along the long diagonal from lower-left to upper-right and give its
            // upper-left half; the c(6) group draws the other half at the same offset.
            x=-ehex[2]*2;y=-r*3.0f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[10]+x,ehex[11]+y
            );
            // x is kept from the previous placement, so this is the corner cell at (+1.732r, 3r).
            // Corners 1 to 4 give the half below the diagonal from upper-left to lower-right, and
            // the c(6) group draws the rest.
            y=+r*3.0f;
            quad(sr,
                    ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
            );
            // Ring-2 corner at (-3.464r, 0): only its right half (corners 3, 4, 5, 0) here; its
            // left half is drawn in the c(6) group.
            x=ehex[2]*4;y=+r*0.0f;
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );


            // Third group: the other three ring-1 neighbours, so that with the c(2) group all six
            // cells around the centre are filled, plus halves of more ring-2 corners.
            sr.setColor(c(3));
            // x = ehex[2]*2 ≈ -1.732r: the neighbour directly left of the centre.
            x=ehex[2]*2;y=0;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // x ≈ +0.866r, y = 1.5r: the upper-right neighbour; the next placement is its
            // lower-right mirror.
            x=-ehex[2]*1;y=r*1.5f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Lower-right neighbour, completing this group's three alternate ring-1 cells.
            x=-ehex[2]*1;y=r*-1.5f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Corner cell at (-1.732r, 3r). Corners 4, 3, 2, 5 give the lower-right half, cut
            // along the diagonal from lower-left to upper-right; the c(7) group supplies the
            // upper-left half at the same offset.
            x=ehex[2]*2;y=+r*3.0f;
            quad(sr,
                    ehex[8]+x,ehex[9]+y
                    ,ehex[6]+x,ehex[7]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[10]+x,ehex[11]+y
            );
            // Corner cell at (-1.732r, -3r). Corners 5, 0, 1, 4 form the upper-right half, bounded
            // by the diagonal from upper-left to lower-right; the c(7) group draws the lower-left
            // half.
            x=+ehex[2]*2;y=-r*3.0f;
            quad(sr,
                    ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[8]+x,ehex[9]+y
            );
            // Corner at (+3.464r, 0): only the left half here; its right half comes in the c(7)
            // group.
            x=-ehex[2]*4;y=0.0f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[6]+x,ehex[7]+y
            );
            // Third ring in c(4), drawn only when rings is at least 3; with the current value of 2
            // this block does not run.
            if(rings>=3) {
                sr.setColor(c(4));
                // x ≈ -4.33r, y = ±1.5r (k=5, m=±1): ring-3 side cells left of centre.
                x = ehex[2] * 5;
                y = r * 1.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Same x, one row down.
                x = ehex[2] * 5;
                y = r * -1.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

                // x = ehex[2]*-4 ≈ +3.464r, y = 3r: k=-4, m=2, a ring-3 side cell at upper right.
                x = ehex[2] * -4;
                y = r * 3f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x ≈ +0.866r, y = 4.5r: three rows up, ring 3.
                x = ehex[2] * -1;
                y = r * 4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Mirror of the cell at (+3.464r, 3r) across the horizontal axis.
                x = ehex[2] * -4;
                y = r * -3f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Mirror of the cell at (+0.866r, 4.5r), three rows down.
                x = ehex[2] * -1;
                y = r * -4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
            }
            // Fourth-ring cells in c(4). The colour was set inside the rings>=3 block, and any
            // rings value that reaches here has also run that block.
            if(rings>=4) {
                // x ≈ -6.928r (k=8, m=0): the far-left ring-4 corner, drawn whole.
                x = ehex[2] * 8;
                y = r * 0f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x ≈ +3.464r, y = 6r: k=-4, m=4, four rows up, another ring-4 corner.
                x = ehex[2] * -4;
                y = r * 6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

                // Reuses x from the previous cell: its mirror four rows down.
                y = r * -6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
            }

            // Colour for the ring-3 and ring-4 blocks that follow; like every colour here, it
            // applies to the quads that come after it.
            sr.setColor(c(5));
            // Ring-3 corners (+2.598r, ±4.5r) and (-5.196r, 0), each drawn whole.
            if(rings>=3) {
                x = ehex[2] * -3;
                y = r * -4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

                // Mirror of the previous cell, three rows up.
                x = ehex[2] * -3;
                y = r * 4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

                // This x stays in place for the rings>=4 block below, whose first two placements
                // change only y.
                x = ehex[2] * 6;
                y = r * 0f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

            }
            // Half cells of ring 4 at (-5.196r, ±3r), (0, ±6r) and (+5.196r, ±3r). Each quad uses
            // four of the six corners and cuts its cell along a long diagonal; the c(8) block
            // draws the opposite halves at the same offsets.
            if(rings>=4) {
                // x is still ≈ -5.196r from the rings>=3 block; corners 1 to 4 give the half below
                // the upper-left to lower-right diagonal.
                y = r * 3f;
                quad(sr,
                        ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                );
                // Corners 2, 1, 0, 5: the half above the lower-left to upper-right diagonal.
                y = r * -3f;
                quad(sr,
                        ehex[4] + x, ehex[5] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[0] + x, ehex[1] + y
                        , ehex[10] + x, ehex[11] + y
                );
                // Right half (corners 3, 4, 5, 0) of the cell four rows straight up.
                x = ehex[2] * 0;
                y = r * 6f;
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x ≈ +5.196r, y = 3r; corners 2, 1, 0, 5 give the upper-left half.
                x = ehex[2] * -6;
                y = r * 3f;
                quad(sr,
                        ehex[4] + x, ehex[5] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[0] + x, ehex[1] + y
                        , ehex[10] + x, ehex[11] + y
                );
                // Right half of the cell four rows straight down.
                x = ehex[2] * 0;
                y = r * -6f;
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x ≈ +5.196r, y = -3r; corners 1 to 4 give the lower-left half.
                x = ehex[2] * -6;
                y = r * -3f;
                quad(sr,
                        ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                );
            }


            // Sixth group: the halves of ring-2 corner cells left open by the c(2) group.
            sr.setColor(c(6));
            // x = -ehex[2]*2 ≈ +1.732r, y = -3r; corners 4, 3, 2, 5 give the lower-right half,
            // paired with the upper-left half drawn in c(2).
            x =-ehex[2]*2;y=-r*3f;
            quad(sr,
                    ehex[8]+x,ehex[9]+y
                    ,ehex[6]+x,ehex[7]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[10]+x,ehex[11]+y
            );
            // Same x, so the cell at (+1.732r, 3r); corners 1, 0, 5, 4 give the upper-right half
            // to match the lower-left half from c(2).
            y = r * 3f;
            quad(sr,
                    ehex[2] + x, ehex[3] + y
                    , ehex[0] + x, ehex[1] + y
                    , ehex[10] + x, ehex[11] + y
                    , ehex[8] + x, ehex[9] + y
            );
            // x = ehex[2]*4 ≈ -3.464r: left half of the cell whose right half was drawn in c(2).
            x = ehex[2] * 4;
            y = r * 0f;
            quad(sr,
                    ehex[0] + x, ehex[1] + y
                    , ehex[2] + x, ehex[3] + y
                    , ehex[4] + x, ehex[5] + y
                    , ehex[6] + x, ehex[7] + y
            );
            // Ring-4 side cells in c(6), drawn whole: (-6.062r, ±1.5r), (+4.33r, ±4.5r) and
            // (+1.732r, ±6r). For k=7, m=1 the ring is max(1, 4) = 4.
            if(rings>=4) {
                x = ehex[2] * 7;
                y = r * 1.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x unchanged: the mirror one row down.
                y = r * -1.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

                // x = ehex[2]*-5 ≈ +4.33r, y = -4.5r: k=-5, m=-3, ring 4.
                x = ehex[2] * -5;
                y = r * -4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x ≈ +1.732r, four rows down.
                x = ehex[2] * -2;
                y = r * -6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

                // Mirror of the cell at (+4.33r, -4.5r) across the horizontal axis.
                x = ehex[2] * -5;
                y = r * 4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Mirror of the cell at (+1.732r, -6r), four rows up.
                x = ehex[2] * -2;
                y = r * 6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
            }

            // Seventh group: the halves of ring-2 corners left open by the c(3) group.
            sr.setColor(c(7));
            // x ≈ -1.732r, y = 3r; corners 0, 1, 2, 5 give the upper-left half, paired with the
            // lower-right half from c(3).
            x =ehex[2]*2;y=r*3f;
            quad(sr,
                    ehex[0]+x,ehex[1]+y
                    ,ehex[2]+x,ehex[3]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[10]+x,ehex[11]+y
            );
            // Same x, y = -3r; corners 4, 3, 2, 1 give the lower-left half, paired with the
            // upper-right half from c(3).
            y=-r*3f;
            quad(sr,
                    ehex[8]+x,ehex[9]+y
                    ,ehex[6]+x,ehex[7]+y
                    ,ehex[4]+x,ehex[5]+y
                    ,ehex[2]+x,ehex[3]+y
            );
            // x ≈ +3.464r: right half of the cell whose left half was drawn in c(3).
            x=-ehex[2]*4;y=+r*0.0f;
            quad(sr,
                    ehex[6]+x,ehex[7]+y
                    ,ehex[8]+x,ehex[9]+y
                    ,ehex[10]+x,ehex[11]+y
                    ,ehex[0]+x,ehex[1]+y
            );
            // Ring-4 side cells in c(7), drawn whole: (-1.732r, ±6r), (-4.33r, ±4.5r) and
            // (+6.062r, ±1.5r), the mirror image across the vertical axis of the c(6) ring-4
            // cells.
            if(rings>=4) {
                x = ehex[2] * 2;
                y = r * 6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x ≈ -4.33r, y = 4.5r: k=5, m=3, ring 4.
                x = ehex[2] * 5;
                y = r * 4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Mirror of the cell at (-1.732r, 6r), four rows down.
                x = ehex[2] * 2;
                y = r * -6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

                // Mirror of the cell at (-4.33r, 4.5r), three rows down.
                x = ehex[2] * 5;
                y = r * -4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );

                // x = ehex[2]*-7 ≈ +6.062r, y = -1.5r: k=-7, m=-1, ring 4.
                x = ehex[2] * -7;
                y = r * -1.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x kept at ≈ +6.062r: the mirror one row up.
                y = r * 1.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
            }

            // Eighth group, covering ring-3 and ring-4 cells.
            sr.setColor(c(8));
            // Ring-3 corners (+5.196r, 0) and (-2.598r, ±4.5r), drawn whole; with the c(5) ring-3
            // corners they fill all six corners of ring 3.
            if(rings>=3) {
                x = ehex[2] * -6;
                y = r * 0f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x ≈ -2.598r, y = 4.5r: k=3, m=3, a ring-3 corner.
                x = ehex[2] * 3;
                y = r * 4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x kept at ≈ -2.598r: the mirror three rows down.
                y = r * -4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
            }
            // Ring-4 half cells. Each offset repeats one used by a half cell in the c(5) rings>=4
            // block, and the corners chosen here form the opposite half, so the two colours
            // together complete those cells.
            if(rings>=4) {
                // Left half (corners 0 to 3) of the cell four rows down, opposite the right half
                // drawn in c(5).
                x = ehex[2] * 0;
                y = r * -6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                // x ≈ -5.196r, y = -3r; corners 2, 5, 4, 3 give the lower-right half.
                x = ehex[2] * 6;
                y = r * -3f;
                quad(sr,
                        ehex[4] + x, ehex[5] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[6] + x, ehex[7] + y
                );
                // Left half of the cell four rows up.
                x = ehex[2] * 0;
                y = r * 6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                // x ≈ -5.196r, y = 3r; corners 1, 0, 5, 4 give the upper-right half, opposite the
                // lower-left half from c(5).
                x = ehex[2] * 6;
                y = r * 3f;
                quad(sr,
                        ehex[2] + x, ehex[3] + y
                        , ehex[0] + x, ehex[1] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[8] + x, ehex[9] + y
                );
                // x ≈ +5.196r, y = 3r; corners 2, 5, 4, 3 give the lower-right half.
                x = ehex[2] * -6;
                y = r * 3f;
                quad(sr,
                        ehex[4] + x, ehex[5] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[6] + x, ehex[7] + y
                );
                // x ≈ +5.196r, y = -3r; corners 1, 0, 5, 4 give the upper-right half.
                x = ehex[2] * -6;
                y = r * -3f;
                quad(sr,
                        ehex[2] + x, ehex[3] + y
                        , ehex[0] + x, ehex[1] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[8] + x, ehex[9] + y
                );
            }

            // Ninth group: the remaining ring-3 side cells, then the ring-4 corners not drawn in
            // c(4).
            sr.setColor(c(9));
            // Side cells of ring 3 at (-3.464r, ±3r), (-0.866r, ±4.5r) and (+4.33r, ±1.5r). With
            // the c(4) side cells and the six corners, this accounts for all 18 ring-3 cells.
            if(rings>=3) {
                x = ehex[2] * 4;
                y = r * 3f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x ≈ -0.866r, y = 4.5r: k=1, m=3, ring 3.
                x = ehex[2] * 1;
                y = r * 4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Mirror of the cell at (-3.464r, 3r), two rows down.
                x = ehex[2] * 4;
                y = r * -3f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Mirror of the cell at (-0.866r, 4.5r), three rows down.
                x = ehex[2] * 1;
                y = r * -4.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x = ehex[2]*-5 ≈ +4.33r, y = -1.5r: k=-5, m=-1, ring 3.
                x = ehex[2] * -5;
                y = r * -1.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Same x, one row up.
                x = ehex[2] * -5;
                y = r * 1.5f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
            }
            // Ring-4 corners not drawn by c(4): (-3.464r, ±6r) and (+6.928r, 0), each whole, so
            // the two groups together place all six.
            if(rings>=4) {
                x = ehex[2] * 4;
                y = r * 6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // Mirror of the cell at (-3.464r, 6r), four rows down.
                x = ehex[2] * 4;
                y = r * -6f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
                // x = ehex[2]*-8 ≈ +6.928r: the far-right ring-4 corner, opposite the far-left one
                // drawn in c(4).
                x = ehex[2] * -8;
                y = r * 0f;
                quad(sr,
                        ehex[0] + x, ehex[1] + y
                        , ehex[2] + x, ehex[3] + y
                        , ehex[4] + x, ehex[5] + y
                        , ehex[6] + x, ehex[7] + y
                );
                quad(sr,
                        ehex[6] + x, ehex[7] + y
                        , ehex[8] + x, ehex[9] + y
                        , ehex[10] + x, ehex[11] + y
                        , ehex[0] + x, ehex[1] + y
                );
            }

        }

        private void drawHexagon(ShapeRenderer sr, float cx, float cy, float r) {
        }

        // Helper that draws a rotated triangle
        private void drawRotatedTriangle(ShapeRenderer sr, int axis, Vector2 sv, Vector2 hv, Vector2 vv,
                                         float x1, float y1, float x2, float y2, float x3, float y3) {
            // Maps each local point (x, y) to sv + axis*x*hv + y*vv. hv and vv give the directions
            // of the local x and y axes, and axis scales the x term, so -1 mirrors the shape
            // across the line through sv along vv. For example, sv=(10,0), hv=(0,1), vv=(-1,0) and
            // axis=1 send (2,3) to (10-3, 0+2) = (7,2).
            sr.triangle(sv.x + axis * hv.x * x1 + vv.x * y1, sv.y + axis * hv.y * x1 + vv.y * y1,
                    sv.x + axis * hv.x * x2 + vv.x * y2, sv.y + axis * hv.y * x2 + vv.y * y2,
                    sv.x + axis * hv.x * x3 + vv.x * y3, sv.y + axis * hv.y * x3 + vv.y * y3);
        }

        // Helper that draws a rotated quad (two triangles)
        private void drawRotatedQuad(ShapeRenderer sr, int axis, Vector2 sv, Vector2 hv, Vector2 vv,
                                     float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
            // first triangle
            sr.triangle(sv.x + axis * hv.x * x1 + vv.x * y1, sv.y + axis * hv.y * x1 + vv.y * y1,
                    sv.x + axis * hv.x * x2 + vv.x * y2, sv.y + axis * hv.y * x2 + vv.y * y2,
                    sv.x + axis * hv.x * x3 + vv.x * y3, sv.y + axis * hv.y * x3 + vv.y * y3);
            // second triangle
            sr.triangle(sv.x + axis * hv.x * x1 + vv.x * y1, sv.y + axis * hv.y * x1 + vv.y * y1,
                    sv.x + axis * hv.x * x3 + vv.x * y3, sv.y + axis * hv.y * x3 + vv.y * y3,
                    sv.x + axis * hv.x * x4 + vv.x * y4, sv.y + axis * hv.y * x4 + vv.y * y4);
        }
    }
}
