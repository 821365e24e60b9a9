/*
 * Base for screens that own a scene2d Stage sized to the configured screen and also serve as the
 * input processor. Subclasses implement render and call updateCamera each frame. While a shake
 * timer runs, updateCamera zooms the stage camera in; otherwise it restores the zoom and recenters
 * the camera.
 */
package com.game.menu;

import com.game.GameMain;
import com.game.GameSettings;
import com.game.util.RandomHelper;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public abstract class BaseScreen implements InputProcessor {
	public Stage stage;
	private OrthographicCamera camera;
	public GameMain game;
	private float shakeTimer;

	@SuppressWarnings("unused")
	private BaseScreen(GameMain game, boolean fadeIn, byte _flag) {
		this.game = game;
		this.stage = new Stage(GameSettings.screenWidth,
			GameSettings.screenHeight, false);
		if (fadeIn) {
			// Alpha drops to 0 at once, then fades in over fadeDuration.
			this.stage.addAction(Actions.sequence(Actions.alpha(0.0f),
					Actions.fadeIn(GameSettings.fadeDuration)));
		}
		this.camera = ((OrthographicCamera) this.stage.getCamera());
	}

	public BaseScreen(GameMain game, boolean fadeIn) {
		this(game, fadeIn, (byte) 0);
	}

	public abstract void render();

	/**
	 * While shakeTimer is positive, it counts down by delta under 0.95 zoom. Once it is spent,
	 * zoom resets to 1 and the camera snaps to the screen centre, for example 640, 360 on a 1280
	 * by 720 screen.
	 */
	public final void updateCamera(float delta) {
		if (this.shakeTimer > 0.0f) {
			this.camera.zoom = 0.95f;
			this.shakeTimer -= delta;
			this.camera.position.x += RandomHelper.range(0.0f, 0.0f);
			this.camera.position.y += RandomHelper.range(0.0f, 0.0f);
		} else {
			this.camera.zoom = 1.0f;
			this.camera.position.x = (GameSettings.screenWidth / 2.0f);
			this.camera.position.y = (GameSettings.screenHeight / 2.0f);
		}
	}
}
