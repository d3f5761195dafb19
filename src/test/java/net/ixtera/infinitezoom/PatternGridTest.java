/*
 * Checks the pattern grid on the settings screen under Robolectric, with native graphics so that
 * drawn pixels can be read. Taps go through performItemClick and then idle, so that posted work
 * runs before anything is checked. storedPattern reloads the pattern from the preferences. The
 * tests expect the first six patterns to be free, a locked pattern to be refused and dimmed
 * without the full version, and only the chosen item to be marked. The @After step resets the
 * static full-version flag that the tests turn on.
 */
package net.ixtera.infinitezoom;

import static net.ixtera.infinitezoom.SettingsScreenTest.drawn;
import static net.ixtera.infinitezoom.SettingsScreenTest.idle;
import static net.ixtera.infinitezoom.SettingsScreenTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The grid of patterns on the settings screen: free and locked patterns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatternGridTest {

	@After
	public void unpaid() {
		Config.ownsFullVersion = false;
	}

	/** the grid's own item at a position, as laid out */
	static View item(GridView grid, int position) {
		// Grid children exist only for laid-out rows, so the position is made relative to the
		// first visible one.
		return grid.getChildAt(position - grid.getFirstVisiblePosition());
	}

	static void tap(GridView grid, int position) {
		grid.performItemClick(item(grid, position), position, grid.getAdapter().getItemId(position));
		idle();
	}

	/** the chosen item, and only that one, is marked and drawn on the selected colour */
	static void assertChosen(GridView grid, int chosen) {
		int selectedColour = grid.getContext().getColor(R.color.button_selected);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View item = grid.getChildAt(i);
			boolean isChosen = grid.getFirstVisiblePosition() + i == chosen;
			assertEquals(isChosen, item.isActivated());
			// The item's top-left pixel must show the selected colour only on the chosen item.
			assertEquals(isChosen, drawn(item, 0, 0) == selectedColour);
		}
	}

	static int storedPattern() {
		// Setting -1 first means the result can only come from load.
		Config.selectedPattern = -1;
		Config.load();
		return Config.selectedPattern;
	}

	@Test
	public void aTapChoosesAFreePatternAndALockedOneOnlyWithTheFullVersion() {
		GridView grid = open().findViewById(R.id.pattern_grid);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(Main.worlds.length, adapter.getCount());
		Set<Integer> thumbnails = new HashSet<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			PatternGridItem item = (PatternGridItem) adapter.getItem(i);
			assertEquals(i, item.getIndex());
			// The first six patterns are expected to be free.
			assertEquals(i < 6, item.isFree());
			thumbnails.add(item.getImage());
		}
		// Each pattern must have a thumbnail of its own.
		assertEquals(Main.worlds.length, thumbnails.size());

		assertChosen(grid, Config.selectedPattern);
		tap(grid, 4);
		assertEquals(4, storedPattern());
		assertChosen(grid, 4);

		grid = open().findViewById(R.id.pattern_grid);
		assertChosen(grid, 4);
		tap(grid, 7);
		// Without the full version, a tap on locked pattern 7 must leave both the stored choice
		// and the mark on 4.
		assertEquals(4, storedPattern());
		assertChosen(grid, 4);

		Config.ownsFullVersion = true;
		tap(grid, 7);
		assertEquals(7, storedPattern());
		assertChosen(grid, 7);
	}

	@Test
	public void lockedPatternsAreDimmedUntilTheFullVersion() {
		GridView grid = open().findViewById(R.id.pattern_grid);
		assertEquals(1f, thumbnail(grid, 5).getAlpha(), 0);
		// Locked thumbnails are drawn at alpha 0.3, and a grid opened after the full version shows
		// them at 1.
		assertEquals(0.3f, thumbnail(grid, 6).getAlpha(), 1e-6);
		Config.ownsFullVersion = true;
		grid = open().findViewById(R.id.pattern_grid);
		assertEquals(1f, thumbnail(grid, 6).getAlpha(), 0);
	}

	static View thumbnail(GridView grid, int position) {
		return item(grid, position).findViewById(R.id.thumbnail);
	}
}
