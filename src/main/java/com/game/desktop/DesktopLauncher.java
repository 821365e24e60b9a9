/*
 * Runs GameMain in an LWJGL desktop window and passes each ApplicationListener callback straight
 * to the game. The one addition is in render, which checks the Escape key before the game draws
 * its frame, so a press triggers back at most once.
 */
package com.game.desktop;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.game.GameMain;
import com.game.platform.StandInPlatform;

/**
 * Desktop start: runs the game in an 800x480 window (the low asset set). Escape stands for the
 * phone's Back key.
 */
public final class DesktopLauncher implements ApplicationListener {
	public static final String PREFERENCES = "com.game.save";
	private final GameMain game;
	private boolean escapeDown;

	public DesktopLauncher(GameMain game) {
		this.game = game;
	}

	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Shooter";
		config.width = 800;
		config.height = 480;
		// With forceExit false, the LWJGL backend does not call System.exit when the window
		// closes, so the JVM ends on its own.
		config.forceExit = false;
		new LwjglApplication(new DesktopLauncher(new GameMain(PREFERENCES, new StandInPlatform())), config);
	}

	/** The phone's Back key: pauses a running level, else leaves the screen. */
	public final void back() {
		// When showPauseMenu returns false, no pause menu was shown, so the current screen's stage
		// fades back instead.
		if (!game.showPauseMenu()) {
			game.fadeBack(game.screen.stage);
		}
	}

	@Override
	public final void create() {
		game.create();
	}

	@Override
	public final void render() {
		boolean down = Gdx.input.isKeyPressed(Keys.ESCAPE);
		// back runs only on the frame when Escape goes from up to down, so holding the key does
		// not repeat it. This depends on escapeDown being updated on every frame.
		if (down && !escapeDown) {
			back();
		}
		escapeDown = down;
		game.render();
	}

	@Override
	public final void resize(int width, int height) {
		game.resize(width, height);
	}

	@Override
	public final void pause() {
		game.pause();
	}

	@Override
	public final void resume() {
		game.resume();
	}

	@Override
	public final void dispose() {
		game.dispose();
	}
}
