/*
 * Runs an animated zoom pattern as a libGDX screen and keeps it in step with the shared Config
 * settings. show() sets up the first world and a masking shader, and each render() first calls
 * update(), which syncs the world, the offset, the picture textures and the off-screen mask buffer
 * with Config. It then advances the world and draws it through a Renderer. When a fill is a
 * picture, the pattern is drawn into a frame buffer bound to texture unit 2, and a SpriteBatch
 * draws the cropped picture through the mask shader. Keys and drags only edit Config, and the next
 * update() acts on the change.
 */
package net.ixtera.infinitezoom;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

import java.util.ArrayList;

import net.ixtera.infinitezoom.worlds.Arkanthus;
import net.ixtera.infinitezoom.worlds.Blossom;
import net.ixtera.infinitezoom.worlds.Boxes;
import net.ixtera.infinitezoom.worlds.Circles;
import net.ixtera.infinitezoom.worlds.Circuit;
import net.ixtera.infinitezoom.worlds.Cube;
import net.ixtera.infinitezoom.worlds.Explosion;
import net.ixtera.infinitezoom.worlds.General;
import net.ixtera.infinitezoom.worlds.Jag;
import net.ixtera.infinitezoom.worlds.Leaf;
import net.ixtera.infinitezoom.worlds.Penrose;
import net.ixtera.infinitezoom.worlds.RotatedTriangles;
import net.ixtera.infinitezoom.worlds.Shake;
import net.ixtera.infinitezoom.worlds.Spears;
import net.ixtera.infinitezoom.worlds.Spiral;
import net.ixtera.infinitezoom.worlds.Stairs;
import net.ixtera.infinitezoom.worlds.StarFlower;
import net.ixtera.infinitezoom.worlds.Strings;
import net.ixtera.infinitezoom.worlds.Sultan;
import net.ixtera.infinitezoom.worlds.Sun;
import net.ixtera.infinitezoom.worlds.Thorns;
import net.ixtera.infinitezoom.worlds.Tidal;
import net.ixtera.infinitezoom.worlds.Tit;
import net.ixtera.infinitezoom.worlds.Triangle;
import net.ixtera.infinitezoom.worlds.Warp;
import net.ixtera.infinitezoom.worlds._World;

public class Main extends Base implements InputProcessor {

	/**
	 * keyDown sets ui_visible_until to the current time plus this many milliseconds.
	 */
	final int ui_visible_duration = 1500;
	double ui_visible_until = 0;

	public FrameBuffer fbo;
	public static boolean capture;
	/**
	 * While capture is on, render() steps the world from this counter instead of from delta, and
	 * saves one PNG per frame.
	 */
	public static int captureframe;
	public static float capturestart;

	/** the projection matrix just describes the 3D to 2D transformation, much like the lens of a camera */
	private Matrix4 projectionMatrix;

	public int WIDTH;
	public int HEIGHT;
	private int offX, offY;
	private ArrayList<Integer> RandomList = new ArrayList<Integer>();
	private int worldIndex = 0;
	/**
	 * Index of the world last built by setWorld(); update() compares it with
	 * Config.selectedPattern to detect a pattern change, and switchWorld() leaves it untouched.
	 */
	private int currentPattern = 0;
	/**
	 * renderer2 and world2 hold the outgoing world in continuous mode; resize() only resizes
	 * renderer2 while world2 is set.
	 */
	private Renderer renderer, renderer2;
	private _World world;
	private _World world2;
	private boolean touched;
	private Vector3 touch;
	private OrthographicCamera camera;

	public Texture texture_1, texture_2;

	public InfiniteZoom lwp;

	/**
	 * Cleared at the start of every render() and set in pairs by the picture branches, e.g.
	 * flag1White with flag2Black when picture 2 is the masked fill.
	 */
	public static boolean flag1Black, flag2Black;
	public static boolean flag1White, flag2White;
	public static final int colornum = 10, fadecolornum = 2;

