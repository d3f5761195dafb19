/*
 * Round colour swatch with a pipette picture on top: setColor stores the colour and invalidates,
 * and onDraw fills a circle with it, then stretches the pipette bitmap over the clip bounds.
 */
package net.ixtera.infinitezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class IconView_CustomColorPipette extends View {

    static final int bordercolor = Color.parseColor("#22FFFFFF");
    /**
     * 0 is fully transparent, so only the pipette shows until setColor is called.
     */
    private int mcolor = 0;

    Bitmap pipetteImage;

    public IconView_CustomColorPipette(Context context, AttributeSet attrs) {

        super(context, attrs);
        pipetteImage = BitmapFactory.decodeResource( this.getContext().getResources(), R.drawable.pipette);

    }

    @Override
    protected void onDraw(Canvas canvas){

        int w = canvas.getWidth(), h = canvas.getHeight(), cx = w/2, cy = h/2;
        // The radius is half the width, so a 40x40 view gets a circle of radius 20 centred at
        // 20,20 touching all edges.
        float r = w/2;

        canvas.drawColor(Color.TRANSPARENT);

        Paint mpaint = new Paint();
        mpaint.setAntiAlias(true);

        mpaint.setColor(mcolor);
        canvas.drawCircle(cx, cy, r, mpaint);

        Paint bitmappaint = new Paint();
        // Drawn after the circle so the pipette sits on top, scaled to fill the clip bounds
        // whatever its own size.
        canvas.drawBitmap(pipetteImage, new Rect(0, 0, pipetteImage.getWidth(), pipetteImage.getHeight()), canvas.getClipBounds(), bitmappaint);

    }

    public void setColor(int color){
        mcolor = color;
        invalidate();

    }
}
