/*
 * Click handler for the right tab. It clears the selection, removes the weapon panel highlight,
 * marks the right tab active with the left tab in its base sprite, and shows only the extras pane,
 * leaving selectedItem null.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ThirdTabListener
	extends ClickListener {
	private MenuScreen screen;

	ThirdTabListener(MenuScreen screen) {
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
		this.screen.tabButtonLeft.useBaseSprite();
		this.screen.tabButtonRight.useAltSprite();
		this.screen.itemsPane.setVisible(false);
		this.screen.weaponsPane.setVisible(false);
		this.screen.extrasPane.setVisible(true);
		if (this.screen.selectedItem != null) {
			this.screen.selectedItem.deselect();
			this.screen.selectedItem = null;
		}
		super.clicked(event, x, y);
	}
}
