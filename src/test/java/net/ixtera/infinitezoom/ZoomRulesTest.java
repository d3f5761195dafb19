/*
 * Checks the zoom position of the worlds in two ways: first by driving update and setFrame under
 * Config's pause, style and direction, and by checking each world class's length and angle; then
 * by running the desktop program through every pattern and comparing screen captures across a step
 * end and the wrap.
 */
package net.ixtera.infinitezoom;

import static net.ixtera.infinitezoom.DesktopRun.difference;
import static net.ixtera.infinitezoom.DesktopRun.inProgram;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Pixmap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.ixtera.infinitezoom.worlds.Circles;
import net.ixtera.infinitezoom.worlds.Cube;
import net.ixtera.infinitezoom.worlds._World;

/** The zoom position: how it moves, holds and wraps, and that the picture never jumps. */
public class ZoomRulesTest {

	@Test
	public void zoomMovesBySpeedAndDirectionHoldsWhenPausedOrStillAndWraps() throws Exception {
		_World[] worlds = new _World[Main.worlds.length];
		for (int i = 0; i < worlds.length; i++) worlds[i] = (_World) Main.worlds[i].getDeclaredConstructor().newInstance();
		inProgram(() -> {
			_World cube = new Cube(), circles = new Circles();
			cube.update(1);
			circles.update(1);
			// One update(1) moves a Cube 0.75, and a Circles 1.5 times that, 1.125.
			assertEquals(0.75f, cube.zpos, 1e-5);
			assertEquals(0.75f * 1.5f, circles.zpos, 1e-5);

			Config.pause = true;
			cube.update(1);
			Config.pause = false;
			Config.setStyle(Config.STILL);
			cube.update(1);
			Config.setStyle(Config.FLAT);
			// Neither the paused nor the still update moved the cube, so it stays at 0.75.
			assertEquals(0.75f, cube.zpos, 1e-5);

			Config.toggleDirection();
			assertTrue(cube.firstcycle);
			cube.update(2);
			// Reversed, update(2) moves 0.75 back by 1.5, to -0.75, which is expected to wrap to
			// length - 0.75.
			assertEquals(cube.length - 0.75f, cube.zpos, 1e-3);
			assertFalse(cube.firstcycle);

			cube.setFrame(cube.length + 1.5f);
			assertEquals(1.5f, cube.zpos, 1e-3);
		});
		// Where the index wraps, the colour cycles on index % 2..6 and the turn of each step go on
		// as if it did not.
		for (_World w : worlds) {
			assertTrue(w.length > w.visiblesteps);
			assertEquals(0, w.length % 60);
			// Angle times length is a whole number of turns, so the rotation meets itself at the
			// wrap.
			assertEquals(w.getClass().getSimpleName(), 0, w.angle * w.length % 360, 1e-3);
		}
	}

	@Test
	public void noWorldJumpsWhereAStepEndsOrWhereTheStepsWrap() {
		List<String> jumps = new ArrayList<>();
		new DesktopRun() {
			void before() {
				DesktopProgramTest.userColoursStanding();
			}

			// the same short way within a step, across a whole step and across the wrap
			float[] at = { 1.498f, 1.502f, 2.998f, 3.002f, -0.002f, 0.002f };
			Pixmap[] frames = new Pixmap[6];

			boolean script(int n, Main main) {
				// Each pattern takes 8 calls: k 0 picks it, k 1 to 6 set the six positions, each
				// capture lands one call after its setFrame, and k 7 compares.
				int pattern = n / 8, k = n % 8;
				if (k == 0) Config.setPattern(pattern);
				if (k > 1) frames[k - 2] = screen();
				if (k > 0 && k < 7) world(main).setFrame(at[k - 1]);
				if (k == 7) {
					String name = Main.worlds[pattern].getSimpleName();
					// The allowed change is twice the change within a step, plus 0.002.
					double within = difference(frames[0], frames[1]) * 2 + 0.002;
					if (difference(frames[2], frames[3]) > within) jumps.add(name + " at a step");
					if (difference(frames[4], frames[5]) > within) jumps.add(name + " at the wrap");
				}
				return pattern < Main.worlds.length - 1 || k < 7;
			}
		}.run();
		assertEquals(new ArrayList<String>(), jumps);
	}
}
