/*
 * Drives the desktop program through DesktopRun as a user would, with keys, pointer events and a
 * window resize. Each test subclasses DesktopRun with a script that is called after every drawn
 * frame with its frame number. The script acts on chosen frames and reads the back buffer, Config
 * and the current world on later frames, then returns false to end the program. Frames are
 * measured with covered, difference, pixelsNear and colourCount, and most tests end with
 * assertStored. userColoursStanding gives frames that repeat by fixing both fills to user colours
 * and pausing the zoom.
 */
package net.ixtera.infinitezoom;

import static net.ixtera.infinitezoom.DesktopRun.assertStored;
import static net.ixtera.infinitezoom.DesktopRun.difference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.ixtera.infinitezoom.worlds.Cube;
import net.ixtera.infinitezoom.worlds._World;

/** The desktop program, through the keys and the pointer as a user drives it. */
public class DesktopProgramTest {

	/** fixed user colours and a standing zoom, so that frames differ only by what a test changes */
	static void userColoursStanding() {
		// The run's own preferences are cleared first, so settings left by an earlier test or run
		// cannot change what these frames show.
		DesktopRun.clearPreferences();
		Config.setFill_1_Style(Config.USER);
		Config.setFill_2_Style(Config.USER);
		Config.setUserColor(0, "c03030ff");
		Config.setUserColor(1, "f0f0f0ff");
		Config.pause = true;
	}

	@Test
	public void firstRunShowsCubeOverTheWholeWindowZoomingAndIReversesIt() {
		float[] z = new float[4];
		new DesktopRun() {
			boolean script(int n, Main main) {
				_World world = world(main);
				if (n == 2) {
					assertTrue(world instanceof Cube);
					assertTrue(covered(screen()));
				}
				if (n == 30) z[0] = world.zpos;
				if (n == 31) {
					z[1] = world.zpos;
					key(Keys.I);
				}
				if (n == 33) z[2] = world.zpos;
				if (n == 34) z[3] = world.zpos;
				return n < 34;
			}
		}.run();
		assertTrue(z[1] > z[0]);
		assertTrue(z[3] < z[2]);
		assertFalse(Config.inwards);
		assertStored();
	}

	@Test
	public void everyPatternCoversTheWindowInEveryStyle() {
		int[] styleKeys = { Keys.NUM_1, Keys.NUM_2, Keys.NUM_3, Keys.NUM_4, Keys.NUM_5 };
		List<String> bare = new ArrayList<>();
		new DesktopRun() {
			void before() {
				userColoursStanding();
			}

			boolean script(int n, Main main) {
				// Each pattern gets ten frames, with the style given by n / 2 % 5. Even frames set
				// the pattern and press the style key, and odd frames check coverage. For example,
				// n = 23 gives pattern 2 and style 1, and as an odd frame it is checked.
				int pattern = n / 10, style = n / 2 % 5;
				if (n % 2 == 0) {
					Config.setPattern(pattern);
					key(styleKeys[style]);
				} else if (!covered(screen())) {
					bare.add(Main.worlds[pattern].getSimpleName() + " style " + Config.style);
				}
				// The run stops after frame n % 10 == 9 of the last pattern, which is the check of
				// its fifth style.
				return pattern < Main.worlds.length - 1 || n % 10 < 9;
			}
		}.run();
		assertEquals(new ArrayList<String>(), bare);
	}

