/*
 * Buy button handler. With an item selected and enough score, it purchases the item, plays the
 * register sound, saves, and refreshes the coin and health labels; short of score, it plays a
 * half-volume warning.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class UpgradePurchaseListener
	extends ClickListener {
	private MenuScreen screen;

	UpgradePurchaseListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x, float y) {
		if (this.screen.selectedItem != null) {
			// Equal score is enough: with score 400 and a price of 400 the purchase goes through,
			// while 399 falls to the warning.
			if (GameSettings.score >= this.screen.selectedItem.price) {
				this.screen.selectedItem.purchase();
				GameSettings.playSound(GameAssets.soundCashRegister);
				GameSettings.saveGame();
				this.screen.coinLabel.setText("" + GameSettings.score);
				this.screen.healthLabel.setText(GameSettings.actualHealth + "/"
						+ GameSettings.health);

			} else {
				GameSettings.playSoundWithVolume(GameAssets.soundNotEnoughMoney, 0.5f);
			}
		}
		
		// Runs even with no selection, so the weapon panel shows the current weapon after every
		// click.
		this.screen.weaponPanel.showWeapon(GameSettings.currentWeapon);
		super.clicked(event, x, y);
	}
}