	// worlds
	public static Class[] worlds = {
			Cube.class,
			Triangle.class,
			Stairs.class,
			Leaf.class,
			Arkanthus.class,
			Sultan.class,
			Boxes.class,
			Penrose.class,
			Spears.class,
			Thorns.class,
			StarFlower.class,
			Blossom.class,
			Tidal.class,
			Circuit.class,
			General.class,
			Sun.class,
			Spiral.class,
			Warp.class,
			Strings.class,
			Explosion.class,
			Jag.class,
			Shake.class,
			Circles.class,
			Tit.class,
			RotatedTriangles.class
	};

	/************************************
	 * SHADER VARS
	 ************************************/
	ShaderProgram shader;
	private SpriteBatch batch;

	/**
	 * game must be an InfiniteZoom, or the cast throws; lwp later supplies the picture textures
	 * through getTexture(0) and getTexture(1).
	 */
	public Main(Game game, Resolver resolver, String type) {
		super(game, resolver, type);
		lwp = (InfiniteZoom)game;
	}

	// ================ INIT
	@Override
	public void show() {
		WIDTH = Gdx.graphics.getWidth();
		HEIGHT = Gdx.graphics.getHeight();
		
		// Only Desktop and Android build a world here, and it is built from worldIndex 0 before
		// the config is loaded.
		switch (Gdx.app.getType()) {
			case Desktop:
				setWorld(worldIndex);
				Config.ANDROID = false;
				break;
			case Android:
				setWorld(worldIndex);
				Config.ANDROID = true;
				break;
			default:
				break;
			}

		// load config
		Config.load();

		// --- INPUT PROCESSOR
		Gdx.input.setInputProcessor(this);
		touch= new Vector3();

		// currentPattern still holds the index built above, so if the loaded pattern differs, the
		// first update() calls setWorld() with it.
		worldIndex = Config.selectedPattern;

		// density
		Config.density = Gdx.graphics.getDensity();

		setupFadeColors();
		
		// With pedantic off, setting a uniform that the shader does not declare does not throw.
		ShaderProgram.pedantic = false;
		shader = new ShaderProgram(Shaders.VERT, Shaders.MaskTexColor);
		if (!shader.isCompiled()) {
			System.err.println(shader.getLog());
			// A shader that fails to compile ends the whole process.
			System.exit(0);
		}
		if (shader.getLog().length()!=0)
			System.out.println(shader.getLog());			
		
		// set shader constants
		shader.begin();
		// Sampler unit 2 matches the unit the frame buffer's colour texture is bound to in
		// update().
		shader.setUniformi("u_mask", 2);
		// Window size for the mask lookup; resize() sends it again.
		shader.setUniformf("window", new Vector2(WIDTH, HEIGHT));
		shader.end();
		
		// create projection matrix
		projectionMatrix = new Matrix4();
        projectionMatrix.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}



