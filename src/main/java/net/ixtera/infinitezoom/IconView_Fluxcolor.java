/*
 * Animated swatch for the fade colour of one fill target. Each frame it draws the mask bitmap in
 * CLEAR mode, then paints the current colour from Main.fade_colors behind what remains, and asks
 * for another frame 30 ms later. Until setTarget gives a non-negative index it draws no colour but
 * keeps scheduling redraws.
 */
package net.ixtera.infinitezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class IconView_Fluxcolor extends View{

    private int mcolor = 0;
    /**
     * -1 means no target, and onDraw skips all drawing while it stays negative.
     */
    private int mtarget = -1;

    private final Bitmap maskImage;
    private final Paint colorPaint,maskPaint;

    public IconView_Fluxcolor(final Context context, final AttributeSet attrs) {

        super(context, attrs);
        maskImage = BitmapFactory.decodeResource( this.getContext().getResources(), R.drawable.color_flux_mask);
        maskPaint = new Paint(); //mode_clear = cleanpaint, transparent
        // CLEAR erases whatever lies under the mask where it is drawn.
        maskPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.CLEAR ) );

        colorPaint = new Paint();
        // DST_OVER paints the colour behind existing pixels, so it shows only where the canvas is
        // still transparent.
        colorPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.DST_OVER ) );

    }
    @Override
    protected void onDraw(final Canvas canvas)  {
        int w = canvas.getWidth(), h = canvas.getHeight(), cx = w/2, cy = h/2;
        float r = w/2;

        canvas.drawColor(Color.TRANSPARENT);

        if(mtarget >= 0) {
            canvas.drawBitmap(maskImage, new Rect(0, 0, maskImage.getWidth(), maskImage.getHeight()), canvas.getClipBounds(), maskPaint);
            // The colour is read again every frame so the swatch follows changes; it overwrites
            // any value passed to setColor while a target is set.
            String cs = Config.gdxColorToAndroidString(Main.fade_colors[mtarget]);
            mcolor = _MainActivity.convertToColorInt(cs);
            colorPaint.setColor(mcolor);
            canvas.drawRect(0,0,w,h, colorPaint);
        }
        // Outside the if, so frames keep coming even with no target.
        postInvalidateDelayed(30);
    }
    public void setColor(int color){
        mcolor = color;
        invalidate();
    }
    public void setTarget(int target){
        mtarget = target;
    }
}
