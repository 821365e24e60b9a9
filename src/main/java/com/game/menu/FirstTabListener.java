/*
 * Click handler for the left tab. It clears any selection, turns off the weapon panel highlight,
 * marks the left tab active and shows only the items pane. It ends with selectedItem null, so the
 * buy button skips purchasing until a new item is picked.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FirstTabListener
	extends ClickListener {
	private MenuScreen screen;

	FirstTabListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x, float y) {
		GameSettings.playSound(GameAssets.soundChangeItem);
		if (this.screen.selectedItem != null) {
			this.screen.selectedItem.deselect();
		}
		this.screen.weaponPanel.hideHighlight();
		this.screen.tabButtonLeft.useAltSprite();
		this.screen.tabButtonRight.useBaseSprite();
		this.screen.itemsPane.setVisible(true);
		this.screen.weaponsPane.setVisible(false);
		this.screen.extrasPane.setVisible(false);
		if (this.screen.selectedItem != null) {
			this.screen.selectedItem.deselect();
			this.screen.selectedItem = null;
		}
		super.clicked(event, x, y);
	}
}
