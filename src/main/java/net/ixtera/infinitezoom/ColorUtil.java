package net.ixtera.infinitezoom;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

/**
 * Random colours for the flux fades and the dice. Each call gives a new opaque Color.
 */
public class ColorUtil {

	/** a bright colour, as a flux fade target */
	public static Color randomColor() {
		return hsv(MathUtils.random(360f), MathUtils.random(0.5f, 1f), MathUtils.random(0.6f, 1f));
	}

	public static Color randomGrey() {
		float v = MathUtils.random();
		return new Color(v, v, v, 1);
	}

	/** colour 1 of the dice: a deep colour */
	public static Color randomDiceColor() {
		return hsv(MathUtils.random(360f), MathUtils.random(0.6f, 1f), MathUtils.random(0.2f, 0.6f));
	}

	/** colour 2 of the dice: a light colour, which sets itself off against colour 1 */
	public static Color randomDiceColor2() {
		return hsv(MathUtils.random(360f), MathUtils.random(0.2f, 0.7f), MathUtils.random(0.75f, 1f));
	}

	/** hue in degrees, saturation and value 0..1 */
	public static Color hsv(float hue, float saturation, float value) {
		return new Color(0, 0, 0, 1).fromHsv(hue, saturation, value);
	}
}
