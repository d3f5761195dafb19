/*
 * Android side of the renderer that supplies fill textures: getTexture loads the saved PNG for a
 * fill index and uploads it to a new GL texture, falling back to a bundled JPEG when that fails.
 */
package net.ixtera.infinitezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class InfiniteZoom_Android extends InfiniteZoom{

    public Context context;


    public InfiniteZoom_Android(Context _context){
        super();
        context = _context;
    }
    public InfiniteZoom_Android(Context _context, String fill){
        super(fill);
        context = _context;
    }

    @Override
    public Texture getTexture(int index) {
        Texture tex = null;
        try {
            Bitmap bmp = new ImageSaver(context).
                    setFileName("image" + index + ".png").
                    setDirectoryName("images").
                    load();
            // The texture is created with only a size; its pixels come from the bitmap through
            // GLUtils on the texture's own handle, and the binding is reset to 0 afterwards.
            tex = new Texture(bmp.getWidth(),bmp.getHeight(), Pixmap.Format.RGB888);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex.getTextureObjectHandle());
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // The bitmap can be released because the upload has already copied its pixels into GL.
            bmp.recycle();
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("FILEN ","filen");

            String filen;
            // Any index other than 0 falls back to image1.jpg; index 5, for example, loads
            // image1.jpg.
            if (index == 0) filen = "image0.jpg";
            else filen = "image1.jpg";

            tex = new Texture(Gdx.files.internal(filen));
        }
        return tex;
    }
}