	@Test
	public void patternKeysStepRoundTheWorldsAndTheChoiceSurvivesARestart() {
		// The expected worlds are: DOWN gives w[1], UP gives w[0], UP from index 0 wraps to w[24],
		// DOWN returns to w[0], MINUS gives w[24], and T gives some world other than w[24].
		int[] keys = { Keys.DOWN, Keys.UP, Keys.UP, Keys.DOWN, Keys.MINUS, Keys.T };
		List<Class> shown = new ArrayList<>();
		new DesktopRun() {
			boolean script(int n, Main main) {
				// Odd frames record the world that follows the key pressed on the even frame
				// before.
				if (n % 2 == 1) shown.add(world(main).getClass());
				if (n % 2 == 0 && n / 2 < keys.length) key(keys[n / 2]);
				return n / 2 < keys.length;
			}
		}.run();
		Class[] w = Main.worlds;
		assertEquals(List.of(w[1], w[0], w[24], w[0], w[24]), shown.subList(0, 5));
		assertNotEquals(w[24], shown.get(5));
		assertStored();

		Class[] restarted = new Class[1];
		new DesktopRun() {
			// An empty before() skips clearing, so this run loads what the first run stored, as a
			// restart would.
			void before() {
			}

			boolean script(int n, Main main) {
				restarted[0] = world(main).getClass();
				return n < 1;
			}
		}.run();
		assertEquals(shown.get(5), restarted[0]);

		// In continuous mode a random other pattern takes over from the selected one, and stays.
		List<_World> continuous = new ArrayList<>();
		new DesktopRun() {
			void before() {
				// super.before() clears the preferences, so the selected pattern is the default 0.
				// Seeing a world other than w[0] therefore shows that continuous mode replaced it.
				super.before();
				Config.continuousMode = true;
			}

			boolean script(int n, Main main) {
				continuous.add(world(main));
				return n < 5;
			}
		}.run();
		// Config is static and shared, so the flag is reset before any assertion can fail and
		// leave it set.
		Config.continuousMode = false;
		assertNotEquals(w[0], continuous.get(0).getClass());
		// The six frames 0..5 must all show a single distinct world.
		assertEquals(1, new java.util.HashSet<>(continuous).size());
	}

	@Test
	public void styleKeysSwitchStylesVisiblyAndStoreThem() {
		// Per the assertion below, NUM_1 to NUM_5 must give the styles 0, 2, 3, 1 and 8.
		int[] keys = { Keys.NUM_1, Keys.NUM_2, Keys.NUM_3, Keys.NUM_4, Keys.NUM_5 };
		int[] styles = new int[5];
		Pixmap[] frames = new Pixmap[5];
		double[] moved = new double[2];
		new DesktopRun() {
			void before() {
				userColoursStanding();
			}

			Pixmap first;

			boolean script(int n, Main main) {
				// Frames 0..9 alternate between pressing a style key and recording the resulting
				// style and frame.
				if (n < 10) {
					if (n % 2 == 0) key(keys[n / 2]);
					else {
						styles[n / 2] = Config.style;
						frames[n / 2] = screen();
					}
				}
				// unpaused, style 5 (still) stands and style 1 (flat) moves
				if (n == 10) Config.pause = false;
				// The last key was NUM_5, so frames 12 and 30 compare the fifth style after
				// unpausing, and they must be identical.
				if (n == 12) first = screen();
				if (n == 30) {
					moved[0] = difference(first, screen());
					// NUM_1 switches to the first style, and frames 32 and 50 must then differ in
					// more than 1% of the sampled pixels.
					key(Keys.NUM_1);
				}
				if (n == 32) first = screen();
				if (n == 50) moved[1] = difference(first, screen());
				return n < 50;
			}
		}.run();
		assertTrue(java.util.Arrays.equals(new int[] { 0, 2, 3, 1, 8 }, styles));
		// Only the first four styles are compared pairwise. Each pair must differ in more than 5%
		// of the sampled pixels.
		for (int i = 0; i < 4; i++) {
			for (int j = i + 1; j < 4; j++) {
				assertTrue(styles[i] + " against " + styles[j], difference(frames[i], frames[j]) > 0.05);
			}
		}
		assertEquals(0, moved[0], 0);
		assertTrue(moved[1] > 0.01);
		assertStored();
	}

