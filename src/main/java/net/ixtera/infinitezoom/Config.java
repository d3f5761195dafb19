/*
 * Holds the app's settings as static fields backed by a libGDX Preferences store. load() reads
 * saved values into the fields, first writing defaults when some keys are missing. Each setter
 * updates its field and writes it back, and most of them flush at once. randomize() rerolls
 * pattern, style, fills, user colors, speed and offset, with different rules for a dice roll and
 * for the wallpaper. The integer speed is turned into cached zoom and rotation rates by
 * updateSpeed(). switchColors() also swaps the per-slot fade state held in Main, so the two color
 * slots trade places completely.
 */
package net.ixtera.infinitezoom;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;

import java.util.Random;

import net.ixtera.infinitezoom.worlds.Stairs;

public class Config {
	/**
	 * Preference key for the flag read by wasMoveCenterMessageSeen and set by
	 * setMoveCenterMessageSeen.
	 */
	static final String	dragmessageseen					= "HASDASAFHLRMDdf";
	
	/**
	 * Keys under which each setting is saved; changing one leaves the values already saved under
	 * the old key unread.
	 */
	private static final String IMG1PATHKEY				= "fasdASD";
	private static final String IMG2PATHKEY				= "a4ASt8b";
	private static final String OFFSETXKEY				= "sdNasSA";
	private static final String OFFSETYKEY				= "TacfsSD";
	private static final String LINEWEIGHTKEY			= "Xdsdsdd";
	private static final String FILL1KEY				= "5rAFDsr";
	private static final String FILL2KEY				= "EDsGESr";
	private static final String RANDWALLPATTKEY			= "DO YOU";
	private static final String RANDWALLSTYLEKEY		= "needit";
	private static final String RANDWALLPOSKEY			= "axiom";
	private static final String RANDDICEPATKEY			= "wantit";
	private static final String RANDDICEPOSKEY			= "axolsds";
	private static final String PATTERNKEY				= "As3sdas";
	private static final String STYLEKEY				= "s4SDDds";
	private static final String SPEEDKEY				= "gs4f9sd";
	private static final String DIRECTIONKEY			= "sdsgrg";
	private static final String FULLKEY					= "sdo4rsa";
	private static final String CUSTOMCOLORKEY			= "5KKa5HF";
	
	/**
	 * Value that checkFullKey compares against the string saved under FULLKEY; getKey returns it.
	 */
	private static final String NEWMARKET_FULLVERSION	= "Qsj4dw9";
	
	/**
	 * Replaces the density-based line weight computed in load when running on desktop.
	 */
	private static final int	LINEWEIGHT_DESKTOP		= 2;
	
	/**
	 * Style compares against FLAT and LINES, and fills against USER and FLUX, so these values are
	 * only distinct within the field they are used with.
	 */
	public static final int		FLAT					= 0;
	public static final int		TUNNEL					= 2;
	public static final int		CUSTOM					= 0;
	public static final int		SHUFFLE					= 1;
	
	public static final int		RANDOM					= 2;
	public static final int		PICTURE					= 3;
	public static final int		CENTER					= 1;
	
	/**
	 * Created lazily by either getRandom overload on first use.
	 */
	public static Random		rand;
	
	public static final int		GYRO					= 2;
	
	public static final int		USER					= 0;
	public static final int		FLUX					= 1;
	public static final int		STILL					= 8;
	
	public static final int		LINES					= 3;
	
	/**
	 * Opened during class initialization, so Config must not be touched before Gdx.app is set.
	 */
	public static final Preferences	preferences					= Gdx.app.getPreferences("preferences");
	private static final Color	DEFAULTUSERCOLOR_0_ANDROID	= Color.valueOf("000000");
	private static final Color	DEFAULTUSERCOLOR_1_ANDROID	= Color.valueOf("ffffff");
	/**
	 * Desktop defaults for user colors 0 and 1; userColor hands them out in swapped order when
	 * inverseColors is false.
	 */
	private static Color	DEFAULTUSERCOLOR_0_DESKTOP	= Color.valueOf("111111");
	private static Color		DEFAULTUSERCOLOR_1_DESKTOP	= Color.valueOf("ffffff");
	
