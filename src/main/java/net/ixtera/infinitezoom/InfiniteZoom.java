package net.ixtera.infinitezoom;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * The game: it shows Main. The type tells Main how it runs; "fragment" is the settings screen's
 * live preview.
 */
public class InfiniteZoom extends Game {

	final String type;

	public InfiniteZoom() {
		this("wallpaper");
	}

	public InfiniteZoom(String type) {
		this.type = type;
	}

	@Override
	public void create() {
		setScreen(new Main(this, null, type));
	}

	/** Game.dispose() only hides the screen, so the screen is disposed here. */
	@Override
	public void dispose() {
		super.dispose();
		getScreen().dispose();
	}

	/** the picture of fill index (0 or 1) */
	public Texture getTexture(int index) {
		return new Texture(Gdx.files.internal(index == 0 ? "image0.jpg" : "image1.jpg"));
	}
}
