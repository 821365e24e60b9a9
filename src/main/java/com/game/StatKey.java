/*
 * Constant names become integer preference keys; SCORE shares SaveKey's key.
 */
package com.game;

public enum StatKey {
	MAX_LEVEL_REACHED,
	SCORE,
}
