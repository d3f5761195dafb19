package net.ixtera.infinitezoom;

import static net.ixtera.infinitezoom.SettingsScreenTest.idle;
import static net.ixtera.infinitezoom.SettingsScreenTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The grid of patterns on the settings screen: free and locked patterns. */
@RunWith(RobolectricTestRunner.class)
public class PatternGridTest {

	@After
	public void unpaid() {
		Config.ownsFullVersion = false;
	}

	static void tap(GridView grid, int position) {
		ListAdapter adapter = grid.getAdapter();
		grid.performItemClick(adapter.getView(position, null, grid), position, adapter.getItemId(position));
		idle();
	}

	static int storedPattern() {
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
			assertEquals(i < 6, item.isFree());
			thumbnails.add(item.getImage());
		}
		assertEquals(Main.worlds.length, thumbnails.size());

		tap(grid, 3);
		assertEquals(3, storedPattern());
		assertTrue(adapter.getView(3, null, grid).isSelected());
		assertFalse(adapter.getView(0, null, grid).isSelected());
		tap(grid, 10);
		assertEquals(3, storedPattern());

		Config.ownsFullVersion = true;
		tap(grid, 10);
		assertEquals(10, storedPattern());
		assertTrue(adapter.getView(10, null, grid).isSelected());
	}

	@Test
	public void lockedPatternsAreDimmedUntilTheFullVersion() {
		GridView grid = open().findViewById(R.id.pattern_grid);
		assertEquals(1f, thumbnail(grid, 5).getAlpha(), 0);
		assertEquals(0.3f, thumbnail(grid, 6).getAlpha(), 1e-6);
		assertEquals(0.3f, thumbnail(grid, 24).getAlpha(), 1e-6);
		Config.ownsFullVersion = true;
		assertEquals(1f, thumbnail(grid, 24).getAlpha(), 0);
	}

	static View thumbnail(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.thumbnail);
	}
}