	public static boolean inverseColors = true;
	
	/**
	 * Pattern indices randomize draws from, without and with the full version.
	 */
	public static final int[]	freePatternIndizes		= { 0, 1, 2, 3, 4, 5 };
	public static final int[]	fullPatternIndizes		= { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
	
	public static final boolean	CLEANLINEDRAWING		= true;
	
	/**
	 * Set to a value in [0,1) by styleReset whenever style, a fill or a user color changes.
	 */
	public static float			displayState			= 0.0f;
	
	/**
	 * Cache of user colors indexed 0..9; a null entry means userColor has not yet loaded it and
	 * will look in preferences.
	 */
	public static Color[]		usercolors				= new Color[10];
	
	/**
	 * Chooses platform defaults in userColor, forces the desktop zoom speed in loadZoomSpeed, and
	 * gates checkForChanges.
	 */
	public static boolean			ANDROID					= false;
	
	/**
	 * Computed from screen density in load rather than read back from LINEWEIGHTKEY.
	 */
	public static int			lineWeight;
	/**
	 * Converted by loadZoomSpeed and loadRotationSpeed; randomize picks it in 0..99.
	 */
	public static int			speed;
	
	static boolean				continuousMode			= false;
	static boolean				setCenter				= false;
	
	public static boolean			randomize				= false;
	public static boolean			MASTER					= false;
	
	public static boolean			ownsPatternPack1		= false;
	public static boolean			ownsPatternPack2		= false;
	public static boolean			ownsPatternPack3		= false;
	public static boolean			ownsFullVersion			= false;
	
	/**
	 * Per-setting switches checked by randomize when dice is true; these are not saved to
	 * preferences.
	 */
	public static boolean			rand_dice_pattern		= true;
	public static boolean			rand_dice_style			= true;
	public static boolean			rand_dice_lineweight	= false;
	public static boolean			rand_dice_fill_1		= true;
	public static boolean			rand_dice_fill_2		= true;
	public static boolean			rand_dice_color_1		= true;
	public static boolean			rand_dice_color_2		= true;
	public static boolean			rand_dice_speed			= false;
	public static boolean			rand_dice_position		= false;
	
	/**
	 * Same switches for randomize when dice is false.
	 */
	public static boolean			rand_wallpaper_pattern		= true;
	public static boolean			rand_wallpaper_style		= true;
	public static boolean			rand_wallpaper_lineweight	= false;
	public static boolean			rand_wallpaper_fill_1		= true;
	public static boolean			rand_wallpaper_fill_2		= true;
	public static boolean			rand_wallpaper_color_1		= true;
	public static boolean			rand_wallpaper_color_2		= true;
	public static boolean			rand_wallpaper_speed		= false;
	public static boolean			rand_wallpaper_position		= false;
	
	public static int			selectedPattern			= 0;
	public static int			style					= 3;
	public static int			position				= 0;
	public static int			fill_1					= 0;
	public static int			fill_2					= 0;
	public static boolean			inwards					= true;
	public static boolean			positionLock			= false;
	
	public static int			offsetX					= 0;
	public static int			offsetY					= 0;
	/**
	 * Set to true by every offset setter; nothing in this class clears it.
	 */
	public static boolean			offsetChanged			= false;
	
	public static String image_1_path = "";
	public static String image_2_path = "";
	
	public static float			zoomSpeed				= 0;
	public static float			rotationSpeed			= 0;
	public static boolean			rotation				= false;
	public static boolean			blend					= false;
	public static boolean			pause					= false;
	
	/**
	 * Saved toggles, loaded in load and written by the toggle methods below.
	 */
	public static boolean	checkbox_random_wallpaper_pattern	= false;
	public static boolean	checkbox_random_wallpaper_style		= false;
	public static boolean	checkbox_random_wallpaper_position	= false;

	/**
	 * randomize changes the pattern on a dice roll only while this is false.
	 */
	public static boolean	checkbox_random_dice_pattern	= true;
	public static boolean	checkbox_random_dice_position	= true;
	
	/**
	 * True when style equals LINES (3).
	 */
	public static boolean simplifiedLines() {
		return style == Config.LINES;
	}
	
	/**
	 * Reads preferences on each call, so fullversion pays a lookup every time it is evaluated.
	 */
	public static boolean checkFullKey() {
		return preferences.getString(FULLKEY, "").equals(NEWMARKET_FULLVERSION);
	}
	
	public static void setFullKey(String key) {
		preferences.putString(FULLKEY, key);
		preferences.flush();
	}
	
	public static String getKey() {
		return NEWMARKET_FULLVERSION;
	}
	
	/**
	 * Fields read here come from preferences, except lineWeight, which is recomputed from density
	 * every time. The method ends with updateSpeed so the cached zoom and rotation rates match the
	 * loaded speed.
	 */
	public static void load() {

		// Only these six keys are checked; if any one is missing, all ten defaults below are
		// written, replacing offsets and toggles that may already have been saved.
		if (!preferences.contains(PATTERNKEY) || !preferences.contains(FILL1KEY) || !preferences.contains(FILL2KEY) || !preferences.contains(RANDWALLPATTKEY) || !preferences.contains(STYLEKEY) || !preferences.contains(SPEEDKEY)) {
		
			preferences.putInteger(PATTERNKEY, 0);
			preferences.putInteger(FILL1KEY, 1);
			preferences.putInteger(FILL2KEY, 1);
			preferences.putInteger(OFFSETXKEY, 0);
			preferences.putInteger(OFFSETYKEY, 0);
			preferences.putBoolean(RANDWALLPATTKEY, false);
			preferences.putBoolean(RANDWALLSTYLEKEY, false);
			preferences.putBoolean(RANDDICEPATKEY, false);
			preferences.putInteger(STYLEKEY, 0);
			preferences.putInteger(SPEEDKEY, 30);
			
			preferences.flush();
		}
		
		selectedPattern = preferences.getInteger(PATTERNKEY, 0);
		
		// Negative values are clamped to 0, but no upper bound is checked here.
		if (selectedPattern < 0) {
			selectedPattern = 0;
		}
		
		style = preferences.getInteger(STYLEKEY, 0);
		// The cast truncates, so a density of 0.75 gives 0, which is then raised to 1, and 2.625
		// gives 2.
		lineWeight = (int) Gdx.graphics.getDensity();
		if (lineWeight < 1) {
			lineWeight = 1;
		}
		
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			lineWeight = LINEWEIGHT_DESKTOP;
		}
		
		fill_1 = preferences.getInteger(FILL1KEY, 1);
		fill_2 = preferences.getInteger(FILL2KEY, 1);
		
		image_1_path = preferences.getString(IMG1PATHKEY, "");
		image_2_path = preferences.getString(IMG2PATHKEY, "");
		
		offsetX = preferences.getInteger(OFFSETXKEY, 0);
		offsetY = preferences.getInteger(OFFSETYKEY, 0);
		
		checkbox_random_wallpaper_pattern = preferences.getBoolean(RANDWALLPATTKEY, false);
		checkbox_random_wallpaper_style = preferences.getBoolean(RANDWALLSTYLEKEY, false);
		checkbox_random_wallpaper_position = preferences.getBoolean(RANDWALLPOSKEY, false);
		
		checkbox_random_dice_pattern = preferences.getBoolean(RANDDICEPATKEY, false);
		checkbox_random_dice_position = preferences.getBoolean(RANDDICEPOSKEY, false);
		
		inwards = preferences.getBoolean(DIRECTIONKEY, true);
		
		// The default of 10 only matters if SPEEDKEY vanished after the seeding above, which
		// writes 30.
		speed = preferences.getInteger(SPEEDKEY, 10);
		
		updateSpeed();
	}
	
