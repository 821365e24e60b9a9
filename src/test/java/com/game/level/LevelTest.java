/*
 * Runs real levels through Driver and checks their behaviour while they play. Most tests start
 * with play, move an enemy next to the van with closeIn, then either poll state once a frame with
 * waitFor or steer the gun with shoot. Private game fields are read by reflection through field,
 * always inside a posted step.
 */
package com.game.level;

import static com.game.Driver.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.game.GameSettings;
import com.game.ScreenType;
import com.game.TurretType;
import com.game.entity.Invader;
import com.game.entity.PolygonEnemy;
import com.game.entity.Vehicle;
import com.game.menu.GameScreen;
import com.game.stage.LoopingStage;
import com.game.stage.ScrollableStage;

/** A level while it runs: enemies, civilians, the gun, reload, grenade, oil, turrets, damage, pause. */
public class LevelTest {
	/**
	 * Simple class names that count as civilians; spawned civilians are checked against this set.
	 */
	static final Set<String> CIVILIANS = new HashSet<String>(Arrays.asList("Kart", "Buggy", "Helicopter", "Cart"));

	static float progress(Object enemy) {
		// Reads the enemy's private health on the render thread, so the value falls as shots land.
		return call(() -> (Float) field(enemy, "health"));
	}

	/** Puts the first enemy a little behind the van, so it closes in at once. */
	static Vehicle closeIn(GameScreen g, float behind) {
		return call(() -> {
			Vehicle v = g.board.enemies.first();
			// Only x changes, so the enemy keeps its lane. For example, behind 200 puts it 200
			// units left of the van.
			v.setX(g.board.player.getX() - behind);
			return v;
		});
	}

	/** Camera positions of the ruins (layer 1) and ground (layer 3) strips. */
	static float[] scenery(GameScreen g) {
		float[] x = new float[2];
		Array<ScrollableStage> stages = field(g.board.stage, "stages");
		for (ScrollableStage s : stages)
			if (s.layer == 1 || s.layer == 3) x[s.layer / 2] = s.getCamera().position.x;
		return x;
	}

	/** The van drives, the stage title goes after 1.5 s, enemies come from the left and fire, civilians pass. */
	@Test
	public void levelRuns() {
		// Wall-clock start, used to check how long the stage title lasts and when the first
		// civilian arrives.
		long start = System.nanoTime();
		GameScreen g = play(4, () -> {
		});
		float x = call(() -> {
			assertEquals("STAGE 4", g.hud.stageLabel.getText().toString());
			assertNotNull(g.hud.stageLabel.getStage());
			Set<String> types = new TreeSet<String>();
			for (Vehicle v : g.board.enemies) {
				types.add(v.getClass().getSimpleName());
				// Every enemy must start more than 400 units left of the van.
				assertTrue("enters from the left", v.getX() < g.board.player.getX() - 400);
			}
			// Level 4 must spawn exactly Bird and Propeller. TreeSet sorts the names, so the
			// string comparison does not depend on spawn order.
			assertEquals("[Bird, Propeller]", types.toString());
			return g.board.player.getX();
		});
		float[] ground = call(() -> scenery(g));
		waitFor("the title to go", () -> g.hud.stageLabel.getStage() == null);
		// 1.4 s instead of 1.5 s leaves slack for timing.
		assertTrue((System.nanoTime() - start) / 1e9 > 1.4);
		assertTrue("the van drives right", call(() -> g.board.player.getX()) > x + 100);
		float[] later = call(() -> scenery(g));
		// Both strips' cameras must have moved right compared with the positions read before the
		// title went.
		assertTrue("ruins and ground scroll", later[0] > ground[0] && later[1] > ground[1]);
		// In each looping layer, any piece that overlaps the cull area horizontally must also
		// overlap it as a rectangle, so no piece in view is culled.
		run(() -> {
			Array<ScrollableStage> stages = field(g.board.stage, "stages");
			for (ScrollableStage s : stages) {
				if (!(s instanceof LoopingStage)) continue;
				Rectangle drawn = field(s, "cullArea");
				for (Actor piece : s.getActors()) {
					Rectangle at = new Rectangle(piece.getX(), piece.getY(), piece.getWidth(), piece.getHeight());
					if (at.x < drawn.x + drawn.width && at.x + at.width > drawn.x)
						assertTrue("layer " + s.layer + " in view is drawn", drawn.overlaps(at));
				}
			}
		});
		closeIn(g, 200);
		waitFor("a shot at the van", () -> g.board.health < 1000);
		// One enemy shot takes exactly 6 of the starting 1000 health.
		assertEquals(994, (int) call(() -> g.board.health));
		waitFor("a civilian", () -> g.board.civilians.size > 0);
		// The first civilian must not come before 4.5 s.
		assertTrue((System.nanoTime() - start) / 1e9 > 4.5);
		run(() -> {
			PolygonEnemy c = g.board.civilians.first();
			assertTrue(CIVILIANS.contains(c.getClass().getSimpleName()));
			assertEquals("lowest lane", 3, c.lane);
		});
	}

