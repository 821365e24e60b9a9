/*
 * Drives the game through the main menu and the screens it leads to, then checks which screen is
 * current, what the stage shows and what GameSettings and its preferences hold. Every test starts
 * from reset(1) in the @Before method. pageThrough touches a help slideshow one slide at a time
 * until the expected next screen is current, and counts the distinct top actors it saw. Game state
 * is read and changed inside call and run, and screen changes are awaited with waitForScreen or
 * waitFor.
 */
package com.game.menu;

import static com.game.Driver.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.game.GameAssets;
import com.game.GameSettings;
import com.game.ScreenType;
import com.game.TurretType;
import com.game.WeaponType;

/** The main menu, the new-game confirmation and the two help slideshows. */
public class MenuFlowTest {

	/**
	 * Runs before every test, so each test begins from the same reset state and not from whatever
	 * the previous test left behind.
	 */
	@Before
	public void onMainMenu() {
		reset(1);
	}

	/** Touches a help slideshow until it leaves for the next screen; returns the slides it showed. */
	static int pageThrough(ScreenType next) {
		frames(20);
		// A set, so a slide seen on more than one pass is counted once; the expected counts (5 for
		// the new-game help, 4 for the menu help) are numbers of distinct top actors.
		Set<Actor> slides = new HashSet<Actor>();
		// At most 8 touches: a slideshow that never leaves ends the loop, and the assertion below
		// then fails instead of the test hanging.
		for (int i = 0; i < 8 && call(() -> game.currentScreen) != next; i++) {
			boolean leaving = call(() -> {
				Array<Actor> shown = game.screen.stage.getActors();
				// Only the topmost actor counts as a slide, and only while the stage holds more
				// than one actor.
				if (shown.size > 1) slides.add(shown.peek());
				press(400, 240);
				// Actions queued on the stage root after the touch are taken as the screen
				// leaving; the loop then waits for the next screen instead of touching again.
				return game.screen.stage.getRoot().getActions().size > 0;
			});
			if (leaving) waitForScreen(next);
		}
		assertEquals(next, call(() -> game.currentScreen));
		return slides.size();
	}

	/**
	 * Matches the whole text exactly, so trailing spaces count, as in the aspect-ratio caption
	 * checked below.
	 */
	static boolean hasLabel(String text) {
		for (Actor a : game.screen.stage.getActors())
			if (a instanceof Label && ((Label) a).getText().toString().equals(text)) return true;
		return false;
	}

	/** Loading screen with a filling bar, then the main menu with its buttons and music. */
	@Test
	public void startLoadsThenShowsMainMenu() {
		// fill samples the bar's horizontal scale on every poll while loading is current; bar is a
		// one-element array so the lambda can hand the last-seen bar out.
		List<Float> fill = new ArrayList<Float>();
		Actor[] bar = new Actor[1];
		run(() -> launcher.create());
		assertEquals(ScreenType.LOADING, call(() -> game.currentScreen));
		waitFor("the main menu", () -> {
			if (game.currentScreen == ScreenType.LOADING) {
				// The loading bar is taken to be the topmost actor on the loading stage.
				bar[0] = game.screen.stage.getActors().peek();
				fill.add(bar[0].getScaleX());
			}
			return game.currentScreen == ScreenType.MENU;
		});
		// Needs more than two samples and a last one above the first, e.g. 0.1, 0.4, 0.9 passes,
		// so the bar must visibly grow.
		assertTrue("bar samples " + fill, fill.size() > 2 && fill.get(fill.size() - 1) > fill.get(0));
		run(() -> {
			// Zero tolerance: the last bar seen must be exactly full when the menu arrives.
			assertEquals(1f, bar[0].getScaleX(), 0f);
			assertNotNull(find("StartGameListener"));
			assertNotNull(find("SettingsListener"));
			assertNotNull(find("BackButtonListener"));
			assertNull("no Continue without a game in progress", find("PlayButtonListener"));
			boolean title = false, box = false;
			for (Actor a : game.screen.stage.getActors()) {
				title |= shows(a, GameAssets.title);
				box |= a instanceof CheckBox;
			}
			// The score label reads 100, the same score newGameOverSaveAsksFirst expects after a
			// reset by Yes.
			assertTrue("title, aspect box with caption, score", title && box && hasLabel("Keep Aspect Ratio ") && hasLabel("100"));
			assertTrue("menu music started", GameAssets.music1.isLooping());
			// Marking a game in progress, saving it and building the menu again must now bring up
			// the Continue listener.
			GameSettings.isPlaying = true;
			GameSettings.saveGame();
			game.setScreen(ScreenType.MENU);
			assertNotNull("Continue while a game is in progress", find("PlayButtonListener"));
		});
	}

