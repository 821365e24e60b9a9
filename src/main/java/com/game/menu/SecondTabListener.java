/*
 * Click handler on the weapon stats panel, which acts as the middle tab. It clears the selection,
 * highlights the panel, sets both side tabs to their base sprites and shows only the weapons pane,
 * leaving selectedItem null.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SecondTabListener
	extends ClickListener {
	private MenuScreen screen;

	SecondTabListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x, float y) {
		GameSettings.playSound(GameAssets.soundChangeItem);
		if (this.screen.selectedItem != null) {
			this.screen.selectedItem.deselect();
		}
		this.screen.weaponPanel.showHighlight();
		this.screen.tabButtonLeft.useBaseSprite();
		this.screen.tabButtonRight.useBaseSprite();
		this.screen.itemsPane.setVisible(false);
		this.screen.weaponsPane.setVisible(true);
		this.screen.extrasPane.setVisible(false);
		if (this.screen.selectedItem != null) {
			this.screen.selectedItem.deselect();
			this.screen.selectedItem = null;
		}
		super.clicked(event, x, y);
	}
}
