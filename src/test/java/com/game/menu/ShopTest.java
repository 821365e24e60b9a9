/*
 * Tests the shop screen, a MenuScreen, by touching its tabs, item buttons and purchase buttons,
 * then reading back GameSettings, its saved preferences and the labels on screen. openShop resets,
 * runs a test's setup, saves it and opens the shop. select opens a tab, scrolls its pane so the
 * wanted button is centred and touches it. buy then touches Buy and returns the score it took.
 * Prices are measured as score before minus score after, so a refused or free purchase reads as 0.
 */
package com.game.menu;

import static com.game.Driver.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.GameAssets;
import com.game.GameSettings;
import com.game.ScreenType;
import com.game.TurretType;
import com.game.WeaponType;
import com.game.level.shop.ItemButton;

/** The shop (MenuScreen): tabs, selection, Buy and Equip, Get Free Oil, Play and Back. */
public class ShopTest {
	/**
	 * Listener names of the tab buttons, indexed as select uses them: 0 items, 1 weapons, 2
	 * turrets.
	 */
	static final String[] TABS = {"FirstTabListener", "SecondTabListener", "ThirdTabListener"};

	static MenuScreen shop() {
		return (MenuScreen) game.screen;
	}

	static void openShop(Runnable setup) {
		reset(3);
		run(() -> {
			// Setup runs after the reset and before the save, so whatever it sets is what the shop
			// reads when it is built.
			setup.run();
			GameSettings.saveGame();
			game.setScreen(ScreenType.BUYMENU);
		});
		frames(3);
	}

	/** Opens the tab (0 items, 1 weapons, 2 turrets), scrolls its pane to item i and touches it. */
	static ItemButton select(int tab, int i) {
		tap(TABS[tab]);
		frames(2);
		ItemButton item = call(() -> {
			// Tab 2 is the turret tab, whose pane is extrasPane.
			ScrollPane pane = tab == 0 ? shop().itemsPane : tab == 1 ? shop().weaponsPane : shop().extrasPane;
			// Item i is the i-th child of the table inside the pane, so indices follow the order
			// in which the shop adds its buttons.
			ItemButton b = (ItemButton) ((Table) pane.getWidget()).getChildren().get(i);
			// Scrolling and applying the scroll at once brings items beyond the visible part of
			// the pane into place before the touch.
			pane.scrollToCenter(b.getX(), b.getY(), b.getWidth(), b.getHeight());
			pane.updateVisualScroll();
			return b;
		});
		frames(2);
		run(() -> tap(item));
		return item;
	}

	/** Selects the item, touches Buy and returns what it cost. */
	static int buy(int tab, int i) {
		select(tab, i);
		int before = call(() -> GameSettings.score);
		tap("UpgradePurchaseListener");
		// For example, 20000 before and 19900 after a repair gives 100; a refused purchase gives
		// 0.
		return before - call(() -> GameSettings.score);
	}

	static boolean vanShows(Sprite sprite) {
		for (Actor a : shop().stage.getActors())
			if (shows(a, sprite)) return true;
		return false;
	}

	/**
	 * Reads the text of the Label held in the field of owner named label.
	 */
	static String text(Object owner, String label) {
		return ((Label) field(owner, label)).getText().toString();
	}

