/*
 * Checks that GameSettings survives a round trip through the preferences file and launcher.create,
 * how loadGame fills in missing values, and which points addScore accepts. Every step runs on the
 * render thread through Driver, and each test begins with reset, so the tests share one app but
 * never inherit a save.
 */
package com.game;

import static com.game.Driver.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;

/** What the preferences keep: the save, the settings, and GameMain.addScore. */
public class GameSettingsTest {

	/**
	 * Writes every SettingKey straight into the preferences and flushes them, so a later reload
	 * reads these values from the file.
	 */
	static void setSettings(boolean on) {
		for (SettingKey key : SettingKey.values())
			GameSettings.prefs.putBoolean(key.toString(), on);
		GameSettings.prefs.flush();
	}

	/** The save and the music, sound and vibrate settings survive a restart. */
	@Test
	public void progressAndSettingsSurviveRestart() {
		reset(1);
		run(() -> {
			GameSettings.score = 4321;
			GameSettings.currentLevel = 6;
			GameSettings.health = 1300;
			GameSettings.actualHealth = 900;
			GameSettings.grenades = 3;
			GameSettings.oil = 4;
			GameSettings.extraDamage = 2;
			GameSettings.extraAmmo = 0.2f;
			GameSettings.hasM60 = true;
			GameSettings.currentWeapon = WeaponType.M60;
			GameSettings.hasLaserTurret = true;
			GameSettings.currentTurret = TurretType.LASER;
			GameSettings.isPlaying = true;
			GameSettings.saveGame();
			// The settings are turned off after saveGame, so the restart must also read them back
			// from the file.
			setSettings(false);
		});
		try {
			// A second LwjglPreferences opened on the same file shows that the flush reached the
			// disk, not only the in-memory instance.
			Preferences disk = new LwjglPreferences(Gdx.files.external(".prefs/" + PREFS));
			assertEquals("on disk", 4321, disk.getInteger("SCORE"));
			assertEquals("LASER", disk.getString("Turret"));
			run(() -> {
				// Every field is wiped and prefs is nulled before create, so the values checked
				// afterwards can only come from the file.
				GameSettings.score = GameSettings.currentLevel = GameSettings.health = GameSettings.actualHealth = 0;
				GameSettings.grenades = GameSettings.oil = GameSettings.extraDamage = 0;
				GameSettings.extraAmmo = 0;
				GameSettings.hasM60 = GameSettings.hasLaserTurret = GameSettings.isPlaying = false;
				GameSettings.currentWeapon = null;
				GameSettings.currentTurret = null;
				GameSettings.vibrateEnabled = true;
				GameSettings.prefs = null;
				// create is rerun directly on the render thread to repeat start-up without opening
				// a new window.
				launcher.create();
			});
			waitForScreen(ScreenType.MENU);
			run(() -> {
				assertEquals(4321, GameSettings.score);
				assertEquals(6, GameSettings.currentLevel);
				assertEquals("1300 900 3 4 2", GameSettings.health + " " + GameSettings.actualHealth + " "
						+ GameSettings.grenades + " " + GameSettings.oil + " " + GameSettings.extraDamage);
				assertEquals(0.2f, GameSettings.extraAmmo, 1e-6);
				// hasSVD was never set in this test yet must load as true, along with the items
				// that were saved.
				assertTrue(GameSettings.hasM60 && GameSettings.hasSVD && GameSettings.hasLaserTurret && GameSettings.isPlaying);
				assertFalse(GameSettings.hasUZI || GameSettings.hasGunTurret);
				assertEquals(WeaponType.M60, GameSettings.currentWeapon);
				assertEquals(TurretType.LASER, GameSettings.currentTurret);
				assertFalse("vibrate off", GameSettings.vibrateEnabled);
				// playSound returning -1 is what the test takes as the sign that sound is off.
				assertEquals("sound off", -1, GameSettings.playSound(GameAssets.soundButtonTouched));
				assertFalse("music off", GameAssets.music1.isLooping());
			});
		} finally {
			// The finally block turns the settings back on and reloads them, because later tests
			// share this app and its preferences.
			run(() -> {
				setSettings(true);
				GameSettings.loadPreferences(PREFS);
			});
		}
		run(() -> assertNotEquals("sound on", -1, GameSettings.playSound(GameAssets.soundButtonTouched)));
	}

	/** A save missing values loads as a new game's, the current health falling back to the maximum. */
	@Test
	public void loadFallsBackToNewGameValues() {
		reset(5);
		run(() -> {
			// Only HEALTH is left in the save, so every other value must come from the new-game
			// defaults.
			GameSettings.prefs.clear();
			GameSettings.prefs.putInteger("HEALTH", 1300);
			GameSettings.prefs.flush();
			// These fields are set away from their defaults first, so the asserts show that
			// loadGame overwrote them instead of leaving them.
			GameSettings.hasUZI = GameSettings.hasGunTurret = GameSettings.isPlaying = true;
			GameSettings.hasSVD = false;
			GameSettings.currentTurret = TurretType.GUN;
			GameSettings.loadGame();
			// ACTUALHEALTH is missing, so it takes the HEALTH value, 1300. Score 100 and level 1
			// are the new-game values.
			assertEquals("1300 1300 1 1 1 100 0 0.0", GameSettings.health + " " + GameSettings.actualHealth + " "
					+ GameSettings.currentLevel + " " + GameSettings.grenades + " " + GameSettings.oil + " "
					+ GameSettings.score + " " + GameSettings.extraDamage + " " + GameSettings.extraAmmo);
			assertTrue(GameSettings.hasSVD);
			assertFalse(GameSettings.hasUZI || GameSettings.hasGunTurret || GameSettings.isPlaying);
			assertEquals(WeaponType.SVD, GameSettings.currentWeapon);
			assertNull(GameSettings.currentTurret);
		});
	}

	/** addScore adds and saves positive points; zero, negatives and calls before loading are ignored. */
	@Test
	public void addScoreTakesOnlyPositivePoints() {
		reset(1);
		run(() -> {
			GameMain.addScore(50);
			// reset leaves the new-game score of 100, so adding 50 gives 150, and that value is
			// already written to prefs.
			assertEquals(150, GameSettings.prefs.getInteger("SCORE"));
			GameMain.addScore(0);
			GameMain.addScore(-20);
			assertEquals(150, GameSettings.score);
			Preferences prefs = GameSettings.prefs;
			// With prefs null, addScore must change neither the score nor the save. The finally
			// block restores prefs either way, so later steps still have a save.
			GameSettings.prefs = null;
			try {
				GameMain.addScore(70);
			} finally {
				GameSettings.prefs = prefs;
			}
			assertEquals(150, GameSettings.score);
			assertEquals(150, prefs.getInteger("SCORE"));
		});
	}
}