	/**
	 * Rereads settings only on Android; the defaults here (pattern 18, style 1, fills 0) differ
	 * from load's and only apply when a key is absent.
	 */
	public static void checkForChanges() {
		if(ANDROID) {
			selectedPattern = preferences.getInteger(Config.PATTERNKEY, 18);
			style = preferences.getInteger(Config.STYLEKEY, 1);
			fill_1 = preferences.getInteger(Config.FILL1KEY, 0);
			fill_2 = preferences.getInteger(Config.FILL2KEY, 0);
			speed = preferences.getInteger(Config.SPEEDKEY, 10);
			
			offsetX = preferences.getInteger(OFFSETXKEY, 0);
			offsetY = preferences.getInteger(OFFSETYKEY, 0);
			
			updateSpeed();
		}
		
	}
	
	/**
	 * Must run after any change to speed, because zoomSpeed and rotationSpeed are cached rather
	 * than computed on read.
	 */
	public static void updateSpeed() {
		loadZoomSpeed();
		loadRotationSpeed();
	}
	
	public static void loadZoomSpeed() {
		// Speed 30 gives 0.3*3+0.2 = 1.1, and the range is 0.2 at speed 0 to 3.2 at 100; off
		// Android the result is replaced by 0.75.
		zoomSpeed = (speed / 100f) * 3f + 0.2f;
		if (!ANDROID)	zoomSpeed = 0.75f;
	}
	
