package net.ixtera.infinitezoom;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live wallpaper: it runs the zoom with the settings the settings screen stores.
 */
public class LiveWallpaper extends AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        initialize(new InfiniteZoom_Android(this), new AndroidApplicationConfiguration());
    }
}
