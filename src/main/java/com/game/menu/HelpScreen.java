/*
 * Walks the player through five help labels laid over a fixed background, showing one at a time.
 * The constructor builds each label image with its position into the slides list but adds only the
 * first to the stage. touchUp then swaps the current label for the next, and once the last one is
 * gone it fades on to the next screen. Render only updates the camera and acts and draws the
 * stage, and touch-up reaches the stage after the paging step.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public final class HelpScreen extends BaseScreen {

    private int pageIndex;
    private Image background = new Image(GameAssets.helpBack);
    private Image slideImage;
    private Array<Image> slides;

    public HelpScreen(GameMain game) {
        super(game, true);
        stage.addActor(background);
        // List order is display order, so a new help page is added by appending it here with its
        // position.
        slides = new Array<Image>();

        slideImage = new Image(GameAssets.lblShot);
        // The height term is multiplied by zero, so this label's bottom edge sits exactly at half
        // the screen height, which is 240 on a 480-high screen.
        slideImage.setPosition(GameSettings.screenWidth * 0.03f, GameSettings.screenHeight / 2 + slideImage.getHeight() * 0.f);
        slides.add(slideImage);
        slideImage = new Image(GameAssets.scoreLabel);
        slideImage.setPosition(GameSettings.screenWidth * 0.3f, GameSettings.screenHeight * 0.41f);
        slides.add(slideImage);

        slideImage = new Image(GameAssets.rechargeLabel);
        slideImage.setPosition(GameSettings.screenWidth * 0.45f, GameSettings.screenHeight / 2 + slideImage.getHeight() * 0.7f);
        slides.add(slideImage);

        slideImage = new Image(GameAssets.granadeLabel);
        slideImage.setPosition(GameSettings.screenWidth * 0.63f, GameSettings.screenHeight * 0.2f);
        slides.add(slideImage);

        slideImage = new Image(GameAssets.oilLabel);
        slideImage.setPosition(GameSettings.screenWidth * 0.5f, GameSettings.screenHeight * 0.035f);
        slides.add(slideImage);

        // Only the first slide is on stage at the start; touchUp adds the rest one at a time.
        this.stage.addActor(slides.get(0));

        this.game.platform.logScreen("Help");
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
        return this.stage.touchDown(x, y, pointer, button);
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer) {
        return this.stage.touchDragged(x, y, pointer);
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        // pageIndex runs from 0 to slides.size. With 5 slides, touches 1 to 4 advance and touch 5
        // leaves only the background. Touch 6 goes on to the next screen.
        if (pageIndex < slides.size) {
            // remove detaches the image from the stage but leaves it in slides, so pageIndex still
            // indexes the full list.
            slides.get(pageIndex).remove();
            pageIndex++;
            if (pageIndex < slides.size) {
                stage.addActor(slides.get(pageIndex));
            }
        } else {
            game.fadeToNextScreen(stage);
        }
        return this.stage.touchUp(x, y, pointer, button);
    }

}
