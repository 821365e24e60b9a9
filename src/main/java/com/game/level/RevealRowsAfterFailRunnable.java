/*
 * Runs when the "Level Fail" label's fade ends and starts the row reveal.
 */
package com.game.level;

final class RevealRowsAfterFailRunnable implements Runnable {
	
	private LevelEndScreen screen;

	RevealRowsAfterFailRunnable(LevelEndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.revealRows();
	}
}
