/*
 * Float draw within a range, using libGDX's shared MathUtils random generator.
 */
package com.game.util;

import com.badlogic.gdx.math.MathUtils;

public final class RandomHelper {
	/** A random number from min to max. */
	public static float range(float min, float max) {
		return MathUtils.random(min, max);
	}
}
