/*
 * Third step of the result reveal: adds healthRow, fades it to opaque white over 0.5 s, then hands
 * on to RevealScoreRunnable.
 */
package com.game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class RevealHealthRunnable implements Runnable {
	
	private LevelEndScreen screen;

	RevealHealthRunnable(LevelEndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.addActor(screen.healthRow);
		screen.healthRow.addAction(Actions.sequence(
				Actions.parallel(Actions.color(new Color(
					  1, 1, 1, 1), 0.5f)),
		  Actions.run(new RevealScoreRunnable(screen))));
	}
}
