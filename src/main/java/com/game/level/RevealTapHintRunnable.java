/*
 * Fifth step of the result reveal: adds tapHint, fades it to opaque white over 0.5 s, then runs
 * EnableInputRunnable to set gameOver.
 */
package com.game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class RevealTapHintRunnable implements Runnable {

	private LevelEndScreen screen;

	RevealTapHintRunnable(LevelEndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.addActor(screen.tapHint);
		screen.tapHint
			.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(
						  1, 1, 1, 1), 0.5f)),
					  Actions.run(new EnableInputRunnable(screen))));
	}
}
