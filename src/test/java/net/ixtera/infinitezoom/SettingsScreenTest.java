/*
 * Checks the settings screen under Robolectric, with native graphics so that views can be drawn
 * and read pixel by pixel. open builds the activity through setup and then drains the main looper.
 * tap clicks a view and drains the looper again, so the test sees what the click stored. Each fill
 * has a row of style buttons, indexed by style constant, and tests read back the selection, Config
 * and the preferences. choosePicture answers the picture chooser with a PNG served from a
 * registered content URI.
 */
package net.ixtera.infinitezoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.badlogic.gdx.Gdx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The settings screen, started as the launcher starts it, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreenTest {

	static _MainActivity open() {
		// setup takes the activity through create, start and resume, and idle then runs any
		// messages posted during those steps.
		_MainActivity activity = Robolectric.buildActivity(_MainActivity.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static View button(_MainActivity activity, int fill, int style) {
		// The child index matches the style constant, so passing Config.RANDOM returns the RANDOM
		// button.
		return activity.fillSettings[fill].fillStyleButtons.getChildAt(style);
	}

	static void tap(View view) {
		view.performClick();
		idle();
	}

	/** the index of the one selected style button of a fill, -1 when not exactly one */
	static int selected(_MainActivity activity, int fill) {
		ViewGroup buttons = activity.fillSettings[fill].fillStyleButtons;
		int selected = -1;
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (buttons.getChildAt(i).isSelected()) {
				// A second selected button returns -1, so callers fail on two selections as well
				// as on none.
				if (selected >= 0) return -1;
				selected = i;
			}
		}
		return selected;
	}

	/** the colour a view draws at (x, y), as shares of its size */
	static int drawn(View view, float x, float y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// x and y are shares of the view's size, truncated to pixels. For example, 0.3 on a view
		// 100 pixels wide reads column 30.
		return bitmap.getPixel((int) (x * view.getWidth()), (int) (y * view.getHeight()));
	}

	/** what Config reads back from its preferences */
	static int storedFill(int fill) {
		// Setting -1 first means the result can only come from load.
		Config.fill_1 = Config.fill_2 = -1;
		Config.load();
		return Config.getFill(fill);
	}

	@Test
	public void opensWithThePreviewAndBothFillsShowingTheStoredFills() {
		_MainActivity first = open();
		// The taps store the fills from a first activity, and a second open must show them
		// selected.
		tap(button(first, 0, Config.RANDOM));
		tap(button(first, 1, Config.PICTURE));

		_MainActivity activity = open();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.preview) instanceof _MainActivity.PreviewFragment);
		assertSame(activity.getSupportFragmentManager().findFragmentById(R.id.preview), Gdx.app);
		assertEquals(Config.RANDOM, selected(activity, 0));
		assertEquals(Config.PICTURE, selected(activity, 1));
	}

	@Test
	public void aStyleButtonIsSelectedAloneAndStoredAndThePickerTogglesTheMixer() {
		_MainActivity activity = open();
		for (int fill = 0; fill < 2; fill++) {
			// Styles 3 down to 1 are tapped in turn. Each tap must leave that button alone
			// selected, in Config and in the preferences.
			for (int style = 3; style >= 1; style--) {
				tap(button(activity, fill, style));
				assertEquals(style, selected(activity, fill));
				assertEquals(style, Config.getFill(fill));
				assertEquals(style, storedFill(fill));
			}
		}
		FillSetting fill2 = activity.fillSettings[1];
		ViewGroup mixer = (ViewGroup) fill2.view.findViewById(R.id.color_mixer);
		// A tap on USER adds a mixer, and tapping USER again removes it. USER followed by FLUX
		// must also leave no mixer.
		tap(button(activity, 1, Config.USER));
		assertEquals(Config.USER, storedFill(1));
		assertNotNull(fill2.colorMixer);
		assertEquals(1, mixer.getChildCount());
		tap(button(activity, 1, Config.USER));
		assertNull(fill2.colorMixer);
		assertEquals(0, mixer.getChildCount());
		tap(button(activity, 1, Config.USER));
		tap(button(activity, 1, Config.FLUX));
		assertNull(fill2.colorMixer);
		assertEquals(0, mixer.getChildCount());
	}

	@Test
	public void theMixerStoresTheUserColourAndTheIconTakesIt() {
		_MainActivity activity = open();
		Config.setUserColor(0, "102030ff");
		tap(button(activity, 0, Config.USER));
		View mixer = activity.fillSettings[0].colorMixer.getView();
		SeekBar red = mixer.findViewById(R.id.red), blue = mixer.findViewById(R.id.blue);
		// Each SeekBar shows one channel as 0..255, so the red of 102030 is 0x10.
		assertEquals(0x10, red.getProgress());
		red.setProgress(0xc8);
		blue.setProgress(0x40);
		// Red c8, untouched green 20 and blue 40 give c82040ff. After the cached entry is cleared,
		// userColor must still return that colour, so the colour has to be in the preferences.
		assertEquals("c82040ff", Config.userColor(0).toString());
		Config.usercolors[0] = null;
		assertEquals("c82040ff", Config.userColor(0).toString());
		View icon = activity.findViewById(R.id.custom_icon);
		// the pipette lies on the diagonal from the top right; the swatch shows beside it
		assertEquals(0xffc82040, drawn(icon, 0.3f, 0.3f));
	}

	@Test
	public void theFluxIconDrawsTheLiveFadeColourAndLinesStyleHidesTheRandomButtonOfFillOne() {
		// The fade colours are set directly after opening. The flux icon's left edge, at mid
		// height, must show each new colour on its next draw.
		Main.resetFadeColors();
		_MainActivity activity = open();
		View flux = activity.fillSettings[1].view.findViewById(R.id.flux_icon);
		Main.fade_colors[1] = com.badlogic.gdx.graphics.Color.valueOf("2080c0ff");
		assertEquals(0xff2080c0, drawn(flux, 0.1f, 0.5f));
		Main.fade_colors[1] = com.badlogic.gdx.graphics.Color.valueOf("e0a010ff");
		assertEquals(0xffe0a010, drawn(flux, 0.1f, 0.5f));

		// With the LINES style, fill 1's random button is hidden and fill 2's stays visible. The
		// FLUX taps make the row update, and FLAT shows the button again.
		Config.setStyle(Config.LINES);
		tap(button(activity, 0, Config.FLUX));
		assertEquals(View.GONE, activity.fillSettings[0].view.findViewById(R.id.random_button).getVisibility());
		assertEquals(View.VISIBLE, activity.fillSettings[1].view.findViewById(R.id.random_button).getVisibility());
		Config.setStyle(Config.FLAT);
		tap(button(activity, 0, Config.FLUX));
		assertEquals(View.VISIBLE, activity.fillSettings[0].view.findViewById(R.id.random_button).getVisibility());
	}

	/** chooses a picture for a fill as a user does, and gives it */
	static Bitmap choosePicture(_MainActivity activity, int fill) {
		// The single white pixel keeps the picture from being one plain colour. The PNG bytes are
		// served under a content URI, as a gallery would serve them.
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xff3366cc);
		picture.setPixel(5, 5, 0xffffffff);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://pictures/1");
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

		tap(activity.fillSettings[fill].view.findViewById(R.id.choose_picture));
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
		return picture;
	}

	@Test
	public void aChosenPictureIsSavedForItsFillAndACancelledChoiceSavesNothing() {
		_MainActivity activity = open();
		File images = activity.getDir("images", Context.MODE_PRIVATE);

		ShadowActivity screen = shadowOf(activity);
		tap(activity.fillSettings[0].view.findViewById(R.id.choose_picture));
		// A cancelled choice with null data must save no file.
		screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		idle();
		assertFalse(new File(images, "image0.png").exists());

		Bitmap picture = choosePicture(activity, 1);
		assertTrue(new File(images, "image1.png").exists());
		assertFalse(new File(images, "image0.png").exists());
		// sameAs compares pixels, so the saved image1.png must decode to the chosen picture.
		assertTrue(picture.sameAs(new ImageSaver(activity).setFileName("image1.png").setDirectoryName("images").load()));
	}
}
