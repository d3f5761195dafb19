/*
 * Defines a zoom world whose steps each draw a square ring of 5x5 grid cells whose depth falls off
 * along each border edge, so the ring looks like steps leading in toward the centre. The
 * constructor sets the shared world parameters and fills zoomSteps with one CoreStep per index.
 * Each CoreStep.draw sizes its square from the world's element width times the scale it is given.
 * proj scales a point by a depth factor, so cells with a smaller factor sit nearer the origin and
 * look farther away. Config.simplifiedLines() chooses between an outline of rectangles and a
 * shaded version built from triangles that run from cell edges to the origin.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

public class Stairs extends _World{

    public Stairs(){
        element_w =  8;
        element_h = 8;
        visiblesteps = 7;
        stepscale = 3;
        startscale = 1.4f;
        angle = 45;
        tunnelshift = 0.7f;
        // One step object per slot in length, each built with this world and its own index.
        zoomSteps = new _Step[length];
        for (int i = 0 ; i < zoomSteps.length; i++){
            zoomSteps[i] = new CoreStep(this, i);
        }
        zpos = 0;
    }


    /**
     * One step of the zoom; it keeps no geometry between calls, so every draw recomputes all
     * points from the scale it receives.
     */
    public class CoreStep extends _Step {

        public CoreStep(_World w, int i) {
            super(w, i);
        }

        @Override
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            // Side of the whole square at this step; for example, element width 8 at scale 2 gives
            // 16, so xw is 3.2 per cell and add is 0.32.
            float step_w = world.getElement_w() * scale;

            float cells = 5;
            float xw = step_w/cells;
            // add, a tenth of a cell, pushes one vertex of a few edge-cell triangles past the
            // cell's edge.
            float add = xw/10;

            // Before either branch, Qw and Qp describe the inner square at half depth: z 0.5
            // halves the 5-cell side, and the corner at -2.5 cells moves to -1.25 cells, so the
            // square spans -1.25xw to 1.25xw. The filled branch uses these values, and the
            // simplified branch overwrites them.
            float z = 0.5f;
            Vector2 Qw = proj(cells  * xw,cells  * xw, z);
            Vector2 Qp =  proj(cells  * xw* -0.5f,cells  * xw* -0.5f, z);
            float ui1 = 1f;
            float ui2 = 0.875f;
            float ui3 = 0.75f;
            float ui4 = 0.625f;
            // Depth factors for the border cells, from nearest (1) to farthest (0.625) in steps of
            // 0.125.
            float [] zl = {ui1, ui2, ui3, ui4};

            if (Config.simplifiedLines()) {
                sr.setColor(c(3));
                for (int x = 0; x < 5 ; x++){
                    for (int y = 0; y < 5; y++){
                        // Only the 16 border cells of the 5x5 grid are drawn; the middle 3x3 stays
                        // empty.
                        if ((x == 0) || (y == 0) || (x == 4) || (y == 4)){
                            // Each edge descends from a corner: x==0 walks zl backwards as y
                            // rises, x==4 walks forwards, y==0 forwards in x, and y==4 backwards.
                            // For example, (4,1), (4,2) and (4,3) get 0.875, 0.75 and 0.625, while
                            // (0,1) gets 0.625. All four corners end up at zl[0], either by a
                            // branch or by the final else.
                            if ((x == 0) && (y > 0)){
                                z = zl[4-y];
                            } else if ((x == 4) && (y < 4)){
                                z = zl[y];
                            } else if ((y == 0) && (x > 0)){
                                z = zl[x];
                            } else if ((y == 4) && (x < 4)){
                                z = zl[4 - x];
                            } else {
                                z = zl[0];
                            }
                            // Size and corner are scaled by the same z, so a cell keeps its grid
                            // slot but shrinks toward the origin; x-2.5 puts column 0 at -2.5
                            // cells and column 4 at 1.5 cells, which centres the grid.
                            Qw = proj(xw,xw, z);
                            Qp =  proj((x - 2.5f) * xw,(y - 2.5f) * xw, z);
                            sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);

                        }
                    }
                }
            } else {
                // Four triangles join each side of the half-depth inner square to the origin,
                // filling it with one shade per side: top, bottom, right, then left.
                sr.setColor(c(4));
                sr.triangle(Qp.x, Qp.y + Qw.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(1));
                sr.triangle(Qp.x, Qp.y, Qp.x + Qw.x, Qp.y, 0, 0);
                sr.setColor(c(5));
                sr.triangle(Qp.x + Qw.x, Qp.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(3));

                sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y + Qw.y, 0, 0);
                // The four corner cells come next, all at depth 1; each is a c(2) rectangle plus
                // triangles from its two inner-facing edges to the origin.
                z = ui1;
                Qp = proj( 1.5f * xw,-2.5f* xw, z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(5));
                sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(1));
                sr.triangle(Qp.x, Qp.y + Qw.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);
                z = ui1;
                Qp = proj( 1.5f * xw, 1.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(5));
                sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(4));
                sr.triangle(Qp.x, Qp.y, Qp.x + Qw.x, Qp.y, 0, 0);
                z = ui1;
                Qp = proj( -2.5f * xw, 1.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(3));
                sr.triangle(Qp.x + Qw.x, Qp.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(4));
                sr.triangle(Qp.x, Qp.y, Qp.x + Qw.x, Qp.y, 0, 0);
                z = ui1;
                Qp = proj( -2.5f * xw, -2.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(3));
                sr.triangle(Qp.x + Qw.x, Qp.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(1));
                sr.triangle(Qp.x, Qp.y + Qw.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);

                // The edge cells follow at depths ui2 to ui4, each with triangles from one or two
                // of its edges. ShapeRenderer paints in call order, so later shapes cover earlier
                // ones where they overlap, and reordering these blocks changes what shows.
                z = ui2;
                Qp = proj( 1.5f * xw, -1.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(5));
                sr.triangle(Qp.x, Qp.y -  add, Qp.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(1));
                sr.triangle(Qp.x, Qp.y + Qw.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);


                z = ui4;
                Qp = proj( 1.5f * xw, 0.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(5));
                sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y + Qw.y, 0, 0);


                z = ui3;
                Qp = proj( 1.5f * xw, -0.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(5));
                sr.triangle(Qp.x, Qp.y - add, Qp.x, Qp.y + Qw.y, 0, 0);

                z = ui4;
                Qp = proj( -1.5f * xw, 1.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(4));
                sr.triangle(Qp.x, Qp.y, Qp.x + Qw.x, Qp.y, 0, 0);

                z = ui2;
                Qp = proj( 0.5f * xw, 1.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(4));
                sr.triangle(Qp.x, Qp.y, Qp.x + Qw.x, Qp.y, 0, 0);
                sr.setColor(c(5));
                sr.triangle(Qp.x, Qp.y, Qp.x, Qp.y + Qw.y, 0, 0);

                z = ui3;
                Qp = proj( -0.5f * xw, 1.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(4));
                sr.triangle(Qp.x, Qp.y, Qp.x + Qw.x + add, Qp.y, 0, 0);

                z = ui4;
                Qp = proj( -2.5f * xw, -1.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(3));
                sr.triangle(Qp.x + Qw.x, Qp.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);

                z = ui2;
                Qp = proj( -2.5f * xw, 0.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(3));
                sr.triangle(Qp.x + Qw.x, Qp.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(4));
                sr.triangle(Qp.x, Qp.y, Qp.x + Qw.x, Qp.y, 0, 0);

                z = ui3;
                Qp = proj( -2.5f * xw, -0.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(3));
                sr.triangle(Qp.x + Qw.x, Qp.y, Qp.x + Qw.x, Qp.y + Qw.y + add, 0, 0);

                z = ui4;
                Qp = proj( 0.5f * xw, -2.5f * xw , z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(1));
                sr.triangle(Qp.x, Qp.y + Qw.y, Qp.x + Qw.x, Qp.y + Qw.y , 0, 0);

                z = ui2;
                Qp = proj(-1.5f * xw, -2.5f* xw, z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(1));
                sr.triangle(Qp.x, Qp.y + Qw.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);
                sr.setColor(c(3));
                sr.triangle(Qp.x + Qw.x, Qp.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);

                z = ui3;
                Qp = proj(-0.5f * xw, -2.5f* xw, z);
                Qw = proj(xw,xw, z);
                sr.setColor(c(2));
                sr.rect(Qp.x, Qp.y, Qw.x, Qw.y);
                sr.setColor(c(1));
                sr.triangle(Qp.x - add, Qp.y + Qw.y, Qp.x + Qw.x, Qp.y + Qw.y, 0, 0);
            }
        }
        /**
         * Scales a point by depth tz: (tx/s)*(tz*s) reduces to tx*tz for any nonzero
         * world.scale(). For example, 2.5xw at z 0.5 gives 1.25xw, while a zero scale yields NaN
         * coordinates.
         */
        private Vector2 proj(float tx, float ty, float tz){
            float s = world.scale();
            float x = (tx / s) * (tz * s);
            float y = (ty / s) * (tz * s);
            return new Vector2(x, y);
        }

    }
}