	public static boolean fullversion() {
		// Any purchase flag, MASTER or a matching saved key enables full features; the checks
		// short-circuit, so checkFullKey runs only when all the flags are false.
		return MASTER || ownsFullVersion || ownsPatternPack1 || ownsPatternPack2 || ownsPatternPack3 || checkFullKey();
	}
	
	public static void loadRotationSpeed() {
		// Speed 30 gives 0.15+0.1 = 0.25; the range is 0.1 to 0.6.
		rotationSpeed = (speed / 100f) * 0.5f + 0.1f;
	}
	
	public static int getSpeed() {
		return speed;
	}
	
	/**
	 * Derived speeds are refreshed before persisting, so the new value takes effect immediately.
	 */
	public static void setSpeed(final int value) {
		speed = value;
		
		updateSpeed();
		
		preferences.putInteger(SPEEDKEY, value);
		preferences.flush();
	}
	
	/**
	 * The casts truncate toward zero (-12.7 becomes -12). The values are put but not flushed here,
	 * so they reach storage on a later flush, such as the one at the end of randomize.
	 */
	public static void setOffset(final float x, final float y) {
		offsetX = (int) x;
		offsetY = (int) y;
		
		offsetChanged = true;
		
		preferences.putInteger(OFFSETXKEY, offsetX);
		preferences.putInteger(OFFSETYKEY, offsetY);
		
	}
	
	public static boolean wasMoveCenterMessageSeen() {
		return preferences.getBoolean(dragmessageseen);
	}
	
	public static void setMoveCenterMessageSeen() {
		preferences.putBoolean(dragmessageseen, true);
		preferences.flush();
	}
	
	/**
	 * For a width of 1000, 1000*0.61804694 = 618.04694, minus 500 gives 118. w/2 is integer
	 * division, so an odd width of 1001 subtracts 500.
	 */
	public static void setDefaultOffset() {
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		
		offsetX = (int) (w * 0.61804694f - w / 2);
		offsetY = (int) (h * 0.61804694f - h / 2);
		
		offsetChanged = true;
		
		preferences.putInteger(OFFSETXKEY, offsetX);
		preferences.putInteger(OFFSETYKEY, offsetY);
		preferences.flush();
	}
	
	public static void center() {
		offsetX = 0;
		offsetY = 0;
		
		offsetChanged = true;
		
		preferences.putInteger(OFFSETXKEY, offsetX);
		preferences.putInteger(OFFSETYKEY, offsetY);
		preferences.flush();
	}
	
	public static void flushPreferences() {
		preferences.flush();
	}
	
	/**
	 * No range check is done; randomize later indexes Main.worlds with selectedPattern.
	 */
	public static void setPattern(int pattern) {
		selectedPattern = pattern;
		
		preferences.putInteger(PATTERNKEY, selectedPattern);
		preferences.flush();
	}
	
