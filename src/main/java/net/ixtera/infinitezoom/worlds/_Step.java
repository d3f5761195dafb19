package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import net.ixtera.infinitezoom.ColorUtil;
import net.ixtera.infinitezoom.Config;
import net.ixtera.infinitezoom.Main;

/**
 * One step of a zoom world. draw() paints it around the origin at the given scale; the Renderer
 * has already placed and turned it.
 */
public abstract class _Step {

	public _World world;
	public int index;
	/** set on every second step */
	public boolean m2;

	public _Step(_World world, int index) {
		this.world = world;
		this.index = index;
		setup();
	}

	public abstract void draw(ShapeRenderer sr, float scale, float alpha);

	/** Sets what stays fixed for this step. */
	public void setup() {
		m2 = index % 2 == 1;
	}

	/** the step after this one in zoomSteps, wrapping */
	public _Step getNext() {
		return world.zoomSteps[(index + 1) % world.zoomSteps.length];
	}

	/** A quad with its corners in order: two triangles when filled, the outline in lines style. */
	public void quad(ShapeRenderer sr, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		if (sr.getCurrentType() == ShapeType.Line) {
			sr.line(x1, y1, x2, y2);
			sr.line(x2, y2, x3, y3);
			sr.line(x3, y3, x4, y4);
			sr.line(x4, y4, x1, y1);
		} else {
			sr.triangle(x1, y1, x2, y2, x3, y3);
			sr.triangle(x1, y1, x3, y3, x4, y4);
		}
	}

	/**
	 * Colour n (1..8) of this step, a new Color with the step's alpha. Odd n follow fill 1, even
	 * n fill 2; 1 and 2 are the fills themselves, 3..8 further tones of them. Lines style draws
	 * every n in fill 1 over the fill 2 background; shuffle style moves n by Config.displayState;
	 * tunnel style takes the colour from fill 1 to fill 2 with the step's depth. While Main draws
	 * a picture mask, a flagged fill is exactly black or white.
	 */
	public Color c(int n) {
		if (Config.style == Config.SHUFFLE) n = (n + (int) (Config.displayState * 7)) % 8 + 1;
		int slot = Config.simplifiedLines() ? 0 : (n + 1) % 2;
		Color color = maskColor(slot);
		if (color == null) {
			if (Config.style == Config.TUNNEL) color = fill(0, index).lerp(fill(1, index), world.depth);
			else color = fill(slot, index);
			color = tone(color, (n - 1) / 2);
		}
		color.a = world.alpha;
		return color;
	}

	/** black or white while Main draws the mask for a picture fill, else null */
	public static Color maskColor(int slot) {
		if (slot == 0 ? Main.flag1Black : Main.flag2Black) return Color.BLACK.cpy();
		if (slot == 0 ? Main.flag1White : Main.flag2White) return Color.WHITE.cpy();
		return null;
	}

	/**
	 * A new Color for fill slot 0 (fill 1) or 1 (fill 2) by its fill mode: the user colour, the
	 * flux colour, or a random colour that stays the same for the step index until the display
	 * state changes. A picture fill outside the mask takes the user colour.
	 */
	public static Color fill(int slot, int stepIndex) {
		switch (Config.getFill(slot)) {
		case Config.FLUX:
			if (Main.fade_colors[slot] != null) return Main.fade_colors[slot].cpy();
			break;
		case Config.RANDOM:
			int hash = (Float.floatToIntBits(Config.displayState) ^ (stepIndex * 0x9E3779B1 + slot * 0x85EBCA6B)) * 0x27D4EB2D;
			hash ^= hash >>> 15;
			return ColorUtil.hsv((hash & 0xffff) / 65536f * 360f, 0.5f + ((hash >>> 16) & 0xff) / 510f, 0.6f + (hash >>> 24) / 637.5f);
		}
		return Config.userColor(slot).cpy();
	}

	/** tone 0 is the colour itself; 1..3 move it further towards white, or black for light colours */
	static Color tone(Color color, int tone) {
		float luminance = color.r * 0.3f + color.g * 0.6f + color.b * 0.1f;
		return color.lerp(luminance < 0.5f ? Color.WHITE : Color.BLACK, tone * 0.22f);
	}
}