	/** Tabs, selection, buying an item, a weapon and a turret, and what the shop shows. */
	@Test
	public void shopSelectsBuysAndShows() {
		openShop(() -> {
			GameSettings.score = 20000;
			// Health 400 of 1000 makes the van show vanDestroy; the repair below lifts it to 600,
			// which clears that warning.
			GameSettings.actualHealth = 400;
		});
		run(() -> assertTrue(shop().itemsPane.isVisible() && vanShows(GameAssets.vanDestroy)));
		tap("SecondTabListener");
		run(() -> assertTrue(shop().weaponsPane.isVisible() && !shop().itemsPane.isVisible()));
		tap("ThirdTabListener");
		run(() -> assertTrue(shop().extrasPane.isVisible() && !shop().weaponsPane.isVisible()));
		// Item 1 of the first tab is the repair; selecting it ticks it and turns its name red
		// before anything is paid.
		ItemButton repair = select(0, 1);
		run(() -> {
			assertSame(repair, shop().selectedItem);
			assertTrue("ticked", ((Actor) field(repair, "checkmark")).isVisible());
			assertSame(GameAssets.redLabelStyle, ((Label) field(repair, "nameLabel")).getStyle());
		});
		tap("UpgradePurchaseListener");
		run(() -> {
			assertEquals(19900, GameSettings.score);
			assertEquals(600, GameSettings.prefs.getInteger("ACTUALHEALTH"));
			assertEquals("600/1000", shop().healthLabel.getText().toString());
			assertEquals("19900", shop().coinLabel.getText().toString());
			assertFalse("health warning gone", vanShows(GameAssets.vanDestroy));
		});
		// Item 3 adds two oil and item 7 adds three grenades to the starting one of each, giving 3
		// and 4.
		buy(0, 3);
		buy(0, 7);
		run(() -> assertEquals("3 oil, 4 grenades", "3 4", text(shop(), "oilLabel") + " " + text(shop(), "grenadeLabel")));
		ItemButton uzi = select(1, 1);
		// Buying the Uzi also equips it: its price reads Adq., Equip replaces Buy, and the weapon
		// panel shows its icon, a clip of 60 and its name.
		tap("UpgradePurchaseListener");
		run(() -> {
			assertEquals(WeaponType.UZI, GameSettings.currentWeapon);
			assertEquals("Adq.", text(uzi, "priceLabel"));
			assertTrue(shop().equipButton.isVisible() && !shop().buyButton.isVisible());
			boolean icon = false;
			for (Actor a : shop().weaponPanel.getChildren())
				icon |= shows(a, GameAssets.uziMenu);
			assertTrue("weapon panel shows the Uzi", icon && text(shop().weaponPanel, "clipLabel").equals("60"));
			assertSame("and its name", shop().weaponPanel, ((Actor) field(shop().weaponPanel, "nameLabel")).getParent());
			assertEquals("UZI", text(shop().weaponPanel, "nameLabel"));
		});
		// Turret item 0 is the gun turret; once it is bought, the van carries it.
		buy(2, 0);
		run(() -> assertTrue("van carries the gun turret", vanShows(GameAssets.gunTurret)));
	}

	/** Buy pays only when the score covers the price: one short changes nothing, exact buys. */
	@Test
	public void buyNeedsScoreToCoverPrice() {
		openShop(() -> GameSettings.score = 2999);
		// 2999 is one short of the 3000 price of weapon item 3, the AK47, so Buy takes nothing,
		// and the weapon is neither owned nor equipped in memory or in the preferences.
		assertEquals(0, buy(1, 3));
		run(() -> {
			assertFalse(GameSettings.hasAK47 || GameSettings.prefs.getBoolean("isAK47"));
			assertEquals(WeaponType.SVD, GameSettings.currentWeapon);
			GameSettings.score = 3000;
		});
		// With the score raised to exactly 3000 and the item still selected, Buy succeeds and
		// saves a score of 0 with AK47 as the weapon.
		tap("UpgradePurchaseListener");
		run(() -> {
			assertEquals(0, GameSettings.prefs.getInteger("SCORE"));
			assertTrue(GameSettings.prefs.getBoolean("isAK47"));
			assertEquals("AK47", GameSettings.prefs.getString("actualWeapon"));
		});
	}

	/** Every item's price and effect; weapons and turrets are owned and equipped; all saved. */
	@Test
	public void itemsChargeTheirPriceAndApply() {
		openShop(() -> {
			GameSettings.score = 100000;
			GameSettings.actualHealth = 500;
		});
		// Item 0 costs 500 and raises both maximum and current health by 100, from 1000/500 to
		// 1100/600.
		assertEquals(500, buy(0, 0));
		run(() -> assertEquals("1100/600", GameSettings.health + "/" + GameSettings.actualHealth));
		// Each repair costs 100 and adds 200 up to the maximum: 600 to 800, then 1000, and the
		// third stops at 1100.
		int[] repairs = {800, 1000, 1100};
		for (int health : repairs) {
			assertEquals(100, buy(0, 1));
			assertEquals(health, (int) call(() -> GameSettings.actualHealth));
		}
		// Rows hold tab, item, price and the count afterwards: items 2 to 4 add 1, 2 and 3 oil,
		// and items 5 to 7 add 1, 2 and 3 grenades, each from a start of one.
		int[][] packs = {{0, 2, 150, 2}, {0, 3, 250, 4}, {0, 4, 350, 7}, {0, 5, 400, 2}, {0, 6, 700, 4}, {0, 7, 1000, 7}};
		for (int[] p : packs) {
			assertEquals(p[2], buy(p[0], p[1]));
			assertEquals(p[3], (int) call(() -> p[1] < 5 ? GameSettings.oil : GameSettings.grenades));
		}
		assertEquals(500, buy(0, 8));
		assertEquals(400, buy(0, 9));
		run(() -> assertEquals("1 0.1", GameSettings.extraDamage + " " + GameSettings.extraAmmo));
		// The SVD at index 0 is already owned, so the loop starts at 1.
		int[] prices = {0, 700, 1500, 3000, 8000, 15000};
		WeaponType[] weapons = {WeaponType.SVD, WeaponType.UZI, WeaponType.UMP45, WeaponType.AK47, WeaponType.FAMAS, WeaponType.M60};
		for (int i = 1; i < 6; i++) {
			assertEquals(prices[i], buy(1, i));
			assertEquals(weapons[i], call(() -> GameSettings.currentWeapon));
		}
		int[] turretPrices = {5000, 8000, 15000};
		TurretType[] turrets = {TurretType.GUN, TurretType.LASER, TurretType.MISSILE};
		for (int i = 0; i < 3; i++) {
			assertEquals(turretPrices[i], buy(2, i));
			assertEquals(turrets[i], call(() -> GameSettings.currentTurret));
		}
		run(() -> {
			GameSettings.loadGame();
			// Total spent is 500 + 300 + 2850 + 900 + 28200 + 28000 = 60750; reloading shows that
			// every purchase was saved.
			assertEquals(100000 - 60750, GameSettings.score);
			assertTrue(GameSettings.hasUZI && GameSettings.hasUMP45 && GameSettings.hasAK47 && GameSettings.hasFAMAS
					&& GameSettings.hasM60 && GameSettings.hasGunTurret && GameSettings.hasLaserTurret
					&& GameSettings.hasMissileTurret);
			assertEquals("1100 1100 7 7 1", GameSettings.health + " " + GameSettings.actualHealth + " "
					+ GameSettings.oil + " " + GameSettings.grenades + " " + GameSettings.extraDamage);
		});
	}

