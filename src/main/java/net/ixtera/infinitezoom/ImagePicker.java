package net.ixtera.infinitezoom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user choose a picture; FillSetting gets the answer as request 234.
 */
public class ImagePicker {

    static final int PICK_IMAGE = 234;

    public static void pickImage(Fragment fragment) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(pick, fragment.getString(R.string.choose_picture)), PICK_IMAGE);
    }

    /**
     * The chosen picture, or null when the answer names none or it cannot be read. The caller has
     * already checked the request code and that the choice was not cancelled.
     */
    public static Bitmap getImageFromResult(Context context, int requestCode, int resultCode, Intent data) {
        if (data == null || data.getData() == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
