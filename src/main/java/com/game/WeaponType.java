/*
 * Stored by name under "actualWeapon"; loadGame restores it with valueOf.
 */
package com.game;

public enum WeaponType {
	AK47,
	SVD,
	UMP45,
	FAMAS,
	M60,
	UZI
}
