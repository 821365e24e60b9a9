package com.game.level;

import com.game.GameSettings;
import com.game.ScreenType;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Handler for menuButton; leaves the level.
 */
final class MenuClickListener extends ClickListener {
	private final GameScreen game;

	MenuClickListener(GameScreen game) {
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
							  final float y) {
		super.clicked(event, x, y);
		GameSettings.loadGame();
		// Set after loadGame, so any bonusPoints value it loads is cleared.
		GameSettings.bonusPoints = 0;
		// Past the first level this goes to the shop instead of returning to the menu.
		if (GameSettings.currentLevel > 1) {
			game.game.goToNextScreen();
		} else {
			game.game.setScreen(ScreenType.MENU);
		}
	}
}