	/**
	 * Setting the current style again does nothing; only a real change is saved and triggers a new
	 * displayState.
	 */
	public static void setStyle(final int newStyle) {
		if (style != newStyle) {
			
			style = newStyle;
			
			preferences.putInteger(Config.STYLEKEY, newStyle);
			preferences.flush();
			
			styleReset();
		}
	}
	
	/**
	 * Clamps to 1..3, so 0 becomes 1 and 5 becomes 3; load does not read this key back.
	 */
	public static void setLineWeight(int lw) {
		if (lw < 1) lw = 1;
		if (lw > 3) lw = 3;
		
		lineWeight = lw;
		
		preferences.putInteger(LINEWEIGHTKEY, lineWeight);
		preferences.flush();
	}
	
	// Set fill position 1 style
	public static void setFill_1_Style(final int newStyle) {
		// As with setStyle, an unchanged value skips both the write and styleReset.
		if (fill_1 != newStyle) {
			
			fill_1 = newStyle;
			
			preferences.putInteger(Config.FILL1KEY, newStyle);
			preferences.flush();
			
			styleReset();
		}
	}
	
	// Set fill position 2 style
	public static void setFill_2_Style(final int newStyle) {
		if (fill_2 != newStyle) {
			
			fill_2 = newStyle;
			
			preferences.putInteger(Config.FILL2KEY, newStyle);
			preferences.flush();
			
			styleReset();
		}
	}

	/**
	 * Any index other than 0 writes the second path.
	 */
	public static void setImagePath(int i, String path) {
		if(i == 0) {
			image_1_path = path;
			preferences.putString(IMG1PATHKEY, image_1_path);
			preferences.flush();
		} else {
			image_2_path = path;
			preferences.putString(IMG2PATHKEY, image_2_path);
			preferences.flush();
		}
	}

	/**
	 * Indices other than 0 and 1 are ignored here, while getFill returns fill_2 for any nonzero
	 * index.
	 */
	public static void setFill(int which, int what) {
		if(which == 0) setFill_1_Style(what);
		else if(which == 1) setFill_2_Style(what);
	}

	public static int getFill(int which) {
		return which == 0 ? fill_1 : fill_2;
	}
	
	// Direction
	public static void toggleDirection() {
		setDirection(!inwards);
	}

	public static void setDirection(boolean on) {
		inwards = on;
		preferences.putBoolean(DIRECTIONKEY, on);
		preferences.flush();
	}
	
	// Pattern Randomization toggle
	public static void toggleRandWallpaperPattern() {
		setRandWallpaperPattern(!checkbox_random_wallpaper_pattern);
	}
	
	public static void setRandWallpaperPattern(boolean on) {
		checkbox_random_wallpaper_pattern = on;
		preferences.putBoolean(RANDWALLPATTKEY, on);
		preferences.flush();
	}
	
	// Randomization toggle
	public static void toggleRandWallpaperPosition() {
		setRandWallpaperPosition(!checkbox_random_wallpaper_position);
	}
	
	public static void setRandWallpaperPosition(boolean on) {
		checkbox_random_wallpaper_position = on;
		preferences.putBoolean(RANDWALLPOSKEY, on);
		preferences.flush();
	}
	
	// Style Randomization toggle
	public static void toggleRandWallpaperStyle() {
		setRandWallpaperStyle(!checkbox_random_wallpaper_style);
	}
	
	public static void setRandWallpaperStyle(boolean on) {
		checkbox_random_wallpaper_style = on;
		preferences.putBoolean(RANDWALLSTYLEKEY, on);
		preferences.flush();
	}
	
	// Pattern Randomization toggle
	public static void toggleRandDicePattern() {
		setRandDicePattern(!checkbox_random_dice_pattern);
	}
	
	public static void setRandDicePattern(boolean on) {
		checkbox_random_dice_pattern = on;
		preferences.putBoolean(RANDDICEPATKEY, on);
		preferences.flush();
	}
	
	// Randomization toggle
	public static void toggleRandDicePosition() {
		setRandDicePosition(!checkbox_random_dice_position);
	}
	
