package com.game.level;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Handler for continueButton; resumes play and swaps the two buttons for the reload images.
 */
final class DismissClickListener extends ClickListener {

	private final GameScreen game;
	private LevelEndScreen screen;

	DismissClickListener(LevelEndScreen screen, GameScreen game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
							  final float y) {
		super.clicked(event, x, y);
		GameSettings.playSound(GameAssets.soundChangeItem);
		// Clearing pauseMenuShown re-enables the grenade and oil buttons' guards.
		game.pauseMenuShown = false;
		// Both buttons are removed, so this can fire at most once until they are added again.
		screen.continueButton.remove();
		screen.menuButton.remove();
		screen.reloadBarFill.setVisible(true);
		screen.reloadBarBack.setVisible(true);
		screen.reloadOverlay.setVisible(true);
		screen.reloadPrompt.setVisible(true);

	}
}
