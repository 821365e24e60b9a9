/*
 * Runs when the "Level Complete" label's fade ends and starts the row reveal.
 */
package com.game.level;

final class RevealRowsAfterWinRunnable implements Runnable {

	private LevelEndScreen screen;

	RevealRowsAfterWinRunnable(LevelEndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.revealRows();
	}
}