	/** A shot damages by the gun's damage, a kill counts and pays, a civilian costs, an empty clip stops. */
	@Test
	public void shotsDamageKillAndCost() {
		// extraDamage 2 must raise the gun's damage above svdDamage.
		GameScreen g = play(1, () -> GameSettings.extraDamage = 2);
		Vehicle bird = closeIn(g, 300);
		float damage = call(() -> g.board.activeGun.gun.damage);
		assertTrue("extra damage counts", damage > GameSettings.svdDamage);
		float before = progress(bird);
		shoot(b -> bird.getBounds(), () -> g.board.hits > 0);
		// One hit lowers health by exactly the gun's damage.
		assertEquals(before - damage, progress(bird), 1e-4);
		// The expected x is screenHeight x (0.05 - 0.135), that is -0.085 x screenHeight; for a
		// screenHeight of 480 this is -40.8.
		assertEquals("the flash sits by the SVD's offsets", GameSettings.screenHeight * (0.05f - 0.135f),
				(float) call(() -> ((Actor) field(g.board.activeGun, "flash")).getX()), 1e-3);
		shoot(b -> bird.dead ? null : bird.getBounds(), () -> bird.dead);
		run(() -> {
			assertEquals(1, g.board.kills);
			assertEquals("a Bird pays 5", 5, GameSettings.bonusPoints);
			// Every shot fired came out of the clip, so shotsLeft plus shotsFired equals maxShots.
			assertEquals(g.board.activeGun.maxShots - g.board.shotsFired, g.board.activeGun.shotsLeft);
		});
		waitFor("a civilian", () -> g.board.civilians.size > 0);
		PolygonEnemy civilian = call(() -> g.board.civilians.first());
		int points = call(() -> GameSettings.bonusPoints);
		// Civilians use a polygon hit area, so its bounding box is the target.
		shoot(b -> civilian.dead ? null : civilian.getHitArea().getBoundingRectangle(), () -> civilian.dead);
		assertEquals("a civilian costs 20", points - 20, (int) call(() -> GameSettings.bonusPoints));
		run(() -> g.board.activeGun.shotsLeft = 1);
		// dry[0] records shotsFired when the clip first reads empty, and dry[1] counts the polls
		// since then. The finger stays down for 30 more polls to show that no further shot goes
		// out.
		int[] dry = {-1, 0};
		shoot(b -> null, () -> {
			if (g.board.activeGun.shotsLeft > 0) return false;
			if (dry[0] < 0) dry[0] = g.board.shotsFired;
			return ++dry[1] > 30;
		});
		run(() -> {
			assertEquals("the gun stops", dry[0], g.board.shotsFired);
			assertNotNull("reload prompt", g.hud.reloadPrompt.getStage());
			assertEquals("0/" + g.board.activeGun.maxShots, ((Label) field(g.hud, "ammoLabel")).getText().toString());
		});
	}

