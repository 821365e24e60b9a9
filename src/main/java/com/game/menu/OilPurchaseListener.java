/*
 * Click handler, attached to the menu's back button, that plays the button sound and calls the
 * game's fadeBack with the menu screen's stage.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OilPurchaseListener
	extends ClickListener {
	private MenuScreen screen;
	private final GameMain game;

	OilPurchaseListener(MenuScreen screen, GameMain game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x,
							  float y) {
		GameSettings.playSound(GameAssets.soundButtonTouched);
		this.game.fadeBack(screen.stage);
		super.clicked(event, x, y);
	}
}