	@Test
	public void linesFollowTheLineWeight() {
		int[] drawn = new int[3];
		new DesktopRun() {
			void before() {
				userColoursStanding();
				Config.setStyle(Config.LINES);
			}

			boolean script(int n, Main main) {
				// Even frames 0, 2 and 4 set weights 1, 2 and 3. Odd frames 1, 3 and 5 count the
				// pixels near the first user colour c03030 into drawn[0..2].
				if (n % 2 == 0) Config.setLineWeight(n / 2 + 1);
				else drawn[n / 2] = pixelsNear(screen(), 0xc03030);
				return n < 5;
			}
		}.run();
		assertTrue(drawn[1] > drawn[0] * 1.5);
		assertTrue(drawn[2] > drawn[1] * 1.2);
	}

	/** how many pixels lie within a small distance of colour rgb */
	static int pixelsNear(Pixmap frame, int rgb) {
		int near = 0;
		for (int y = 0; y < frame.getHeight(); y++) {
			for (int x = 0; x < frame.getWidth(); x++) {
				// getPixel returns RGBA8888, and >>> 8 drops alpha to leave RGB in the low 24
				// bits, laid out like rgb. The distance is the sum of the three channel
				// differences. For example, 0xc83030 against 0xc03030 gives 8, which is below 40
				// and so counts as near.
				int p = frame.getPixel(x, y) >>> 8;
				int distance = 0;
				for (int shift = 0; shift < 24; shift += 8) {
					distance += Math.abs(((p >>> shift) & 0xff) - ((rgb >>> shift) & 0xff));
				}
				if (distance < 40) near++;
			}
		}
		return near;
	}

	@Test
	public void fillKeysSetUserFluxAndRandomColours() {
		// Per the assertion below, E, W and Q must set fill 1 to 2, 1 and 0, and D, S and A must
		// set fill 2 to 2, 1 and 0. Frames 1, 3 and 5 read fill_1, and frames 7, 9 and 11 read
		// fill_2.
		int[] keys = { Keys.E, Keys.W, Keys.Q, Keys.D, Keys.S, Keys.A };
		int[] fills = new int[6];
		double[] faded = new double[2];
		int[] colours = new int[2];
		new DesktopRun() {
			void before() {
				userColoursStanding();
			}

			Pixmap first;
			long start;

			boolean script(int n, Main main) {
				if (n < 12) {
					if (n % 2 == 0) key(keys[n / 2]);
					else fills[n / 2] = n < 6 ? Config.fill_1 : Config.fill_2;
				}
				// Both fills are 0 here after Q and A. After E and D set them to 2, the frame must
				// show more than four extra colour buckets.
				if (n == 12) colours[0] = colourCount(screen());
				if (n == 13) {
					key(Keys.E);
					key(Keys.D);
				}
				if (n == 15) colours[1] = colourCount(screen());
				if (n == 16) {
					// With both fills at 1 and the zoom still paused, over 20% of the pixels must
					// change within 1.5 seconds. Any change therefore comes from the fills alone.
					key(Keys.W);
					key(Keys.S);
				}
				if (n == 18) {
					first = screen();
					start = System.currentTimeMillis();
				}
				// The wait is measured in wall-clock time rather than in frames, so the check does
				// not depend on the frame rate.
				if (n > 18 && System.currentTimeMillis() - start > 1500) {
					faded[0] = difference(first, screen());
					return false;
				}
				return true;
			}
		}.run();
		assertTrue(java.util.Arrays.equals(new int[] { 2, 1, 0, 2, 1, 0 }, fills));
		assertTrue(colours[1] > colours[0] + 4);
		assertTrue(faded[0] > 0.2);
		assertStored();
	}

	static int colourCount(Pixmap frame) {
		java.util.Set<Integer> colours = new java.util.HashSet<>();
		for (int y = 0; y < frame.getHeight(); y += 2) {
			// Every second pixel in each direction is sampled. The mask keeps the top four bits of
			// R, G and B and drops alpha, so close shades fall into one bucket.
			for (int x = 0; x < frame.getWidth(); x += 2) colours.add(frame.getPixel(x, y) & 0xf0f0f000);
		}
		return colours.size();
	}