	/** The reload button empties the clip, shows the filling bar, then refills and clears it. */
	@Test
	public void reloadRefillsClip() {
		GameScreen g = play(1, () -> {
		});
		// A part-full clip shows that reload first drops it to 0 instead of topping it up.
		run(() -> g.board.activeGun.shotsLeft = 3);
		// The reload button is the one carrying ContinueClickListener.
		tap("ContinueClickListener");
		run(() -> {
			assertEquals(0, g.board.activeGun.shotsLeft);
			assertTrue(g.hud.reloadBarBack.getStage() != null && g.hud.reloadOverlay.getStage() != null);
		});
		float[] fill = {0};
		waitFor("a full clip", () -> {
			// Keeps the largest fill scale seen, since the bar is removed as soon as the clip is
			// full.
			fill[0] = Math.max(fill[0], g.hud.reloadBarFill.getScaleX());
			return g.board.activeGun.shotsLeft == g.board.activeGun.maxShots;
		});
		assertTrue("bar filled to " + fill[0], fill[0] > 0.9f);
		run(() -> assertTrue(g.hud.reloadBarFill.getStage() == null && g.hud.reloadBarBack.getStage() == null
				&& g.hud.reloadOverlay.getStage() == null));
	}

	/** A grenade hits every enemy and civilian; with none left the button does nothing. */
	@Test
	public void grenadeHitsEveryoneThenRefuses() {
		// Level 14 with a single grenade, so the second tap must find none left.
		GameScreen g = play(14, () -> GameSettings.grenades = 1);
		waitFor("a civilian", () -> g.board.civilians.size > 0);
		// Enemy count before the blast; afterwards kills must reach at least this many.
		int enemies = call(() -> g.board.enemies.size);
		Array<Invader> targets = call(() -> {
			Array<Invader> all = new Array<Invader>(g.board.enemies);
			all.addAll(g.board.civilians);
			return all;
		});
		// The grenade button is the one carrying SpawnUnitListener.
		tap("SpawnUnitListener");
		Object bomb = call(() -> {
			assertEquals(0, GameSettings.grenades);
			return g.board.grenade;
		});
		assertNotNull(bomb);
		waitFor("the blast", () -> {
			for (Invader a : targets)
				if (!a.dead) return false;
			return true;
		});
		tap("SpawnUnitListener");
		run(() -> {
			// The same grenade object and still 0 grenades show that the empty tap spawned
			// nothing.
			assertSame(bomb, g.board.grenade);
			assertEquals(0, GameSettings.grenades);
			assertTrue(g.board.kills >= enemies);
		});
	}

	/** Oil spends one on a slick behind the van that staggers vehicles; one slick at a time; none left, nothing. */
	@Test
	public void oilSlickStaggersVehicles() {
		GameScreen g = play(1, () -> GameSettings.oil = 2);
		// The oil button is the one carrying SpawnTurretListener.
		tap("SpawnTurretListener");
		Object slick = call(() -> {
			assertEquals(1, GameSettings.oil);
			assertTrue(g.board.player.oilSlickOut && g.board.oilSlick.getX() < g.board.player.getX());
			return g.board.oilSlick;
		});
		tap("SpawnTurretListener");
		run(() -> assertTrue("one slick at a time", GameSettings.oil == 1 && g.board.oilSlick == slick));
		Vehicle bird = closeIn(g, 250);
		// falling is the field a vehicle sets when the slick staggers it.
		waitFor("the bird to stagger", () -> bird.falling);
		waitFor("the slick to pass", () -> !g.board.player.oilSlickOut);
		tap("SpawnTurretListener");
		// Once the slick has passed, a new tap spends the last oil on a fresh slick.
		run(() -> assertTrue("a new slick", GameSettings.oil == 0 && g.board.oilSlick != slick));
		// A second level with no oil checks that the tap then changes nothing.
		GameScreen dry = play(1, () -> GameSettings.oil = 0);
		tap("SpawnTurretListener");
		run(() -> assertTrue(dry.board.oilSlick == null && !dry.board.player.oilSlickOut && GameSettings.oil == 0));
	}

	/** Each turret works on its own: gun and laser hit the first enemy near the van, missile saws strike those in their path. */
	@Test
	public void turretsHitEnemies() {
		// Each turret type gets a fresh level, so only one turret is working.
		for (TurretType t : TurretType.values()) {
			GameScreen g = play(1, () -> GameSettings.currentTurret = t);
			Vehicle bird = closeIn(g, 250);
			float before = progress(bird);
			// Either a kill or lower health counts as a hit; health is read by reflection on every
			// poll.
			waitFor(t + " turret to hit", () -> bird.dead || (Float) field(bird, "health") < before);
			// No gun shot was fired, so the damage came from the turret alone.
			assertEquals(0, (int) call(() -> g.board.shotsFired));
		}
	}

