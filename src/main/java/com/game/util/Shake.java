package com.game.util;

import com.badlogic.gdx.math.MathUtils;

public final class Shake {
	/** A random camera offset from min to max. */
	public static float offset(float min, float max) {
		return MathUtils.random(min, max);
	}
}
