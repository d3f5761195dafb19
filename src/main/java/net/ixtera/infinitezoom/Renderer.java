package net.ixtera.infinitezoom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import net.ixtera.infinitezoom.worlds._Step;
import net.ixtera.infinitezoom.worlds._World;

/**
 * Draws a world in screen pixels. The zoom centre is the world's origin; the camera looks at the
 * screen centre, Config.offsetX/offsetY pixels away from it.
 */
public class Renderer {

	/** screen size in pixels */
	public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;

	private final _World world;
	private OrthographicCamera cam;

	public Renderer(_World world) {
		this.world = world;
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/** a new camera over the screen, at the stored offset or at the centre */
	public void setupCam() {
		cam = new OrthographicCamera(DISPLAY_WIDTH, DISPLAY_HEIGHT);
		if (Config.position == Config.CENTER) camCenter();
		else camPosition();
	}

	public void resize(int width, int height) {
		DISPLAY_WIDTH = width;
		DISPLAY_HEIGHT = height;
		setupCam();
	}

	public void camPosition() {
		cam.position.set(Config.offsetX, Config.offsetY, 0);
		cam.update();
	}

	public void camCenter() {
		cam.position.set(0, 0, 0);
		cam.update();
	}

	/** clears the screen to fill 2's colour */
	public void clear() {
		Color background = background();
		Gdx.gl.glClearColor(background.r, background.g, background.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	private Color background() {
		Color mask = _Step.maskColor(1);
		return mask != null ? mask : _Step.fill(1, -1);
	}

	/**
	 * Paints the background in fill 2's colour, then the visible steps from the outermost in.
	 * Step j of them has depth j - f, where f is the fraction of zpos: it grows by stepscale
	 * per step of zpos, so the picture moves on without a jump when zpos passes a whole step.
	 * The outermost step fades out and the innermost fades in over that step. The first full
	 * step reaches startscale times the distance from the zoom centre to the farthest screen
	 * corner, with the centre moved as far as Main allows, so the pattern covers the screen.
	 */
	public void render() {
		ShapeRenderer sr = world.shapes();
		boolean lines = Config.simplifiedLines();
		boolean tunnel = Config.style == Config.TUNNEL;

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl.glLineWidth(lines ? Config.lineWeight : 1);

		sr.setProjectionMatrix(cam.combined);
		sr.identity();
		sr.begin(ShapeType.Filled);
		sr.setColor(background());
		sr.rect(cam.position.x - DISPLAY_WIDTH / 2f, cam.position.y - DISPLAY_HEIGHT / 2f, DISPLAY_WIDTH, DISPLAY_HEIGHT);
		if (lines) sr.set(ShapeType.Line);

		float reach = 1.1f * (float) Math.sqrt((double) DISPLAY_WIDTH * DISPLAY_WIDTH + (double) DISPLAY_HEIGHT * DISPLAY_HEIGHT);
		float fullScale = 2 * world.startscale * reach / world.getElement_w();
		int n = (int) world.zpos;
		float f = world.zpos - n;
		int steps = world.visiblesteps;

		for (int j = 0; j < steps; j++) {
			_Step step = world.zoomSteps[(n + j) % world.zoomSteps.length];
			float depth = j - f;
			float scale = fullScale * (float) Math.pow(world.stepscale, 1 - depth);
			float alpha = j == 0 ? 1 - f : j == steps - 1 ? f : 1;
			// In tunnel style the big outer steps move towards the screen centre, the small inner
			// ones stay round the zoom centre.
			float shift = tunnel ? Math.min(1, world.tunnelshift * scale / fullScale) : 0;

			sr.identity();
			sr.translate(cam.position.x * shift, cam.position.y * shift, 0);
			sr.rotate(0, 0, 1, (world.angle * step.index) % 360);
			world.drawStep(step, sr, scale, alpha, (depth + 1) / steps);
		}
		sr.end();
	}
}