	/** Red alert below half health, gold alert and growing smoke below a quarter. */
	@Test
	public void damageShowsOnVan() {
		GameScreen g = play(1, () -> {
		});
		// Each row is health, whether red shows, and whether gold and smoke show. With 1000 as
		// full, 499 is below half, 249 below a quarter, and 600 turns both alerts off.
		int[][] steps = {{499, 1, 0}, {249, 1, 1}, {100, 1, 1}, {600, 0, 0}};
		int smoke = 0;
		for (int[] s : steps) {
			run(() -> g.board.health = s[0]);
			// Two frames give the van time to react to the new health.
			frames(2);
			int rate = call(() -> {
				assertEquals(s[0] + " red", s[1] == 1, g.board.player.alertRed.isVisible());
				assertEquals(s[0] + " gold", s[2] == 1, g.board.player.alertGold.isVisible());
				assertEquals(s[0] + " smoke", s[2] == 1, g.board.smoke.getStage() != null);
				return ((Float) field(g.board.smoke, "emissionRate")).intValue();
			});
			// smoke holds the previous step's rate, so each smoking step must emit more than the
			// step before; the drop from 249 to 100 checks that the smoke grows.
			if (s[2] == 1) assertTrue("smoke grows", rate > smoke);
			smoke = rate;
		}
	}

	/** Escape pauses; Continue resumes; Exit goes to the main menu on level 1, else the shop. */
	@Test
	public void escapePausesAndExitLeaves() {
		GameScreen g = play(1, () -> {
		});
		frames(5);
		// back is called on the render thread, as the launcher does on Escape.
		run(() -> launcher.back());
		float x = call(() -> g.board.player.getX());
		frames(10);
		// With zero tolerance, the van must not have moved at all while paused.
		assertEquals("paused", x, call(() -> g.board.player.getX()), 0f);
		tap("DismissClickListener");
		frames(10);
		// DismissClickListener is on the pause menu's Continue button; once it is tapped, no such
		// button must remain.
		run(() -> assertTrue("resumed", g.board.player.getX() > x && find("DismissClickListener") == null));
		run(() -> launcher.back());
		// MenuClickListener is on the pause menu's Exit button.
		tap("MenuClickListener");
		waitForScreen(ScreenType.MENU);
		// On level 2 the same Exit must lead to the shop instead.
		play(2, () -> {
		});
		run(() -> launcher.back());
		tap("MenuClickListener");
		waitForScreen(ScreenType.BUYMENU);
	}

	/** Which enemies a level sends (Propeller from 4, gear turrets from 10 and 15, Fan 20, Boss 25, Train 30) and civilians every 15 s. */
	@Test
	public void spawnsFollowLevel() {
		String[] types = {"Bird", "Propeller", "GearTurretSmall", "GearTurret", "Fan", "Boss", "Train"};
		int[] from = {1, 4, 10, 15, 20, 25, 30};
		// Each threshold level is paired with the level before it, so each enemy type is checked
		// both absent and present.
		for (int level : new int[] {3, 4, 9, 10, 14, 15, 19, 20, 24, 25, 29, 30}) {
			GameScreen g = play(level, () -> {
			});
			Set<String> expected = new TreeSet<String>();
			for (int i = 0; i < types.length; i++)
				if (level >= from[i]) expected.add(types[i]);
			run(() -> {
				// The screen is paused so that only the hand-driven updates below advance the
				// board.
				g.paused = true;
				// 100 updates of 0.25 s make 25 s of play, in which exactly two civilians must
				// appear.
				for (int i = 0; i < 100; i++)
					g.board.update(0.25f);
				Set<String> seen = new TreeSet<String>();
				for (Vehicle v : g.board.enemies)
					seen.add(v.getClass().getSimpleName());
				// Types are compared as sets, so only which types appear matters, not how many of
				// each.
				assertEquals("level " + level, expected, seen);
				assertEquals("civilians in 25 s", 2, g.board.civilians.size);
				for (PolygonEnemy c : g.board.civilians)
					assertTrue(CIVILIANS.contains(c.getClass().getSimpleName()) && c.lane == 3);
			});
		}
	}
}
