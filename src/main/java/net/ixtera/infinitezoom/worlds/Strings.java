/*
 * Defines a zoom world whose steps each draw a disc of 36 thin wedges meeting at the origin,
 * coloured in a repeating three-shade cycle. The constructor fills zoomSteps with one StringsStep
 * per index, and each draw sizes the disc from the world's element width and the given scale.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class Strings extends _World {

    public Strings(){
        element_w =  8;
        element_h = 8;
        visiblesteps = 10;
        stepscale = 2;
        startscale = 2f;
        angle = 0;
        tunnelshift = 0.8f;
        zoomSteps = new _Step[length];
        for (int i = 0 ; i < zoomSteps.length; i++){
            zoomSteps[i] = new StringsStep(this, i);
        }
        zpos = 0;
    }

    public class StringsStep extends _Step{
        int cells = 36;
        /**
         * Each wedge spans 10 degrees, stepping clockwise.
         */
        float p = -360f/cells;
        public StringsStep(_World w, int i) {
            super(w, i);
            setup();
        }


        @Override
        public void draw(ShapeRenderer sr, float scale, float alpha) {
            // Radius is half the element width times scale; for example, 8 at scale 2 gives 8.
            float r = world.getElement_w() * scale / 2;
            Vector2 p1 = new Vector2(0, r);
            Vector2 p2 = new Vector2(0, r).rotate(p);

            for (int i = 0; i < cells; i++){
                // Adding the step index shifts the colour cycle by one wedge per step, so
                // neighbouring steps do not line up their shades.
                switch ((index +  i) % 3){
                    case 0: sr.setColor(c(1));
                        break;
                    case 1: sr.setColor(c(2));
                        break;
                    case 2: sr.setColor(c(3));
                        break;
                    case 3:  sr.setColor(c(6));
                        break;
                    case 4: sr.setColor(c(3));
                        break;
                    case 5: sr.setColor(c(4));
                        break;
                    default: sr.setColor(c(1));
                        break;
                }
                sr.triangle(p1.x, p1.y, p2.x, p2.y, 0 , 0);
                // Both edge points advance together, so each triangle starts where the last one
                // ended.
                p1.rotate(p);
                p2.rotate(p);

            }

        }
    }
}
