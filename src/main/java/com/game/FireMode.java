/*
 * Defines three fire-mode constants that carry no fields or behavior.
 */
package com.game;

public enum FireMode {
	FIRE,
	FIRE2,
	FIRE3
}
