/*
 * Pages through four help labels over their own background, one per touch, then fades to the next
 * screen, using the same paging as HelpScreen with a different label set. The constructor builds
 * and positions the slides and puts only the first on stage. Each touchUp removes the shown label,
 * adds the following one while any remain, and then forwards the touch to the stage.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public final class HelpScreen2 extends BaseScreen {

    private int pageIndex;
    private Image background = new Image(GameAssets.help2Back);
    private Image slideImage;
    private Array<Image> slides;

    public HelpScreen2(final GameMain game) {
        super(game, true);
        this.stage.addActor(background);
        slides = new Array<Image>();
        slideImage = new Image(GameAssets.gunsLabel);
        // The label sits flush with the left edge and centered vertically: a 100-high label on a
        // 480-high screen gets y 240 - 50 = 190.
        slideImage.setPosition(0, GameSettings.screenHeight / 2 - slideImage.getHeight() / 2);
        slides.add(slideImage);
        slideImage = new Image(GameAssets.upgradesLabel);
        // x comes from the label's own height and y from the screen width, so on an 800-wide
        // screen this label sits at y 52 whatever the screen height.
        slideImage.setPosition(slideImage.getHeight() * 3.f, GameSettings.screenWidth * 0.065f);
        slides.add(slideImage);
        slideImage = new Image(GameAssets.turretsLabel);
        // The label shares the upgrades label's row, offset from the left by eight of its own
        // heights.
        slideImage.setPosition(slideImage.getHeight() * 8.f, GameSettings.screenWidth * 0.065f);
        slides.add(slideImage);
        slideImage = new Image(GameAssets.scrollLabel);
        slideImage.setPosition(GameSettings.screenWidth * 0.57f, GameSettings.screenHeight / 2 - slideImage.getHeight() * 2.7f);
        slides.add(slideImage);
        // Showing slide 0 here keeps touchUp's rule that slides.get(pageIndex) is the label
        // currently on stage.
        stage.addActor(slides.get(0));

        this.game.platform.logScreen("Help2");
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
        // With 4 slides, touches 1 to 3 advance and touch 4 leaves only the background. Touch 5
        // goes on to the next screen.
        if (pageIndex < slides.size) {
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