	public static void setRandDicePosition(boolean on) {
		checkbox_random_dice_position = on;
		preferences.putBoolean(RANDDICEPOSKEY, on);
		preferences.flush();
	}
	
	// Pick a new random display state
	public static void styleReset() {
		displayState = (float) Math.random();
	}
	
	// Get user color at index
	public static Color userColor(final int i) {
		Color color = Color.BLACK;
		if (usercolors[i] != null) {
			color = usercolors[i];
		} else {
			if (!(preferences.getString(CUSTOMCOLORKEY + "_" + i, "") == "")) {
				usercolors[i] = Color.valueOf(preferences.getString(CUSTOMCOLORKEY + "_" + i));
				color = userColor(i);
			} else {
				
				// default user draw colors
				if (i == 0 && ANDROID) {
					color = DEFAULTUSERCOLOR_0_ANDROID;
				} else if (i == 0) {
					// On desktop, index 0 gives 111111 with inverseColors true and ffffff with it
					// false; index 1 gives the opposite.
					color = inverseColors ? DEFAULTUSERCOLOR_0_DESKTOP : DEFAULTUSERCOLOR_1_DESKTOP;
				} else if (i == 1 && ANDROID) {
					color = DEFAULTUSERCOLOR_1_ANDROID;
				} else if (i == 1) {
					color = inverseColors ? DEFAULTUSERCOLOR_1_DESKTOP : DEFAULTUSERCOLOR_0_DESKTOP;
				} else if (i == 2) color = Color.BLACK;
				else if (i == 3) color = Color.BLACK;
				else if (i == 4) color = Color.WHITE;
				
			}
		}
		
		return color;
	}
	
