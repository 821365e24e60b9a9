/*
 * Spends one oil from the oil button. clicked runs only while the level is neither won nor lost,
 * the pause menu is closed and the player has not been removed. It then requires no slick to be
 * out and oil to remain, and creates a ThreatIndicator for the board's player, adds it to the
 * Player focus group and decrements GameSettings.oil. enter and exit change only the button's
 * alpha.
 */
package com.game.level;

import com.game.GameSettings;
import com.game.stage.StageFocus;
import com.game.level.weapon.ThreatIndicator;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Button handler for oilButton; spends one oil.
 */
final class SpawnTurretListener extends ClickListener {

	private final GameScreen game;
	private LevelEndScreen screen;

	SpawnTurretListener(LevelEndScreen screen, GameScreen game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
							  final float y) {
		if (!game.levelWon && !game.levelLost && !game.pauseMenuShown
			&& !game.board.player.removed) {
			// Only one slick at a time; ThreatIndicator sets oilSlickOut, not this listener.
			if (!game.board.player.oilSlickOut) {
				// Oil is decremented only when above zero, so this listener never takes it below
				// zero.
				if (GameSettings.oil > 0) {
					game.board.oilSlick = new ThreatIndicator(
						game.board.game,
						game.board.player);
					game.board.stage.addActorToGroup(game.board.oilSlick,
												StageFocus.Player, 0);
					GameSettings.oil--;
				}
			}
		}
		// The base click handling runs whether or not the guards let the oil be spent.
		super.clicked(event, x, y);
	}

	@Override
	public final void enter(final InputEvent event, final float x,
							final float y,
							final int pointer, final Actor toActor) {
		// RGB stays 0 for both hover and exit; only alpha changes, between 0.7 and 1.
		screen.oilButton.setColor(0, 0, 0, 0.7f);

		super.enter(event, x, y, pointer, toActor);
	}

	@Override
	public final void exit(final InputEvent event, final float x,
						   final float y,
						   final int pointer, final Actor toActor) {
		screen.oilButton.setColor(0, 0, 0, 1);

		super.exit(event, x, y, pointer, toActor);
	}
}
