/*
 * Drives asset loading frame by frame and mirrors its progress in a bar whose fill is scaled
 * horizontally from 0 to 1. The constructor picks a 1280 by 720 or an 800 by 480 stage with a
 * matching backdrop, places the green fill over the red bar, and loads the saved settings. Each
 * render then advances GameAssets.assetManager and updates the fill scale. On the first frame that
 * progress reaches 1, it hands over to GameMain. Touches are forwarded to the stage, while keys
 * and scrolling are ignored.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Shows a progress bar while GameAssets.assetManager loads, then goes on to the next screen once
 * progress reaches 1.
 */
public final class LoadingScreen extends BaseScreen {

    /**
     * These textures load directly rather than through GameAssets.assetManager, whose loading this
     * screen drives.
     */
    private Image barBackground = new Image(new Texture(Gdx.files.internal("data/energyBarRed.png")));
    private Image barFill = new Image(new Texture(Gdx.files.internal("data/energyBarGreen.png")));
    private Sprite backdrop;
    private boolean loaded;

    public LoadingScreen(final GameMain game) {
        super(game, false);
        // Both bars are stretched to three times their texture width, so at full scale the fill
        // covers the same span as the background.
        barBackground.setWidth(barBackground.getWidth() * 3);
        barFill.setWidth(barFill.getWidth() * 3);
        // Scaling pivots on local x 10 and starts at 0, so the fill begins empty and widens from
        // that point as progress rises.
        barFill.setOriginX(10);
        barFill.setScaleX(0f);
        // The HD layout needs both a screen at least 1280 wide and the PackHD atlas present;
        // otherwise the low-resolution layout is used.
        if (Gdx.graphics.getWidth() >= 1280 && Gdx.files.internal("data/PackHD.atlas").exists()) {
            // The stage has a fixed virtual size with keepAspectRatio false, so it is stretched to
            // fill the screen whatever its proportions.
            this.stage = new Stage(1280.f, 720.f, false);
            backdrop = new Sprite(new Texture(Gdx.files.internal("data/loading.jpg")));
            // The bar is centered on x 450 in the 1280-wide stage, so a bar 300 wide starts at x
            // 300, and it sits five bar heights up from the bottom.
            barBackground.setPosition(450.f - barBackground.getWidth() / 2, barBackground.getHeight() * 5.f);
            barFill.setPosition(barBackground.getX(), barBackground.getY());
        } else {
            this.stage = new Stage(800.f, 480.f, false);
            backdrop = new Sprite(new Texture(Gdx.files.internal("data/loadingLow.jpg")));
            barBackground.setPosition(285.f - barBackground.getWidth() / 2, barBackground.getHeight() * 5.f);
            barFill.setPosition(barBackground.getX(), barBackground.getY());
        }
        stage.addActor(new Image(backdrop));
        stage.addActor(barBackground);
        stage.addActor(barFill);
        GameSettings.loadGame();
    }

    @Override
    public final void render() {
        GL10 gl = Gdx.graphics.getGL10();
        gl.glClearColor(.0f, .0f, .0f, 1.f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        float deltaTime = Gdx.graphics.getDeltaTime();
        GameAssets.assetManager.update();
        // Progress runs from 0 to 1, so at 0.5 the fill shows half its width.
        barFill.setScaleX(GameAssets.assetManager.getProgress());
        Gdx.app.log("progress", GameAssets.assetManager.getProgress() + "");
        // The loaded flag makes finishLoading and goToNextScreen run once, even though progress
        // stays at 1 on later frames.
        if (GameAssets.assetManager.getProgress() >= 1f && !loaded) {
            loaded = true;
            this.game.assets.finishLoading();
            this.game.goToNextScreen();
        }
        stage.act(deltaTime);
        stage.draw();
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public final boolean scrolled(int amount) {
        return false;
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
        return this.stage.touchDown(x, y, pointer, button);
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer) {
        return this.stage.touchDragged(x, y, pointer);
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        return this.stage.touchUp(x, y, pointer, button);
    }

}
