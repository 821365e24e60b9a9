/*
 * Click handler that plays the button sound, hands control to the game's onBackPressed, and then
 * lets ClickListener finish its own click handling.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackButtonListener
	extends ClickListener {
	private final GameMain game;

	BackButtonListener(GameMain game) {
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x,
							  float y) {
		GameSettings.playSound(GameAssets.soundButtonTouched);
		game.onBackPressed();
		super.clicked(event, x, y);
	}
}