	// Randomize pattern and style
	public static void randomize(boolean dice) {
		
		if ((dice && !checkbox_random_dice_pattern) || (!dice && checkbox_random_wallpaper_pattern)) {
			
			int oldPattern = selectedPattern;
			int newPattern = selectedPattern;
			
			// Redraws until the index differs from the current one; with six free patterns and the
			// current one among them, each draw repeats with probability 1/6.
			while (oldPattern == newPattern) {
				if (fullversion()) newPattern = getRandom(fullPatternIndizes);
				else newPattern = getRandom(freePatternIndizes);
			}
			
			selectedPattern = newPattern;
			preferences.putInteger(PATTERNKEY, selectedPattern);
		}
		
		// Randomize Style
		if (dice || (!dice && checkbox_random_wallpaper_style)) {
			
			if ((dice && rand_dice_style) || (!dice && rand_wallpaper_style)) {
				if (fullversion()) {
					// Weighted pick: 0 in 3 of 7, 1 in 1 of 7, 2 in 2 of 7, and LINES (3) in 1 of
					// 7; without the full version the style is always FLAT.
					style = getRandom(new int[] { 0, 0, 0, 1, 2, 2, 3 });
				} else {
					style = FLAT;
				}
				
				preferences.putInteger(Config.STYLEKEY, style);
				
				if (style == Config.LINES) {
					
					if ((dice && rand_dice_lineweight) || (!dice && rand_wallpaper_lineweight)) {
						// Line weight is only rerolled when the new style is LINES, and only the
						// values 1 to 3 can come out.
						lineWeight = getRandom(new int[] { 1, 2, 3 });
						preferences.putInteger(LINEWEIGHTKEY, lineWeight);
						
					}
				}
			}
			
			// Record whether color 1 became black or white this call, so color 2 can avoid the
			// same choice.
			boolean haswhite = false;
			boolean hasblack = false;
			
			if ((dice && rand_dice_fill_1) || (!dice && rand_wallpaper_fill_1)) {
				
				// With LINES, fill 0 comes out 2 in 3 times and 1 in 3; otherwise 0 has 3 in 7,
				// FLUX (1) 2 in 7, and 2 has 2 in 7.
				if (style == Config.LINES) fill_1 = getRandom(new int[] { 0, 0, 1 });
				else fill_1 = getRandom(new int[] { 0, 0, 0, 1, 1, 2, 2 });
				
				preferences.putInteger(Config.FILL1KEY, fill_1);
				
				// A FLUX fill needs fresh fade colors in Main before it is drawn.
				if (fill_1 == FLUX) Main.resetFadeColors();
			}
			
			if ((dice && rand_dice_fill_2) || (!dice && rand_wallpaper_fill_2)) {
				fill_2 = getRandom(new int[] { 0, 0, 0, 1, 1, 2, 2 });
				preferences.putInteger(Config.FILL2KEY, fill_2);
				
				if (fill_2 == FLUX) Main.resetFadeColors();
			}

			int r;

			if ((fill_1 == USER && dice && rand_dice_color_1) || (!dice && rand_wallpaper_color_1)) {
				// r is in 0..69. Below 10 gives black (1 in 7), 10 to 14 gives white (1 in 14) and
				// 15 to 19 a grey (1 in 14). The flags set here are read by the color 2 pick below.
				r = getRandom(70);

				if (r < 10) {
					usercolors[0] = Color.BLACK.cpy();
					hasblack = true;
				} else if (r >= 10 && r < 15) {
					usercolors[0] = Color.WHITE.cpy();
					haswhite = true;
				} else if (r >= 15 && r < 20) {
					usercolors[0] = ColorUtil.randomGrey();
				} else {
					usercolors[0] = ColorUtil.randomDiceColor();
				}
				preferences.putString(CUSTOMCOLORKEY + "_0", usercolors[0].toString());
			}

			if ((fill_2 == USER && dice && rand_dice_color_2) || (!dice && rand_wallpaper_color_2)) {
				r = getRandom(70);

				// For r below 20 with a Stairs pattern and color 1 not black, the result is black.
				// Otherwise r from 10 to 14 gives white unless color 1 is white, the rest of r
				// below 20 gives grey, and 20 or more gives randomDiceColor2. For example, r=12 on
				// a non-Stairs pattern after a black color 1 gives white.
				if (r < 20 && Main.worlds[selectedPattern] == Stairs.class && !hasblack) {
					usercolors[1] = Color.BLACK.cpy();						
				} else if (r >= 10 && r < 15 && (!haswhite ) ) {
					usercolors[1] = Color.WHITE.cpy();
				} else if (r < 20) {
					usercolors[1] = ColorUtil.randomGrey();				
				} else {
					usercolors[1] = ColorUtil.randomDiceColor2();
				}
				preferences.putString(CUSTOMCOLORKEY + "_1", usercolors[1].toString());
			}

			// Randomize Speed
			if ((dice && rand_dice_speed) || (!dice && rand_wallpaper_speed)) {
				// nextInt(100) yields 0..99, so the top speed of 100 is never drawn.
				speed = getRandom(100);
				updateSpeed();
				
				preferences.putInteger(SPEEDKEY, speed);
			}
		}
		
		if ((dice && checkbox_random_dice_position && fullversion()) || (!dice && checkbox_random_wallpaper_position && fullversion())) {
			// Math.random()*W*0.8 - 0.4*W lies in [-0.4W, 0.4W); for W=1000, that is -400 up to
			// just under 400.
			final float valueX = (float) (Math.random() * Renderer.DISPLAY_WIDTH * 0.80 - (Renderer.DISPLAY_WIDTH / 2.0f) * 0.80);
			final float valueY = (float) (Math.random() * Renderer.DISPLAY_HEIGHT * 0.80 - (Renderer.DISPLAY_HEIGHT / 2.0f) * 0.80);
		
			setOffset(valueX, valueY);
		}
		
		// This single flush also persists the offsets that setOffset put without flushing.
		preferences.flush();
	}
	
	/**
	 * Duplicate entries weight the pick; an empty array makes nextInt throw
	 * IllegalArgumentException.
	 */
	public static int getRandom(final int[] array) {
		if (rand == null) rand = new Random();
		return array[rand.nextInt(array.length)];
	}
	
	// Get random number
	public static int getRandom(int r) {
		if (rand == null) rand = new Random();
		return rand.nextInt(r);
	}
	
