/*
 * Checks Config's static settings inside a started desktop program, where Config reads and writes
 * the real preferences file. Each test hands its checks to inProgram, which runs them once on the
 * first drawn frame after clearing the preferences. Most tests end with assertStored, which
 * compares Config's preferences with what the file holds. Config's fields are static and shared by
 * every test in the JVM, so the @After step puts the full-version flag back to false.
 */
package net.ixtera.infinitezoom;

import static net.ixtera.infinitezoom.DesktopRun.assertStored;
import static net.ixtera.infinitezoom.DesktopRun.inProgram;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;

import org.junit.After;
import org.junit.Test;

/** Config's public calls against the desktop program's real preferences. */
public class ConfigTest {

	@After
	public void unpaid() {
		// If ownsFullVersion stayed true, locked patterns would count as reachable in later tests,
		// and the checks bounded by freePatternIndizes.length would no longer hold.
		Config.ownsFullVersion = false;
	}

	@Test
	public void aFirstRunStoresTheDefaults() {
		// inProgram does not override before(), so the preferences are cleared first and these are
		// the values that Config.load gives a first run.
		inProgram(() -> {
			assertEquals(0, Config.selectedPattern);
			assertEquals(Config.FLUX, Config.fill_1);
			assertEquals(Config.FLUX, Config.fill_2);
			assertEquals(Config.FLAT, Config.style);
			assertEquals(30, Config.getSpeed());
			assertEquals(2, Config.lineWeight);
			assertEquals(0.75f, Config.zoomSpeed, 0);
			assertTrue(Config.inwards);
			assertFalse(Config.fullversion());
			assertStored();
		});
	}

	@Test
	public void diceAndWallpaperRandomizeWithinTheFreePatternsUnlessFullVersion() {
		inProgram(() -> {
			// Dice position randomizing is on but ownsFullVersion is false, and each roll must
			// still leave offsetX at 0. The loop at the end shows the centre only moves in the
			// full version.
			Config.setRandDicePosition(true);
			for (int i = 0; i < 30; i++) {
				int before = Config.selectedPattern;
				// randomize(true) is the dice case. Each of the 30 rolls must pick a pattern other
				// than the previous one and stay below the count of free patterns.
				Config.randomize(true);
				assertNotEquals(before, Config.selectedPattern);
				assertTrue(Config.selectedPattern < Config.freePatternIndizes.length);
				assertEquals(Config.FLAT, Config.style);
				assertTrue(Config.fill_1 <= Config.RANDOM && Config.fill_2 <= Config.RANDOM);
				assertEquals(0, Config.offsetX);
				assertStored();
			}

			int pattern = Config.selectedPattern;
			// randomize(false) is the wallpaper case. It keeps the pattern while its checkbox is
			// off and changes it once setRandWallpaperPattern(true) is set.
			Config.randomize(false);
			assertEquals(pattern, Config.selectedPattern);
			Config.setRandWallpaperPattern(true);
			Config.randomize(false);
			assertNotEquals(pattern, Config.selectedPattern);
			assertTrue(Config.selectedPattern < Config.freePatternIndizes.length);

			Config.ownsFullVersion = true;
			boolean locked = false, moved = false, inRange = true;
			// Sixty rolls give room for at least one locked pattern and one moved centre. Every
			// offset must stay within 0.4 of the display width, for example 256 pixels in a
			// 640-wide window.
			for (int i = 0; i < 60; i++) {
				Config.randomize(true);
				locked |= Config.selectedPattern >= Config.freePatternIndizes.length;
				moved |= Config.offsetX != 0;
				inRange &= Math.abs(Config.offsetX) <= Renderer.DISPLAY_WIDTH * 0.4f;
			}
			assertTrue(locked);
			assertTrue(moved && inRange);
			assertStored();
		});
	}

	@Test
	public void switchColorsSwapsTheFillsTheirColoursAndFades() {
		inProgram(() -> {
			Config.setFill(0, Config.USER);
			Config.setFill(1, Config.RANDOM);
			Config.setUserColor(0, "102030ff");
			Config.setUserColor(1, "a0b0c0ff");
			// The swap must move this very Color object to index 1, which assertSame checks below.
			Color fade0 = Main.fade_colors[0];
			Config.switchColors();
			assertEquals(Config.RANDOM, Config.getFill(0));
			assertEquals(Config.USER, Config.getFill(1));
			assertEquals(Color.valueOf("a0b0c0ff"), Config.userColor(0));
			assertEquals(Color.valueOf("102030ff"), Config.userColor(1));
			assertSame(fade0, Main.fade_colors[1]);
			assertStored();
		});
	}

	@Test
	public void userColourSpeedAndLineWeightAreStored() {
		inProgram(() -> {
			float state = Config.displayState;
			Config.setUserColor(1, "336699ff");
			assertEquals(Color.valueOf("336699"), Config.userColor(1));
			// The Android form puts alpha first and uses upper case, so "336699ff" becomes
			// "FF336699".
			assertEquals("FF336699", Config.userColorToAndroidString(1));
			assertNotEquals(state, Config.displayState, 0);

			// A speed of 80 must give a rotationSpeed of 0.5 and leave zoomSpeed at its first-run
			// 0.75.
			Config.setSpeed(80);
			assertEquals(80, Config.getSpeed());
			assertEquals(0.5f, Config.rotationSpeed, 1e-6);
			assertEquals(0.75f, Config.zoomSpeed, 0);

			// The line weight is held to 1..3, so 0 becomes 1 and 7 becomes 3.
			Config.setLineWeight(0);
			assertEquals(1, Config.lineWeight);
			Config.setLineWeight(7);
			assertEquals(3, Config.lineWeight);
			assertStored();
		});
	}

	@Test
	public void togglesFlipAndSurviveALoad() {
		inProgram(() -> {
			Config.toggleDirection();
			Config.toggleRandWallpaperPattern();
			Config.toggleRandWallpaperStyle();
			Config.toggleRandWallpaperPosition();
			Config.toggleRandDicePattern();
			Config.toggleRandDicePosition();
			assertStored();
			// Reloading checks the flipped direction and the five checkboxes as read from the
			// file, not only as set in memory.
			Config.load();
			assertFalse(Config.inwards);
			assertTrue(Config.checkbox_random_wallpaper_pattern);
			assertTrue(Config.checkbox_random_wallpaper_style);
			assertTrue(Config.checkbox_random_wallpaper_position);
			assertTrue(Config.checkbox_random_dice_pattern);
			assertTrue(Config.checkbox_random_dice_position);
		});
	}
}
