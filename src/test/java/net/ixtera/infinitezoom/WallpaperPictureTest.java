package net.ixtera.infinitezoom;

import static net.ixtera.infinitezoom.SettingsScreenTest.open;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Where the wallpaper's InfiniteZoom_Android.getTexture takes the pictures from. GL does not run
 * under Robolectric, so the pictures are found here but not uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPictureTest {

	@Test
	public void thePictureChosenForAFillIsFoundAndTheOtherFallsBackToTheShippedOne() {
		Bitmap picture = SettingsScreenTest.choosePicture(open(), 1);
		InfiniteZoom_Android zoom = LiveWallpaperTest.startWallpaper();
		assertTrue(picture.sameAs(new ImageSaver(zoom.context).setFileName("image1.png").setDirectoryName("images").load()));
		assertNull(new ImageSaver(zoom.context).setFileName("image0.png").setDirectoryName("images").load());
		assertTrue(Gdx.files.internal("image0.jpg").exists());
		assertTrue(Gdx.files.internal("image1.jpg").exists());
	}
}
