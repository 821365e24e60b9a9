/*
 * Asks for confirmation before a new game overwrites saved progress. The constructor lays out two
 * frame images, a title image, a two-line message and Yes and No buttons, each centered
 * horizontally at a fixed fraction of the screen height. DeleteConfirmYesListener handles Yes by
 * resetting and saving the game data, and DeleteConfirmNoListener handles No by returning to the
 * MENU screen. Each render clears the screen, updates the camera, then acts and draws the stage.
 * Touches are passed to the stage so the buttons receive clicks, while key, mouse-move and scroll
 * input is left unhandled.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public final class DeleteConfirmScreen extends BaseScreen {

    private Image frameLeft = new Image(GameAssets.store);
    private Image frameRight = new Image(GameAssets.background);
    private Image dialog;
    private Label message;
    private ImageButton noButton;
    private ImageButton yesButton;

    public DeleteConfirmScreen(final GameMain game) {
        super(game, true);
        // Below 1280 wide, frameRight is shifted by fractions of the screen height, so on an 800
        // by 480 screen it moves to x 9.6, y 24. At 1280 and wider it keeps the default actor
        // position of 0, 0.
        if (GameSettings.screenWidth < 1280) {
            frameRight.setY((GameSettings.screenHeight) * 0.05f);
            frameRight.setX((GameSettings.screenHeight) * 0.02f);
        }
        dialog = new Image(GameAssets.title);
        // Centering subtracts half the image width from mid-screen, so an image 400 wide on an
        // 800-wide screen starts at x 200.
        dialog.setPosition(GameSettings.screenWidth / 2 - dialog.getWidth() / 2, GameSettings.screenHeight * 0.65f);

        message = new Label("If you start a new game all your previous data will be deleted.\n                    Do you want to continue?", GameAssets.defaultLabelStyle);
        message.setPosition(GameSettings.screenWidth / 2 - message.getWidth() / 2, GameSettings.screenHeight * 0.55f);

        yesButton = new ImageButton(new SpriteDrawable(GameAssets.btnYes), new SpriteDrawable(GameAssets.btnYesTouch));
        yesButton.setPosition(GameSettings.screenWidth / 2 - yesButton.getWidth() / 2, GameSettings.screenHeight * 0.35f);
        yesButton.addListener(new DeleteConfirmYesListener(this, game));
        noButton = new ImageButton(new SpriteDrawable(GameAssets.btnNo), new SpriteDrawable(GameAssets.btnNoTouch));
        noButton.setPosition(GameSettings.screenWidth / 2 - noButton.getWidth() / 2, GameSettings.screenHeight * 0.15f);
        noButton.addListener(new DeleteConfirmNoListener(this));
        // Actors draw in the order they are added, so the frames sit beneath the dialog, message
        // and buttons.
        stage.addActor(frameLeft);
        stage.addActor(frameRight);
        stage.addActor(dialog);
        stage.addActor(message);
        stage.addActor(yesButton);
        stage.addActor(noButton);

        this.game.platform.logScreen("DeletePlay");
    }

    @Override
    public final void render() {
        GL10 gl = Gdx.graphics.getGL10();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        float deltaTime = Gdx.graphics.getDeltaTime();
        super.updateCamera(deltaTime);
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
        // Forwarding the touch is what lets the Yes and No ClickListeners fire, and the stage's
        // result reports whether an actor handled it.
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
