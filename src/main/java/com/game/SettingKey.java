/*
 * Each constant's name is the boolean preference key that loadPreferences reads or seeds.
 */
package com.game;

public enum SettingKey {
	MUSIC,
	SOUND,
	VIBRATE,
}