	/** New Game with no game in progress goes through the help slides to level 1. */
	@Test
	public void newGameShowsHelpThenLevelOne() {
		tap("StartGameListener");
		assertTrue(call(() -> GameSettings.isPlaying));
		waitForScreen(ScreenType.HELPGAME);
		// Five distinct slides, then the board's private level field must hold 1.
		assertEquals(5, pageThrough(ScreenType.GAME));
		assertEquals(1, (int) call(() -> field(((GameScreen) game.screen).board, "level")));
		run(() -> game.setScreen(ScreenType.HELPGAME));
		assertEquals("setScreen builds the slideshow too", 5, pageThrough(ScreenType.GAME));
	}

	/** Over a saved game New Game asks first; No keeps the save, Yes resets it. */
	@Test
	public void newGameOverSaveAsksFirst() {
		run(() -> {
			// Every saved value differs from the new-game defaults, so the checks after Yes show
			// that each one was reset.
			GameSettings.isPlaying = true;
			GameSettings.score = 5000;
			GameSettings.currentLevel = 7;
			GameSettings.health = 1500;
			GameSettings.actualHealth = 700;
			GameSettings.grenades = 4;
			GameSettings.oil = 3;
			GameSettings.hasUZI = true;
			GameSettings.currentWeapon = WeaponType.UZI;
			GameSettings.hasGunTurret = true;
			GameSettings.currentTurret = TurretType.GUN;
			GameSettings.saveGame();
			game.setScreen(ScreenType.MENU);
		});
		tap("StartGameListener");
		waitForScreen(ScreenType.DELETE);
		tap("DeleteConfirmNoListener");
		waitForScreen(ScreenType.MENU);
		// No must leave the save untouched: the score in memory and the level and turret in the
		// preferences keep their values.
		run(() -> {
			assertEquals(5000, GameSettings.score);
			assertEquals(7, GameSettings.prefs.getInteger("CURRENTLEVEL"));
			assertEquals("GUN", GameSettings.prefs.getString("Turret"));
		});
		tap("StartGameListener");
		waitForScreen(ScreenType.DELETE);
		tap("DeleteConfirmYesListener");
		waitForScreen(ScreenType.HELPGAME);
		run(() -> {
			// Loading from the preferences shows that Yes wrote the defaults to the save, not only
			// to memory.
			GameSettings.loadGame();
			assertEquals(100, GameSettings.score);
			assertEquals(1, GameSettings.currentLevel);
			assertEquals(1000, GameSettings.health);
			assertEquals(1000, GameSettings.actualHealth);
			assertEquals(1, GameSettings.grenades);
			assertEquals(1, GameSettings.oil);
			assertTrue(GameSettings.hasSVD);
			assertFalse(GameSettings.hasUZI || GameSettings.hasGunTurret);
			assertEquals(WeaponType.SVD, GameSettings.currentWeapon);
			assertNull(GameSettings.currentTurret);
		});
		pageThrough(ScreenType.GAME);
		assertEquals(1, (int) call(() -> field(((GameScreen) game.screen).board, "level")));
	}

	/** Continue loads the save and opens the shop. */
	@Test
	public void continueLoadsSaveIntoShop() {
		run(() -> {
			GameSettings.isPlaying = true;
			GameSettings.score = 1234;
			GameSettings.currentLevel = 5;
			GameSettings.saveGame();
			game.setScreen(ScreenType.MENU);
			// The values in memory are cleared after saving, so seeing 1234 and 5 again in the
			// shop proves that Continue loaded them from the save.
			GameSettings.score = 0;
			GameSettings.currentLevel = 0;
		});
		tap("PlayButtonListener");
		waitForScreen(ScreenType.BUYMENU);
		run(() -> {
			assertEquals(1234, GameSettings.score);
			assertEquals(5, GameSettings.currentLevel);
		});
	}

	/** The help menu pages through its slides, then opens the shop. */
	@Test
	public void helpMenuPagesThenShop() {
		run(() -> game.setScreen(ScreenType.HELPMENU));
		// Four slides, one fewer than the new-game help, and the slideshow ends in the shop
		// instead of in a level.
		assertEquals(4, pageThrough(ScreenType.BUYMENU));
	}

	/** More Games hands over to the platform and stays on the menu. */
	@Test
	public void moreGamesGoesToPlatform() {
		// The listener named SettingsListener calls showMoreGames once, and the menu stays
		// current.
		tap("SettingsListener");
		frames(20);
		assertEquals(1, platform.count("showMoreGames"));
		assertEquals(ScreenType.MENU, call(() -> game.currentScreen));
	}

	/** Exit, and Escape, on the main menu ask the platform to quit. */
	@Test
	public void exitAndEscapeQuitFromMainMenu() {
		// The Exit button and launcher.back both reach handleBack, so the platform count rises by
		// one for each.
		tap("BackButtonListener");
		assertEquals(1, platform.count("handleBack"));
		run(() -> launcher.back());
		assertEquals(2, platform.count("handleBack"));
	}
}
