package com.game.level;

import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Handler for reloadButton. Unlike the grenade and oil buttons, it checks no game state before starting a
 * reload.
 */
final class ContinueClickListener extends ClickListener {

	private final GameScreen game;
	private LevelEndScreen screen;

	ContinueClickListener(LevelEndScreen screen, GameScreen game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
							  final float y) {
		game.board.startReload();
		super.clicked(event, x, y);
	}

	@Override
	public final void enter(final InputEvent event, final float x,
							final float y,
							final int pointer, final Actor toActor) {
		// Same hover tint as the grenade and oil buttons.
		screen.reloadButton.setColor(0, 0, 0, 0.7f);
		super.enter(event, x, y, pointer, toActor);

	}

	@Override
	public final void exit(final InputEvent event, final float x,
						   final float y,
						   final int pointer, final Actor toActor) {
		screen.reloadButton.setColor(0, 0, 0, 1f);
		super.exit(event, x, y, pointer, toActor);

	}
}