	/** A weapon or turret is paid once; afterwards, also on a later visit, Buy gives way to Equip. */
	@Test
	public void weaponsAndTurretsAreBoughtOnce() {
		openShop(() -> GameSettings.score = 20000);
		assertEquals(8000, buy(1, 4));
		select(1, 0);
		run(() -> assertTrue("SVD owned", shop().equipButton.isVisible() && !shop().buyButton.isVisible()));
		// With the owned SVD selected, touching CancelUpgradeListener makes it the current weapon
		// again in place of the FAMAS.
		tap("CancelUpgradeListener");
		assertEquals(WeaponType.SVD, call(() -> GameSettings.currentWeapon));
		// A second Buy of the owned FAMAS costs 0 and equips it again in the preferences.
		assertEquals(0, buy(1, 4));
		assertEquals("FAMAS", call(() -> GameSettings.prefs.getString("actualWeapon")));
		assertEquals(8000, buy(2, 1));
		// Building the shop again shows that ownership survives a new visit: the owned buttons
		// carry price 0 and offer Equip.
		run(() -> game.setScreen(ScreenType.BUYMENU));
		frames(3);
		for (int[] owned : new int[][] {{1, 4}, {2, 1}}) {
			ItemButton b = select(owned[0], owned[1]);
			run(() -> assertTrue(b.price == 0 && shop().equipButton.isVisible() && !shop().buyButton.isVisible()));
		}
		// The gun turret is not owned, but only 4000 of 20000 remain after the FAMAS and the
		// laser, below its 5000 price, so Buy takes nothing and the laser stays current.
		assertEquals(0, buy(2, 0));
		run(() -> {
			assertEquals(4000, GameSettings.score);
			assertFalse(GameSettings.hasGunTurret);
			assertEquals(TurretType.LASER, GameSettings.currentTurret);
		});
	}

	/** Get Free Oil hands the purchase to the platform; nothing is granted here. */
	@Test
	public void getFreeOilGoesToPlatform() {
		openShop(() -> {
		});
		tap("BuyOilListener");
		assertEquals(1, platform.count("buyOil"));
		// Oil stays at its starting 1 and score at 100, so the shop grants nothing itself.
		run(() -> assertEquals("1 100", GameSettings.oil + " " + GameSettings.score));
	}

	/** Play starts the saved level; Back returns to the main menu. */
	@Test
	public void playStartsLevelAndBackLeavesShop() {
		openShop(() -> {
		});
		// The listener named GrenadePurchaseListener opens the game at the saved level 3;
		// OilPurchaseListener then leads back to the main menu.
		tap("GrenadePurchaseListener");
		waitForScreen(ScreenType.GAME);
		assertEquals(3, (int) call(() -> field(((GameScreen) game.screen).board, "level")));
		run(() -> game.setScreen(ScreenType.BUYMENU));
		tap("OilPurchaseListener");
		waitForScreen(ScreenType.MENU);
	}
}
