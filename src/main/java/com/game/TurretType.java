/*
 * Stored by name under "Turret"; renaming a constant breaks older saves.
 */
package com.game;

public enum TurretType {
	LASER,
	GUN,
	MISSILE
}
