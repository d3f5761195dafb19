/*
 * Checks _Step.c() against the colour rules. A throwaway step on a Cube world records c(1)..c(8)
 * from inside drawStep, so alpha and depth are set just as the Renderer sets them. Each test runs
 * inside inProgram and starts from two user colours, a dark red whose tones lighten and a
 * near-white whose tones darken. The mask flags are static, so they are cleared after each test.
 */
package net.ixtera.infinitezoom;

import static net.ixtera.infinitezoom.DesktopRun.inProgram;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import net.ixtera.infinitezoom.worlds.Cube;
import net.ixtera.infinitezoom.worlds._Step;
import net.ixtera.infinitezoom.worlds._World;

/** The colours c(1)..c(8) a step draws with, by fill mode, style and mask flag. */
public class ColourRulesTest {

	static final Color ONE = Color.valueOf("c03030ff"), TWO = Color.valueOf("f0f0f0ff");

	/** c(1)..c(8) of step index as the Renderer would draw it, with this alpha and depth */
	static Color[] colours(int index, float alpha, float depth) {
		_World world = new Cube();
		Color[] colours = new Color[9];
		// The ShapeRenderer may be null because this draw never touches it, and the scale is
		// unused.
		world.drawStep(new _Step(world, index) {
			public void draw(ShapeRenderer sr, float scale, float a) {
				for (int n = 1; n <= 8; n++) colours[n] = c(n);
			}
		}, null, 1, alpha, depth);
		return colours;
	}

	static void userColours() {
		Config.setFill(0, Config.USER);
		Config.setFill(1, Config.USER);
		Config.setUserColor(0, ONE.toString());
		Config.setUserColor(1, TWO.toString());
	}

	@After
	public void noMask() {
		Main.flag1Black = Main.flag1White = Main.flag2Black = Main.flag2White = false;
	}

	@Test
	public void oddColoursFollowFillOneEvenFillTwoInDistinctTonesWithTheStepsAlpha() {
		inProgram(() -> {
			userColours();
			Color[] c = colours(0, 0.5f, 0);
			assertEquals(new Color(ONE.r, ONE.g, ONE.b, 0.5f), c[1]);
			assertEquals(new Color(TWO.r, TWO.g, TWO.b, 0.5f), c[2]);
			Set<Color> distinct = new HashSet<>();
			for (int n = 1; n <= 8; n++) {
				distinct.add(c[n]);
				assertEquals(0.5f, c[n].a, 0);
				// a tone keeps to its fill: odd ones redder than green, even ones grey
				assertEquals(n % 2 == 1, c[n].r - c[n].g > 0.1f);
			}
			// Eight distinct colours show that tones 0..3 differ within each fill and that the
			// fills never meet.
			assertEquals(8, distinct.size());
			// the user colour itself is shared and stays as it was
			assertEquals(ONE, Config.userColor(0));
		});
	}

	@Test
	public void fluxAndRandomFillsAndTheMaskFlags() {
		inProgram(() -> {
			userColours();
			Config.setFill(0, Config.FLUX);
			Color flux = Main.fade_colors[0].cpy();
			assertEquals(flux, colours(0, 1, 0)[1]);
			// The flux colour is handed out as a copy, so setting the step's alpha leaves Main's
			// fade colour unchanged.
			assertEquals(flux, Main.fade_colors[0]);

			Config.setFill(1, Config.RANDOM);
			Color random = colours(4, 1, 0)[2];
			// A random fill depends on the step index and slot, not on depth outside tunnel style;
			// after styleReset the same index must give another colour.
			assertEquals(random, colours(4, 1, 0)[2]);
			assertEquals(random, colours(4, 1, 0.5f)[2]);
			assertNotEquals(random, colours(5, 1, 0)[2]);
			Config.styleReset();
			assertNotEquals(random, colours(4, 1, 0)[2]);

			Config.setFill(0, Config.PICTURE);
			// A picture fill without a mask falls back to the user colour.
			assertEquals(ONE, colours(0, 1, 0)[1]);
			Main.flag1Black = true;
			Main.flag2White = true;
			Color[] masked = colours(0, 1, 0);
			// Mask flags replace every tone: odd n take slot 0's black, even n slot 1's white.
			for (int n = 1; n <= 8; n++) assertEquals(n % 2 == 1 ? Color.BLACK : Color.WHITE, masked[n]);
		});
	}

	@Test
	public void linesTunnelAndShuffleStyles() {
		inProgram(() -> {
			userColours();
			Config.setStyle(Config.LINES);
			// Lines style reads slot 0 for every n, and c(2) is tone 0, so it equals fill 1
			// exactly.
			assertEquals(ONE, colours(0, 1, 0)[2]);

			Config.setStyle(Config.TUNNEL);
			// Tunnel style blends fill 1 into fill 2 by depth: depth 0 gives fill 1 for c(1) and
			// c(2), depth 1 gives fill 2.
			assertEquals(ONE, colours(0, 1, 0)[1]);
			assertEquals(ONE, colours(0, 1, 0)[2]);
			assertEquals(TWO, colours(0, 1, 1)[1]);

			Config.setStyle(Config.SHUFFLE);
			Color[] shuffled = colours(0, 1, 0);
			Config.setStyle(Config.FLAT);
			Color[] flat = colours(0, 1, 0);
			Set<Color> same = new HashSet<>();
			for (int n = 1; n <= 8; n++) {
				// Shuffle must move every n to another colour while still using all eight.
				assertNotEquals(flat[n], shuffled[n]);
				same.add(shuffled[n]);
			}
			assertEquals(8, same.size());
		});
	}
}
