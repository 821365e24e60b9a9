/*
 * Each constant's name is the preference key that saveGame and loadGame use, so renaming one
 * orphans older saves.
 */
package com.game;

public enum SaveKey {
	CURRENTLEVEL,
	SCORE,
	HEALTH,
	EXTRAAMU,
	EXTRADAMAGE,
	ACTUALHEALTH,
	GRANADES,
	isAK47,
	isSVD,
	isUZI,
	isFAMAS,
	isM60,
	isUMP45,
	isLaserTurret,
	isGunTurret,
	isMissileTurret,
	OIL,
	IsPlaying,
}
