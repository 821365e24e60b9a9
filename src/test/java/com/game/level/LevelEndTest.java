/*
 * Plays levels to their end through Driver and checks the result text, the values saved and the
 * three touches that lead off the result. A win is forced either by setting kills one short and
 * shooting a bird, or by setting kills outright. A loss is forced by cutting health and moving an
 * enemy next to the van.
 */
package com.game.level;

import static com.game.Driver.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.GameSettings;
import com.game.ScreenType;
import com.game.entity.Vehicle;
import com.game.menu.GameScreen;

/** The end of a level: won, lost, the result rows and where the touches after them lead. */
public class LevelEndTest {

	static String result(GameScreen g) {
		// resultLabel is private to the HUD, so it is read by reflection.
		return ((Label) field(g.hud, "resultLabel")).getText().toString();
	}

	/** Touches through the result: the first shows every row, the next two leave for the screen. */
	static void leaveTo(GameScreen g, ScreenType next) {
		// Waits until the HUD has built both, since the first touch is meant for the result.
		waitFor("the result", () -> field(g.hud, "resultLabel") != null && g.hud.accuracyRow != null);
		touch(400, 240);
		run(() -> {
			for (Actor row : new Actor[] {field(g.hud, "killedRow"), g.hud.accuracyRow, g.hud.healthRow, g.hud.scoreRow, g.hud.tapHint})
				assertSame(g.hud, row.getParent());
			assertTrue(g.gameOver);
		});
		touch(400, 240);
		// Checked after the second touch: the game must still be on its old screen, so leaving
		// takes exactly three touches.
		assertNotEquals(next, call(() -> game.currentScreen));
		touch(400, 240);
		waitForScreen(next);
		// bonusPoints must be back to 0 once the next screen is up, so one level's bonus is not
		// carried into the next.
		assertEquals(0, (int) call(() -> GameSettings.bonusPoints));
	}

	/** The last kill wins; rows fade in one by one; bonus, level and health are saved; on to the help menu. */
	@Test
	public void winningSavesAndLeavesToHelp() {
		GameScreen g = play(1, () -> {
		});
		Vehicle bird = call(() -> {
			// Level 1 needs 10 + 2 x 1 = 12 kills. Starting at 11, the bird's death ends the
			// level.
			g.board.kills = 11;
			g.board.health = 900;
			GameSettings.bonusPoints = 40;
			Vehicle v = g.board.enemies.first();
			v.setX(g.board.player.getX() - 300);
			return v;
		});
		// Aims at the bird until it dies, then holds still by returning null until the level is
		// won.
		shoot(b -> bird.dead ? null : bird.getBounds(), () -> g.levelWon);
		run(() -> {
			assertEquals(12, g.board.kills);
			assertEquals("Level Complete", result(g));
			// 145 = reset's 100 + the planted 40 bonus + 5 for the bird.
			assertEquals(145, GameSettings.score);
			assertEquals(145, GameSettings.prefs.getInteger("SCORE"));
			// The saved level has already moved on to 2.
			assertEquals(2, GameSettings.prefs.getInteger("CURRENTLEVEL"));
			assertEquals(g.board.health, GameSettings.prefs.getInteger("ACTUALHEALTH"));
			assertEquals(1, platform.count("onLevelFinished"));
		});
		waitFor("the first row", () -> ((Actor) field(g.hud, "killedRow")).getParent() != null);
		// Just after the first row appears, the accuracy row must still be unattached.
		run(() -> assertNull("one by one", g.hud.accuracyRow.getParent()));
		// After level 1 the touches lead to the help menu; after level 3 in the next test, they
		// lead to the shop.
		leaveTo(g, ScreenType.HELPMENU);
	}

	/** The level ends at exactly 10 + 2 x level kills, and the level number goes up once. */
	@Test
	public void winNeedsTenPlusTwoPerLevelKills() {
		GameScreen g = play(3, () -> {
		});
		// Level 3 needs 10 + 2 x 3 = 16 kills, so 15 must not end it.
		run(() -> g.board.kills = 15);
		frames(10);
		run(() -> assertFalse(g.levelWon || GameSettings.currentLevel != 3));
		run(() -> g.board.kills = 16);
		frames(30);
		run(() -> {
			assertTrue(g.levelWon);
			assertEquals(4, GameSettings.currentLevel);
			assertEquals(4, GameSettings.prefs.getInteger("CURRENTLEVEL"));
		});
		leaveTo(g, ScreenType.BUYMENU);
	}

	/** Accuracy is hits x 100 / shots, capped at 100, and 0 when nothing was fired. */
	@Test
	public void accuracyIsCappedAndSafeAtZero() {
		// Each case is hits, shots and the expected percent. 15/20 gives 75; 30/20 would be 150
		// but is capped at 100; 0/0 must read 0.
		int[][] cases = {{15, 20, 75}, {30, 20, 100}, {0, 0, 0}};
		for (int[] c : cases) {
			GameScreen g = play(1, () -> {
			});
			run(() -> {
				g.board.hits = c[0];
				g.board.shotsFired = c[1];
				// 12 kills ends level 1 at once, so the accuracy row is built from the planted
				// counts.
				g.board.kills = 12;
			});
			waitFor("the accuracy row", () -> g.hud.accuracyRow != null);
			run(() -> {
				// The bar is the row's last child, and its value holds the percent.
				GrowBar bar = (GrowBar) g.hud.accuracyRow.getChildren().peek();
				assertEquals(c[0] + "/" + c[1], c[2], bar.value, 1e-3);
			});
		}
	}

	/** Health falls to 0 and stays there; the van blows up; "Level Fail", bonus saved once; on to the shop. */
	@Test
	public void losingEndsRoundOnceAndLeavesToShop() {
		GameScreen g = play(3, () -> {
		});
		run(() -> {
			// 5 is less than one shot's 6 points (1000 to 994 in LevelTest.levelRuns), so the
			// first hit must stop health at 0 instead of going below it.
			g.board.health = 5;
			GameSettings.bonusPoints = 30;
			g.board.enemies.first().setX(g.board.player.getX() - 200);
		});
		waitFor("the van to blow up", () -> g.board.player.removed);
		assertEquals(0, (int) call(() -> g.board.health));
		waitFor("the round to end", () -> g.levelLost);
		frames(30);
		run(() -> {
			assertEquals("Level Fail", result(g));
			assertEquals(0, g.board.health);
			// 130 = reset's 100 + the 30 bonus. A lost level still pays its bonus, but the saved
			// level stays at 3.
			assertEquals(130, GameSettings.score);
			assertEquals(130, GameSettings.prefs.getInteger("SCORE"));
			assertEquals(3, GameSettings.prefs.getInteger("CURRENTLEVEL"));
			assertEquals(1, platform.count("onLevelFinished"));
		});
		leaveTo(g, ScreenType.BUYMENU);
	}
}