	@Override
	public void resume() {
		// Re-reads config, resets the camera and may randomize the style. It then fetches the
		// pictures again and drops the frame buffer, so the next update() rebuilds it and binds it
		// to unit 2 again.
		super.resume();
		
		// check for changed config values
		Config.checkForChanges();
		// reset renderer camera
		renderer.setupCam();
		
		change();
		
		// Pictures are fetched again after resume, and the ones they replace are disposed.
		if(Config.fill_1 == Config.PICTURE) {
			if(texture_1 != null) texture_1.dispose();
			texture_1 = lwp.getTexture(0);
		}
		if(Config.fill_2 == Config.PICTURE) {
			if(texture_2 != null) texture_2.dispose();
			texture_2 = lwp.getTexture(1);
		}
		
		if (fbo != null) {
			fbo.dispose();
			fbo = null;
		}
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void dispose() {
		if (batch != null) {
			batch.dispose();
			batch = null;
		}

		if (fbo != null) {
			fbo.dispose();
			fbo = null;
		}

		if (shader != null) shader.dispose();
		if (texture_1 != null) texture_1.dispose();
		if (texture_2 != null) texture_2.dispose();
		if (world != null) world.dispose();
		if (world2 != null) world2.dispose();
	}

	@Override
	public void resize(int width, int height) {
		// Needs show() to have run first, because renderer, projectionMatrix and shader are
		// created there.
		super.resize(width, height);
		
		WIDTH = width;
		HEIGHT = height;
		
		renderer.resize(width, height);
		if(Config.continuousMode && world2 != null) {
			renderer2.resize(width, height);
		}
		
		resetCamera();

        // create projection matrix
        projectionMatrix.setToOrtho2D(0, 0, width, height);
        if (batch != null) batch.setProjectionMatrix(projectionMatrix);
        
        // update shader values
        shader.begin();
		shader.setUniformf("window", new Vector2(WIDTH,HEIGHT));
		shader.end();
        
	}

	/**
	 * resets the camera to default values
	 */
	private void resetCamera() {
		// Built from sW and sH as set up by Base.
		camera = new OrthographicCamera(sW, sH);
	}

	// ================ UPDATE
	private void update() {
		// exit on escape key when not on android
		if (!isAndroid && Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
			Gdx.app.exit();
		}

		// exchange world if pattern has changed
		if (currentPattern != Config.selectedPattern) {
			// Replaces the current world, disposing it inside getWorld().
			setWorld(Config.selectedPattern);
		}
		
		// exchange world in continuous mode
		if(Config.continuousMode) {
			// setWorld() clears firstcycle in continuous mode, so a freshly set world is handed to
			// switchWorld() on the next update.
			if(!world.firstcycle) {
				switchWorld();
			}
		}
		
		// permanent offset
		if(Config.position == 0) {
			if(Config.offsetX != offX || Config.offsetY != offY) {
				offX = Config.offsetX;
				offY = Config.offsetY;
				renderer.camPosition();
			}
		} else if(Config.position == Config.CENTER) {
			if(offX != 0 || offY != 0) {
				offX = 0;
				offY = 0;
				renderer.camCenter();
			}
		}

		// Live-Wallpaper Image
		if(Config.fill_2 == Config.PICTURE || Config.fill_1 == Config.PICTURE) {
			if(Config.fill_1 == Config.PICTURE) {
				if(texture_1 == null) texture_1 = lwp.getTexture(0);
			} else {
				if(texture_1 != null) {
					texture_1.dispose();
					texture_1 = null;
				}
			}
			if(Config.fill_2 == Config.PICTURE) {
				if(texture_2 == null) texture_2 = lwp.getTexture(1);
			} else {
				if(texture_2 != null) {
					texture_2.dispose();
					texture_2 = null;
				}
			}
			
			// A change of size rebuilds the buffer; the same size is used as the screen so mask
			// pixels line up with gl_FragCoord.
			if(fbo == null || fbo.getWidth() != WIDTH || fbo.getHeight() != HEIGHT) {
				// recreate fbo on resize
				if(fbo != null) fbo.dispose();
				// RGB565 has no alpha channel, so the mask carries colour only.
				fbo = new FrameBuffer(Pixmap.Format.RGB565, WIDTH, HEIGHT, false);
				
				// bind mask texture
				fbo.getColorBufferTexture().bind(2);
				// Switching back to unit 0 keeps the batch's own texture binds from replacing the
				// mask on unit 2.
				Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			}
			// The batch is created only here, so the picture branches in render() depend on this
			// block having run in the same frame.
			if (batch == null) {
				batch = new SpriteBatch();
				batch.setProjectionMatrix(projectionMatrix);
				batch.setShader(shader);
			}
		}
		
		// update lastOperation
		lastOperation = System.currentTimeMillis();
	}

	/**
	 * The order is: clear the flags, update(), advance the world, clear the canvas, advance the
	 * fade colours, draw, then capture if it is on.
	 */
	@Override
	public void render(float delta) {
		
		// reset flags
		flag1Black = false;
		flag1White = false;
		flag2Black = false;
		flag2White = false;
		
		super.render(delta);

		// ### Update Camera
		update();

		// ### Update World
		if(capture) {
			// 2 steps of 70 frames give 140 frames. For example, frame 105 gives step 1 and
			// progress (105-70)/70 = 0.5, so setFrame(1.5). At 140 capture switches off.
			int stepframes = 70;
			int csteps = 2;
			int totalframes = stepframes * csteps;
			if(captureframe < totalframes) {
				int step = captureframe / stepframes;
				float progress = (float)(captureframe - (step * stepframes)) / stepframes;
				world.setFrame(step + progress);
				captureframe++;
			} else {
				capture = false;
			}
		} else {
			world.update(delta);
		}
		

		// ### Render World
		// clear canvas
		renderer.clear();


		// fade colors
		for(int i = fade_colors.length-1; i >= 0; i--) {
			// Once fade_speed ms have passed, the old target becomes the source, a new random
			// target and a new duration are drawn, and the clock restarts.
			if (fade_lastchange[i] < System.currentTimeMillis()-fade_speed[i]) {
				fade_colors_source[i] = fade_colors_target[i].cpy();
				fade_colors_target[i] = ColorUtil.randomColor();
				fade_lastchange[i] = System.currentTimeMillis();
				fade_speed[i] = (int)(fade_min + (Math.random() * fade_random));
			}
			// Elapsed share of the fade, e.g. 1600 ms into a 3200 ms fade gives 0.5 for the lerp.
			float percentage = (float)(System.currentTimeMillis()-fade_lastchange[i]) / (float)fade_speed[i];
			fade_colors[i] = fade_colors_source[i].cpy().lerp(fade_colors_target[i], percentage);
		}
		Gdx.gl.glEnable(GL20.GL_BLEND);

		// background pictures
		if((Config.fill_1 == Config.PICTURE && texture_1 != null) || (Config.fill_2 == Config.PICTURE && texture_2 != null)) {

			// Both pictures: picture 1 fills the screen unmasked, then the pattern goes into the
			// buffer and picture 2 is drawn over it through the mask shader.
			if(Config.fill_1 == Config.PICTURE && Config.fill_2 == Config.PICTURE) {
				// render two pictures

				flag1White = true;
				flag2Black = true;
				
				// picture 1
				renderToFrameBuffer();
				batch.setColor(1f, 1f, 1f, 1f);
				// A null shader makes the batch use its default shader.
				batch.setShader(null);
				batch.begin();
				drawPicture(texture_1, batch);
				batch.end();

				// picture 2
				renderToFrameBuffer();
				batch.setColor(0,0,0,0);
				batch.setShader(shader);
				batch.begin();
				drawPicture(texture_2, batch);
				batch.end();
			} else
			if(Config.fill_1 == Config.PICTURE && Config.fill_2 == Config.RANDOM) {
				// mask line

				renderer.render();

				flag1Black = true;
				flag2White = true;
				
				// picture
				renderToFrameBuffer();
				batch.setColor(0,0,0,0);
				batch.setShader(shader);
				batch.begin();
				drawPicture(texture_1, batch);
				batch.end();
			} else
			if(Config.fill_2 == Config.PICTURE && Config.fill_1 == Config.RANDOM) {
				// line mask

				renderer.render();

				flag1White = true;
				flag2Black = true;
				
				// picture
				renderToFrameBuffer();
				batch.setColor(0,0,0,0);
				batch.setShader(shader);
				batch.begin();
				drawPicture(texture_2, batch);
				batch.end();
			} else
			if(Config.fill_1 == Config.PICTURE) {
				// render picture

				flag1Black = true;
				flag2White = true;
				
				renderToFrameBuffer();
				// tint color
				if(Config.fill_2 == Config.USER) {
					batch.setColor(Config.userColor(1));
				} else
				if(Config.fill_2 == Config.FLUX) {
					batch.setColor(fade_colors[1]);
				}
				batch.begin();
				drawPicture(texture_1, batch);
				batch.end();
			} else
			if(Config.fill_2 == Config.PICTURE) {
				// render picture

				flag1White = true;
				flag2Black = true;
				
				renderToFrameBuffer();
				// tint color
				if(Config.fill_1 == Config.USER) {
					batch.setColor(Config.userColor(0));
				} else
				if(Config.fill_1 == Config.FLUX) {
					batch.setColor(fade_colors[0]);
				}
				batch.begin();
				drawPicture(texture_2, batch);
				batch.end();
			}

		} else {
			renderer.render();
		}
		
		if(capture) {
			// Reads the whole back buffer, flipped so the PNG is upright.
			byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), true);
	
			Pixmap pixmap = new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), Pixmap.Format.RGBA8888);
			BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
			
			// captureframe was already incremented above, so the first file is 00001.png.
			String filename = String.format("%05d", captureframe) + ".png";
			PixmapIO.writePNG(Gdx.files.external("zoomcapture/" + filename), pixmap);
			pixmap.dispose();
		}
	}
	
	public void startCapture() {
		capture = true;
		captureframe = 0;
		
	}

	/**
	 * Clearing to white first leaves every pixel that the pattern does not cover white in the
	 * mask. fbo must already exist, and only update() creates it.
	 */
	public void renderToFrameBuffer() {
		fbo.begin();
		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		renderer.render();
		fbo.end();
	}

	/**
	 * Crops a centred rectangle with the screen's aspect ratio and stretches it over the screen.
	 * For example, a 1000x500 texture on a 1080x1920 screen: 0.5625 < 2, so the crop is 281.25x500
	 * at x 359.375, cut to ints 359 and 281.
	 */
	public void drawPicture(Texture tex, SpriteBatch batch) {
		float w = tex.getWidth(), h = tex.getHeight();
		float tx,ty,tw,th;
		float texRatio = w / h;
		float screenRatio = (float)WIDTH / HEIGHT;
		// crop the texture to a centered rect
		if (screenRatio < texRatio) {
			tw = h * screenRatio;
			th = h;
			tx = (w - tw) / 2;
			ty = 0;
		} else {
			tw = w;
			th = w / screenRatio;
			tx = 0;
			ty = (h - th) / 2;
		}
		TextureRegion texR = new TextureRegion(tex, (int) tx, (int) ty, (int) tw, (int) th);
		batch.draw(texR, 0, 0, WIDTH,HEIGHT);
	}

	// ================ FADE COLORS
	public static Color fade_colors[] = new Color[2];
	public static Color fade_colors_target[] = new Color[2];
	public static Color fade_colors_source[] = new Color[2];
	/**
	 * Each fade lasts between 3000 and just under 3500 ms.
	 */
	static int fade_min = 3000;
	static int fade_random = 500;
	public static int[] fade_speed = new int[2];
	public static long[] fade_lastchange = new long[2];
	/**
	 * The arrays are static, so only the first call fills them and later screens keep fading from
	 * where they are.
	 */
	public static void setupFadeColors() {
		if (fade_colors[0] == null) {
			resetFadeColors();
		}
	}

	public static void resetFadeColors() {
		for (int i = fade_colors.length-1; i>=0; i--) {

			fade_colors_target[i] = ColorUtil.randomColor();
			fade_colors_source[i] = ColorUtil.randomColor();
			// Starts the shown colour at a copy of the source, so the first lerp begins there.
			fade_colors[i] = new Color(fade_colors_source[i].cpy());
			fade_speed[i] = (int)(fade_min + (Math.random() * fade_random));
			fade_lastchange[i] = System.currentTimeMillis();
		}
	}
	// ================ END FADE COLORS

	/** change pattern
	 * @param w new pattern index
	 */
	public void setWorld(int w) {
		// getWorld() disposes the world being replaced before building the new one.
		worldIndex = w;
		currentPattern = w;
		world = getWorld(w);
		renderer = new Renderer(world);
		
		if(Config.continuousMode) world.firstcycle = false;
	}
	
	public void switchWorld() {
		// The outgoing world and renderer are kept as world2 and renderer2, and the world kept
		// before them is disposed. world is cleared so that getWorld() does not dispose world2.
		if (world2 != null) world2.dispose();
		world2 = world;
		renderer2 = renderer;
		world = null;
		
		// randomIndex() never returns the current worldIndex.
		worldIndex = randomIndex();
		world = getWorld(worldIndex);
		renderer = new Renderer(world);
		// currentPattern stays the selected pattern, so update() keeps the random world until
		// its first cycle ends.
	}

	/**
	 * Disposes the current world, then builds worlds[w] by its no-argument constructor and falls
	 * back to Boxes if that fails. An index outside the array throws.
	 */
	public _World getWorld(int w) {
		if (world != null) {
			world.dispose();
		}
		
		_World instance;
		try {
			// create world instance
			instance = (_World)worlds[w].newInstance();
		} catch (InstantiationException e) {
			instance = new Boxes();
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			instance = new Boxes();
			e.printStackTrace();
		}
		
		return instance;
	}

	/**
	 * Set at the end of every update(). change() returns early while this is less than 1000 ms
	 * old, so it only acts after a gap in rendering, such as a resume.
	 */
	public static double lastOperation = 0;

	/**
	 * Randomizes pattern or style on the full version when a random-wallpaper option is on, except
	 * in the fragment type.
	 */
	public void change() {
		// change style
		if(Config.fullversion()
				&& (Config.checkbox_random_wallpaper_pattern || Config.checkbox_random_wallpaper_style)
				&& !type.equals("fragment")) {
			// don't change too fast
			if( ! (lastOperation+1000 < System.currentTimeMillis()) ) return;

			Config.randomize(false);
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		// Only desktop builds map keys to settings; the world itself is not rebuilt in this
		// method.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			if (keycode == Input.Keys.NUM_1) {
				Config.setStyle(Config.FLAT);
			} else if (keycode == Input.Keys.NUM_2) {
				Config.setStyle(Config.TUNNEL);
			} else if (keycode == Input.Keys.NUM_3) {
				Config.setStyle(Config.LINES);
			} else if (keycode == Input.Keys.NUM_4) {
				Config.setStyle(Config.SHUFFLE);
			} else if (keycode == Input.Keys.NUM_5) {
				Config.setStyle(Config.STILL);
			} else if (keycode == Input.Keys.Q) {
				Config.setFill_1_Style(Config.USER);
			} else if (keycode == Input.Keys.W) {
				Config.setFill_1_Style(Config.FLUX);
			} else if (keycode == Input.Keys.E) {
				Config.setFill_1_Style(Config.RANDOM);
			} else if (keycode == Input.Keys.A) {
				Config.setFill_2_Style(Config.USER);
			} else if (keycode == Input.Keys.S) {
				Config.setFill_2_Style(Config.FLUX);
			} else if (keycode == Input.Keys.C) {
				center();
			} else if (keycode == Input.Keys.I) {
				
				Config.toggleDirection();
			} else if (keycode == Input.Keys.P) {
				this.randomizeOffset();
			} else if (keycode == Input.Keys.D) {
				Config.setFill_2_Style(Config.RANDOM);
			} else if (keycode == Input.Keys.V) {
				startCapture();
			} else if (keycode == Input.Keys.PLUS || keycode == Input.Keys.DOWN) {
				worldIndex++;
				// The index wraps around at both ends of the worlds array.
				if (worldIndex >= worlds.length) worldIndex = 0;
				Config.setPattern(worldIndex);
				if(Config.blend) world.blendout();
			} else if (keycode == Input.Keys.MINUS || keycode == Input.Keys.UP) {
				worldIndex--;
				if (worldIndex < 0) worldIndex = worlds.length - 1;
				Config.setPattern(worldIndex);
				if(Config.blend) world.blendout();
			} else if (keycode == Input.Keys.SPACE) {
				Config.pause = !Config.pause;
			} else if (keycode == Input.Keys.T) {
				randomPattern();
			}
		}
		
		// Every key press, on any platform, extends the UI window.
		ui_visible_until = System.currentTimeMillis() + ui_visible_duration;
		
		return false;
	}

	public void randomPattern() {
		// randomly choose a worldIndex different from the current one
		int worldCount = worlds.length;
		int next = worldIndex;
		// Redraws until the index differs; with 25 worlds each draw misses only 1 time in 25.
		while (next == worldIndex) {
			next = (int) Math.floor(Math.random() * worldCount);
		}
		worldIndex = next;
		
		Config.setPattern(worldIndex);
		world.blendout();
	}

	public int randomIndex() {
		// randomly choose a worldIndex different from the current one
		int worldCount = worlds.length;
		int next = worldIndex;
		while (next == worldIndex) {
			next = (int) Math.floor(Math.random() * worldCount);
		}
		return next;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	float touchdownX = 0, touchdownY = 0;
	float touchdownoffsetX = 0, touchdownoffsetY = 0;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Touches in the top 20 density-scaled pixels (40 px at density 2) are not recorded, and
		// touchDragged then ignores the drag.
		if(pointer == 0 && screenY > 20 * Gdx.graphics.getDensity()) {
			touchdownX = screenX;
			touchdownY = screenY;
			
			touchdownoffsetX = Config.offsetX;
			touchdownoffsetY = Config.offsetY;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(pointer == 0) {
			touchdownX = 0;
			touchdownY = 0;
			
			// Preferences are written out only on desktop or the fragment type, when the finger
			// lifts.
			if (Gdx.app.getType() == Application.ApplicationType.Desktop || type == "fragment") {
				Config.flushPreferences();
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// touchdownY acts as the "drag started" marker; a recorded touch is always below the top
		// strip, so it is never 0.
		if(pointer == 0 && touchdownY != 0) {
			// X moves against the finger and Y with it, since screen Y grows downward. For
			// example, dragging 50 px right lowers offsetX by 50.
			float x = touchdownoffsetX + (touchdownX-screenX);
			float y = touchdownoffsetY - (touchdownY-screenY);
			
			setOffset(x, y);
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	public void randomizeOffset() {
		if (Gdx.app.getType() == Application.ApplicationType.Desktop || type == "fragment") {
			// Each value is uniform over half the display size on either side of zero.
			float valueX = (float)(Math.random() * Renderer.DISPLAY_WIDTH - Renderer.DISPLAY_WIDTH/2f);
			float valueY = (float)(Math.random() * Renderer.DISPLAY_HEIGHT - Renderer.DISPLAY_HEIGHT/2f);
			Config.setOffset(valueX, valueY);
			renderer.setupCam();
        }
	}
	
	public void setOffset(float valueX, float valueY) {
		if (Gdx.app.getType() == Application.ApplicationType.Desktop || type == "fragment") {
			// Offsets are clamped to 60% of the display size, e.g. ±600 for a DISPLAY_WIDTH of
			// 1000.
			float limitX = Renderer.DISPLAY_WIDTH/2f * 1.2f;
			float limitY = Renderer.DISPLAY_HEIGHT/2f * 1.2f;
			
			if(valueX > limitX) valueX = limitX;
			if(valueX < -limitX) valueX = -limitX;
			if(valueY > limitY) valueY = limitY;
			if(valueY < -limitY) valueY = -limitY;
			
			Config.setOffset(valueX, valueY);
			renderer.setupCam();
		}
	}
	
	public void center() {
		setOffset(0, 0);
	}
}
