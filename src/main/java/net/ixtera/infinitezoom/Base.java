package net.ixtera.infinitezoom;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * The screen Main builds on: it keeps the game, the resolver, the type the game was started as,
 * the platform and the screen size.
 */
public class Base implements Screen {

	protected Game game;
	protected Resolver resolver;
	public String type;
	public boolean isAndroid;
	/** screen width and height in pixels */
	public int sW, sH;

	public Base(Game game, Resolver resolver, String type) {
		this.game = game;
		this.resolver = resolver;
		this.type = type;
		isAndroid = Gdx.app.getType() == Application.ApplicationType.Android;
		sW = Gdx.graphics.getWidth();
		sH = Gdx.graphics.getHeight();
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
		sW = width;
		sH = height;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