	/**
	 * Swaps the fill modes, user colors and Main's per-slot fade speed, timestamp and colors, so
	 * slot 0 and slot 1 trade places completely. Both usercolors entries must be non-null, because
	 * toString is called on each after the swap.
	 */
	public static void switchColors() {
		final int fill = fill_1;
		fill_1 = fill_2;
		fill_2 = fill;
		
		final Color color = usercolors[0];
		usercolors[0] = usercolors[1];
		usercolors[1] = color;

		preferences.putInteger(Config.FILL1KEY, fill_1);
		preferences.putInteger(Config.FILL2KEY, fill_2);
		
		preferences.putString(CUSTOMCOLORKEY + "_0", usercolors[0].toString());
		preferences.putString(CUSTOMCOLORKEY + "_1", usercolors[1].toString());
		preferences.flush();

		int fade_speed = Main.fade_speed[0];
		Main.fade_speed[0] = Main.fade_speed[1];
		Main.fade_speed[1] = fade_speed;

		long fade_lastchange = Main.fade_lastchange[0];
		Main.fade_lastchange[0] = Main.fade_lastchange[1];
		Main.fade_lastchange[1] = fade_lastchange;

		Color fade_color = Main.fade_colors[0];
		Main.fade_colors[0] = Main.fade_colors[1];
		Main.fade_colors[1] = fade_color;

		Color fade_color_target = Main.fade_colors_target[0];
		Main.fade_colors_target[0] = Main.fade_colors_target[1];
		Main.fade_colors_target[1] = fade_color_target;
		
		Color fade_color_source = Main.fade_colors_source[0];
		Main.fade_colors_source[0] = Main.fade_colors_source[1];
		Main.fade_colors_source[1] = fade_color_source;
	}
	
	// Get user color at index as string for Android
	public static String userColorToAndroidString(final int i) {
		// Color.toString gives rrggbbaa hex; the first six characters keep rrggbb and FF is
		// prefixed as the alpha, so opaque red "ff0000ff" becomes "FFff0000".
		return "FF" + userColor(i).toString().substring(0, 6);
	}
	
	public static String gdxColorToAndroidString(Color color) {
		if (color == null) color = Color.BLACK;
		return "FF" + color.toString().substring(0, 6);
	}
	
	// Set user color
	public static void setUserColor(final int i, final String c) {
		// c must be a hex string accepted by Color.valueOf; it is saved exactly as given.
		usercolors[i] = Color.valueOf(c);
		preferences.putString(CUSTOMCOLORKEY + "_" + i, c);
		
		preferences.flush();
		styleReset();
	}
	
	// Create argb value
	public static int argb(final int alpha, final int red, final int green, final int blue) {
		// argb(255,16,32,48) gives 0xFF102030; components must be 0..255, or their bits spill into
		// the neighbouring channel.
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}
	
	// Switch format
	public static int argb2rgba(final int argb) {
		// Rotates left by 8 bits, so 0xFF102030 becomes 0x102030FF; >>> keeps the alpha byte from
		// sign-extending.
		return argb << 8 | argb >>> 24;
	}
	
	// Switch format
	public static int rgba2argb(final int rgba) {
		// Rotates right by 8 bits, the inverse of argb2rgba: 0x102030FF becomes 0xFF102030.
		return (rgba >>> 8) | (rgba << 24);
	}

	/**
	 * Writes only pattern, style, fill 1 and speed; fill 2, offsets and toggles depend on their
	 * own setters to be persisted.
	 */
	public static void save() {
		preferences.putInteger(Config.PATTERNKEY, selectedPattern);
		preferences.putInteger(Config.STYLEKEY,style);
		preferences.putInteger(Config.FILL1KEY,fill_1);
		preferences.putInteger(Config.SPEEDKEY,speed);
		preferences.flush();
	}

	/**
	 * Linear search returning the index of the first match, or -1 when the value is absent or the
	 * array is empty.
	 */
	public static int indexOf(int[] arr, int i) {
		for(int j=0;j<arr.length;j++) {
			if(arr[j] == i) return j;
		}
		return -1;
	}
	public static float density  = 1;
}