	@Test
	public void storedPictureFillsShowThePlaceholderPictures() {
		// image0.jpg: an orange disc on dark blue; image1.jpg: a green square on purple
		int[][] seen = new int[3][2];
		// A fill value of 3 on fill 1 must show only image0's colours, 3 on fill 2 only image1's,
		// and 3 on both fills must show both.
		int[][] fills = { { 3, 0 }, { 0, 3 }, { 3, 3 } };
		for (int i = 0; i < 3; i++) {
			int[] fill = fills[i], found = seen[i];
			new DesktopRun() {
				void before() {
					userColoursStanding();
					Config.setFill_1_Style(fill[0]);
					Config.setFill_2_Style(fill[1]);
				}

				boolean script(int n, Main main) {
					if (n == 3) {
						Pixmap frame = screen();
						found[0] = pixelsNear(frame, 0xff9a1a) + pixelsNear(frame, 0x1a3a8a);
						found[1] = pixelsNear(frame, 0x3adf5a) + pixelsNear(frame, 0x6a1a6a);
					}
					return n < 3;
				}
			}.run();
		}
		// some is 6144 pixels, one fiftieth of the 640 by 480 window.
		int some = 640 * 480 / 50;
		assertTrue(seen[0][0] > some && seen[0][1] == 0);
		assertTrue(seen[1][0] == 0 && seen[1][1] > some);
		assertTrue(seen[2][0] > some && seen[2][1] > some);
	}

	@Test
	public void draggingMovesTheCentreWithThePointerWithinBoundsAndStoresOnRelease() {
		double[] shiftedDifference = new double[1];
		boolean[] coveredAtLimit = new boolean[1];
		int[] offsets = new int[8];
		new DesktopRun() {
			void before() {
				userColoursStanding();
			}

			Pixmap before;

			boolean script(int n, Main main) {
				if (n == 2) {
					before = screen();
					// The pointer goes from the window centre to (370, 260), which is 50 pixels
					// right and 20 pixels down in window coordinates.
					main.touchDown(320, 240, 0, 0);
					main.touchDragged(370, 260, 0);
				}
				if (n == 4) {
					// the centre went 50 pixels right and 20 down (up is +y in the frame)
					Pixmap after = screen();
					int differ = 0;
					// The top byte of an RGBA8888 pixel is red. The ranges keep x - 50 >= 10 and y
					// + 20 <= 458 inside the frame, and they sample 290 columns by 220 rows, hence
					// the divisor 220 * 290.
					for (int y = 0; y < 440; y += 2) {
						for (int x = 60; x < 640; x += 2) {
							if (Math.abs((after.getPixel(x, y) >>> 24) - (before.getPixel(x - 50, y + 20) >>> 24)) > 8) differ++;
						}
					}
					shiftedDifference[0] = differ / (220.0 * 290);
					// The assertions expect offsetX to be the pointer's x move negated (-50) and
					// offsetY to be its y move (20).
					offsets[0] = Config.offsetX;
					offsets[1] = Config.offsetY;
					// While the pointer is still down, the file must differ from Config's
					// preferences. Only touchUp stores the new offset.
					assertNotEquals(Config.preferences.get(), storedPreferences().get());
					main.touchUp(370, 260, 0, 0);
					assertStored();
					main.touchDown(320, 240, 0, 0);
					// A drag far past the window must clamp at offsets 384 and 288, which are 0.6
					// of 640 and 480, with the picture still covering the window.
					main.touchDragged(-5000, 5000, 0);
				}
				if (n == 6) {
					coveredAtLimit[0] = covered(screen());
					offsets[2] = Config.offsetX;
					offsets[3] = Config.offsetY;
					main.touchUp(-5000, 5000, 0, 0);
					assertStored();
					// C must put the centre back at 0, 0. P must set a nonzero offset no further
					// than 320 and 240 from the centre.
					key(Keys.C);
					offsets[4] = Config.offsetX;
					offsets[5] = Config.offsetY;
					key(Keys.P);
					offsets[6] = Config.offsetX;
					offsets[7] = Config.offsetY;
				}
				return n < 6;
			}
		}.run();
		assertTrue(shiftedDifference[0] < 0.01);
		assertEquals(-50, offsets[0]);
		assertEquals(20, offsets[1]);
		assertEquals(384, offsets[2]);
		assertEquals(288, offsets[3]);
		assertTrue(coveredAtLimit[0]);
		assertEquals(0, offsets[4]);
		assertEquals(0, offsets[5]);
		assertTrue(Math.abs(offsets[6]) <= 320 && Math.abs(offsets[7]) <= 240 && (offsets[6] != 0 || offsets[7] != 0));
	}

