/*
 * Second step of the result reveal: adds accuracyRow, fades it to opaque white over 0.5 s, then
 * hands on to RevealHealthRunnable.
 */
package com.game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class RevealAccuracyRunnable implements Runnable {
	
	private LevelEndScreen screen;

	RevealAccuracyRunnable(LevelEndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.addActor(screen.accuracyRow);
		screen.accuracyRow.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(
				  1, 1, 1, 1), 0.5f)),
		  Actions.run(new RevealHealthRunnable(screen))));
	}
}
