package com.game.util;

import com.badlogic.gdx.math.MathUtils;

public final class RandomUtil {
	/** A whole number from 1 to n inclusive. */
	public static int nextInt(int n) {
		return MathUtils.random(1, n);
	}
}
