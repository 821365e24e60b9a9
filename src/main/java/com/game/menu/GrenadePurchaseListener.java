package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Bound to the button drawn with the play sprite. It goes on through fadeToNextScreen, from
 * the shop to the level.
 */
final class GrenadePurchaseListener
	extends ClickListener {
	private MenuScreen screen;
	private final GameMain game;

	GrenadePurchaseListener(MenuScreen screen, GameMain game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x,
							  float y) {
		GameSettings.playSound(GameAssets.soundButtonTouched);
		this.game.fadeToNextScreen(this.screen.stage);
		super.clicked(event, x, y);
	}
}
