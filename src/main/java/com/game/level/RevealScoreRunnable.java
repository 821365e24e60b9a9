/*
 * Fourth step of the result reveal: adds scoreRow, fades it to opaque white over 0.5 s, then hands
 * on to RevealTapHintRunnable.
 */
package com.game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class RevealScoreRunnable implements Runnable {

	private LevelEndScreen screen;

	RevealScoreRunnable(LevelEndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.addActor(screen.scoreRow);
		screen.scoreRow
			.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(
						  1, 1, 1, 1), 0.5f)),
					  Actions.run(new RevealTapHintRunnable(screen))));
	}
}
