/*
 * Checks under Robolectric that the app declares exactly one wallpaper service, guarded by
 * BIND_WALLPAPER, with LiveWallpaper as the service and _MainActivity as its settings. It also
 * checks that starting that service as the system does loads the fills the settings screen stored.
 * startWallpaper creates the service and an engine, gives the engine its surface, and then reaches
 * the zoom through Gdx.app.
 */
package net.ixtera.infinitezoom;

import static net.ixtera.infinitezoom.SettingsScreenTest.button;
import static net.ixtera.infinitezoom.SettingsScreenTest.open;
import static net.ixtera.infinitezoom.SettingsScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live wallpaper, started as the system starts it, after the settings screen stored a fill. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	/** creates the service and its engine and gives the engine a surface */
	static InfiniteZoom_Android startWallpaper() {
		LiveWallpaper service = Robolectric.buildService(LiveWallpaper.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		// onCreate must come before onSurfaceCreated, as the system calls them. After both,
		// Gdx.app holds the AndroidLiveWallpaper.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		InfiniteZoom_Android zoom = (InfiniteZoom_Android) ((AndroidLiveWallpaper) Gdx.app).getApplicationListener();
		assertSame(service, zoom.context);
		return zoom;
	}

	@Test
	public void theDeclaredWallpaperStartsTheZoomWithTheSettingsTheScreenStored() throws Exception {
		_MainActivity screen = open();
		// Tapping through the settings screen stores RANDOM for fill 0 and USER for fill 1 before
		// the wallpaper starts.
		tap(button(screen, 0, Config.RANDOM));
		tap(button(screen, 1, Config.USER));

		List<ResolveInfo> services = screen.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, services.size());
		assertEquals("android.permission.BIND_WALLPAPER", services.get(0).serviceInfo.permission);
		WallpaperInfo info = new WallpaperInfo(screen, services.get(0));
		assertEquals(LiveWallpaper.class.getName(), info.getServiceName());
		assertEquals(_MainActivity.class.getName(), info.getSettingsActivity());

		startWallpaper();
		assertTrue(Gdx.app instanceof AndroidLiveWallpaper);
		// what the wallpaper's Main loads is what the screen stored
		assertEquals(Config.preferences.get(), Gdx.app.getPreferences("preferences").get());
		// Reloading makes the fill checks read what the wallpaper's preferences hold.
		Config.load();
		assertEquals(Config.RANDOM, Config.getFill(0));
		assertEquals(Config.USER, Config.getFill(1));
	}
}
