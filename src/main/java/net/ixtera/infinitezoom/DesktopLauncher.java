/*
 * Opens a 1024 by 768 window titled InfiniteZoom, with audio off, running InfiniteZoom's
 * no-argument constructor, which uses the "wallpaper" type.
 */
package net.ixtera.infinitezoom;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Starts the zoom in a desktop window. */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("InfiniteZoom");
		config.setWindowedMode(1024, 768);
		config.disableAudio(true);
		new Lwjgl3Application(new InfiniteZoom(), config);
	}
}
