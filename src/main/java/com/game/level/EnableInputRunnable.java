/*
 * Last step of the result reveal: sets the game's gameOver flag once tapHint has faded in.
 */
package com.game.level;

final class EnableInputRunnable implements Runnable {
	private LevelEndScreen screen;

	EnableInputRunnable(LevelEndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.game.gameOver = true;
	}
}
