package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import net.ixtera.infinitezoom.Config;

/**
 * A zoom world: a ring of zoomSteps, each stepscale times the next, that the Renderer draws
 * outermost first. zpos is the zoom position in steps; it moves in update() and wraps over
 * length, so the zoom never ends.
 */
public abstract class _World {

	/**
	 * Steps in one cycle, set before a subclass constructor sizes zoomSteps with it. 720 is more
	 * than the 28 steps Circles shows and a multiple of the colour cycles on index % 2..6 and of
	 * every world's turn (12.5, 22.5, 45 degrees...) per full circle, so nothing jumps where the
	 * index wraps.
	 */
	public int length = 720;

	public float element_w, element_h;
	public int visiblesteps;
	public float stepscale;
	public float startscale = 1;
	public float speedscale = 1;
	public float tunnelshift;
	public float angle;
	public _Step[] zoomSteps;
	public float zpos;

	/** true until zpos first wraps */
	public boolean firstcycle = true;

	/** alpha and depth (0 outermost .. 1 innermost) of the step being drawn, read by _Step.c() */
	float alpha = 1, depth;

	/** fades the whole world out after blendout() */
	private float fade = 1;
	private boolean blendingOut;

	private ShapeRenderer shapes;

	public float getElement_w() {
		return element_w;
	}

	public float getElement_h() {
		return element_h;
	}

	public float scale() {
		return stepscale;
	}

	public void update(float delta) {
		if (blendingOut) fade = Math.max(0, fade - delta * 2);
		if (Config.pause || Config.style == Config.STILL) return;
		float move = delta * Config.zoomSpeed * speedscale;
		setFrame(Config.inwards ? zpos + move : zpos - move);
	}

	/** Sets the zoom position in steps, wrapped into 0..length. */
	public void setFrame(float frame) {
		zpos = frame % length;
		if (zpos < 0) zpos += length;
		if (zpos != frame) firstcycle = false;
	}

	public void blendout() {
		blendingOut = true;
	}

	/**
	 * Sets the alpha and depth that c() gives the step's colours, then lets it draw.
	 */
	public void drawStep(_Step step, ShapeRenderer sr, float scale, float stepAlpha, float stepDepth) {
		alpha = stepAlpha * fade;
		depth = stepDepth;
		step.draw(sr, scale, alpha);
	}

	/** The world's ShapeRenderer, made on first use and freed by dispose(). */
	public ShapeRenderer shapes() {
		if (shapes == null) {
			shapes = new ShapeRenderer();
			shapes.setAutoShapeType(true);
		}
		return shapes;
	}

	public void dispose() {
		if (shapes != null) {
			shapes.dispose();
			shapes = null;
		}
	}
}
