package net.ixtera.infinitezoom;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Pixmap;

import java.io.File;
import java.lang.reflect.Field;

import net.ixtera.infinitezoom.worlds._World;

/**
 * Runs the desktop program as DesktopLauncher does, in a window under Xvfb, and hands each drawn
 * frame to script() until it returns false; then the program exits. The preferences live in a
 * temporary folder.
 */
abstract class DesktopRun extends InfiniteZoom {

	static final File PREFS;
	static {
		try {
			PREFS = java.nio.file.Files.createTempDirectory("infinitezoom-prefs").toFile();
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	int frame;

	/** called after frame n is drawn, before it is shown; false ends the program */
	abstract boolean script(int n, Main main);

	/** runs when the program starts, before Main loads the settings: by default a first run */
	void before() {
		clearPreferences();
	}

	@Override
	public void create() {
		before();
		super.create();
	}

	@Override
	public void render() {
		super.render();
		if (!script(frame++, (Main) getScreen())) Gdx.app.exit();
	}

	void run() {
		run(640, 480);
	}

	void run(int width, int height) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("InfiniteZoom test");
		config.setWindowedMode(width, height);
		config.disableAudio(true);
		config.setPreferencesConfig(PREFS.getAbsolutePath(), Files.FileType.Absolute);
		new Lwjgl3Application(this, config);
	}

	/** runs checks inside a started program, where Config has its preferences */
	static void inProgram(Runnable checks) {
		new DesktopRun() {
			boolean script(int n, Main main) {
				checks.run();
				return false;
			}
		}.run();
	}

	/** forgets every stored setting, and loads the first run's defaults as Main does */
	static void clearPreferences() {
		Config.preferences.clear();
		Config.preferences.flush();
		Config.usercolors = new com.badlogic.gdx.graphics.Color[10];
		Config.pause = false;
		Config.load();
	}

	/** the stored preferences as a new program would read them from the file */
	static com.badlogic.gdx.Preferences storedPreferences() {
		return new com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences(
				new com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle(new File(PREFS, "preferences"), Files.FileType.Absolute));
	}

	static _World world(Main main) {
		try {
			Field field = Main.class.getDeclaredField("world");
			field.setAccessible(true);
			return (_World) field.get(main);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** the drawn frame; (0, 0) is the bottom left pixel */
	static Pixmap screen() {
		return Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
	}

	/** sends a key press to the program's input processor */
	static void key(int keycode) {
		Gdx.input.getInputProcessor().keyDown(keycode);
	}

	/** fails unless the preferences file holds just what Config holds */
	static void assertStored() {
		org.junit.Assert.assertEquals(Config.preferences.get(), storedPreferences().get());
	}

	/** true when each quarter of the frame shows more than one colour, so the pattern reaches it */
	static boolean covered(Pixmap frame) {
		int w = frame.getWidth() / 2, h = frame.getHeight() / 2;
		for (int quarter = 0; quarter < 4; quarter++) {
			java.util.Set<Integer> colours = new java.util.HashSet<>();
			for (int y = 0; y < h; y += 3) {
				for (int x = 0; x < w; x += 3) {
					colours.add(frame.getPixel(x + quarter % 2 * w, y + quarter / 2 * h) & 0xf0f0f000);
				}
			}
			if (colours.size() < 2) return false;
		}
		return true;
	}

	/** the share of pixels that differ by more than a few levels in a channel */
	static double difference(Pixmap a, Pixmap b) {
		int differ = 0, all = 0;
		for (int y = 0; y < a.getHeight(); y += 2) {
			for (int x = 0; x < a.getWidth(); x += 2) {
				int p = a.getPixel(x, y), q = b.getPixel(x, y);
				all++;
				for (int shift = 8; shift < 32; shift += 8) {
					if (Math.abs(((p >>> shift) & 0xff) - ((q >>> shift) & 0xff)) > 6) {
						differ++;
						break;
					}
				}
			}
		}
		return differ / (double) all;
	}
}