	@Test
	public void vCapturesTwoStepsOfZoomThatLeadBackIntoTheFirstFrame() {
		File folder = new File(System.getProperty("user.home"), "zoomcapture");
		new DesktopRun() {
			void before() {
				userColoursStanding();
				// The folder is emptied so that the file count below includes only this run's
				// captures.
				for (File file : folder.listFiles() == null ? new File[0] : folder.listFiles()) file.delete();
			}

			boolean script(int n, Main main) {
				if (n == 1) key(Keys.V);
				// The run continues for as long as Main.capture stays true after V is pressed on
				// frame 1.
				return n < 2 || Main.capture;
			}
		}.run();
		// There must be 140 files. Frame 140 must lie within two steps of frame 1, while frame 70
		// must be more than five steps away, so the capture closes into a loop.
		assertEquals(140, folder.list().length);
		Pixmap first = capture(folder, 1), second = capture(folder, 2), middle = capture(folder, 70), last = capture(folder, 140);
		double step = difference(first, second);
		assertTrue(difference(last, first) < step * 2);
		assertTrue(difference(middle, first) > step * 5);
	}

	static Pixmap capture(File folder, int frame) {
		// Captures are numbered from 1, padded to five digits, for example 00070.png.
		return new Pixmap(Gdx.files.absolute(new File(folder, String.format("%05d.png", frame)).getPath()));
	}

	@Test
	public void resizingKeepsThePictureWholeAndEscapeEnds() throws Exception {
		boolean[] whole = new boolean[1];
		int[] frames = new int[1];
		new DesktopRun() {
			boolean script(int n, Main main) {
				frames[0] = n;
				// The window is resized on frame 2, and by frame 10 the renderer width and
				// Main.HEIGHT must follow it.
				if (n == 2) Gdx.graphics.setWindowedMode(420, 560);
				if (n == 10) {
					assertEquals(420, Renderer.DISPLAY_WIDTH);
					assertEquals(560, main.HEIGHT);
					whole[0] = covered(screen());
				}
				if (n == 12) {
					// xdotool finds the window by the title that DesktopRun sets and presses
					// Escape. It runs as a separate process, so the script keeps returning true
					// and only the program itself can end the run.
					try {
						// held for a while, as a hand holds it, so that a frame sees it pressed
						new ProcessBuilder("sh", "-c", "xdotool search --name 'InfiniteZoom test' windowfocus --sync"
								+ " && xdotool keydown Escape sleep 0.3 keyup Escape").inheritIO().start();
					} catch (java.io.IOException e) {
						throw new AssertionError(e);
					}
				}
				// If the program is still running after 600 frames, Escape is taken as having
				// failed.
				assertTrue("Escape did not end the program", n < 600);
				return true;
			}
		}.run();
		assertTrue(whole[0]);
		// The last frame seen must come after frame 12, the frame that sent Escape.
		assertTrue(frames[0] > 12);
	}
}
