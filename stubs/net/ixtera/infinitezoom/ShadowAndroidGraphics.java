package net.ixtera.infinitezoom;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Device stand-in, for the tests under Robolectric only: Robolectric has no EGL, so libGDX's
 * check for OpenGL ES 2.0 answers that the device has it. The preview and the wallpaper then
 * start; their GL thread waits for a surface that never comes.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
