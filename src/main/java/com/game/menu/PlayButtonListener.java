/*
 * Click handler for a MainMenuScreen button: it plays the button sound, loads the saved game
 * settings, then starts the game's fade to the next screen from that screen's stage.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayButtonListener
	extends ClickListener {
	private final GameMain game;
	private MainMenuScreen screen;

	PlayButtonListener(MainMenuScreen screen, GameMain game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x,
							  float y) {
		GameSettings.playSound(GameAssets.soundButtonTouched);
		GameSettings.loadGame();
		this.game.fadeToNextScreen(this.screen.stage);
		super.clicked(event, x, y);
	}
}
