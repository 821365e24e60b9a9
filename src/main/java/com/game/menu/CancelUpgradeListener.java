package com.game.menu;

import com.game.GameAssets;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Equip button: expects selectedItem to be set. It calls equip, saves, then refreshes the weapon
 * panel.
 */
final class CancelUpgradeListener
	extends ClickListener {
	private MenuScreen screen;

	CancelUpgradeListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x, float y) {
		GameSettings.playSound(GameAssets.soundEquip);
		this.screen.selectedItem.equip();
		GameSettings.saveGame();
		this.screen.weaponPanel.showWeapon(GameSettings.currentWeapon);
		super.clicked(event, x, y);
	}
}
