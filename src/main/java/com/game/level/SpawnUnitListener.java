/*
 * Spends one grenade from the grenade button. A click counts only while the level is neither won
 * nor lost, the pause menu is closed and the player remains. It then places a new BombActor
 * relative to the player, adds it to the Player focus group and decrements GameSettings.grenades.
 */
package com.game.level;

import com.game.GameSettings;
import com.game.stage.StageFocus;
import com.game.level.weapon.BombActor;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Button handler for grenadeButton; spends one grenade.
 */
final class SpawnUnitListener extends ClickListener {

	private final GameScreen game;
	private LevelEndScreen screen;

	SpawnUnitListener(LevelEndScreen screen, GameScreen game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
							  final float y) {
		// Ignored once the level is won or lost, while the pause menu shows, or once the van is gone.
		if (!game.levelWon && !game.pauseMenuShown && !game.levelLost
			&& !game.board.player.removed) {
			// Unlike the oil button, nothing here blocks a second grenade while one is out. The
			// count drops only from positive values, so it never goes below zero.
			if (GameSettings.grenades > 0) {
				// Replaces whatever board.grenade held before.
				game.board.grenade = new BombActor(game.board.game);
				// With the player at x 900, the grenade starts at (700, 10).
				game.board.grenade
					.setPosition(game.board.player.getX() - 200, 10);
				game.board.stage.addActorToGroup(game.board.grenade,
											StageFocus.Player, 3);
				GameSettings.grenades--;
			}
		}
		super.clicked(event, x, y);
	}

	@Override
	public final void enter(final InputEvent event, final float x,
							final float y,
							final int pointer, final Actor toActor) {
		// Hover lowers alpha to 0.7 and exit restores it to 1; RGB stays 0.
		screen.grenadeButton.setColor(0, 0, 0, 0.7f);
		super.enter(event, x, y, pointer, toActor);

	}

	@Override
	public final void exit(final InputEvent event, final float x,
						   final float y,
						   final int pointer, final Actor toActor) {
		screen.grenadeButton.setColor(0, 0, 0, 1f);
		super.exit(event, x, y, pointer, toActor);

	}
}
