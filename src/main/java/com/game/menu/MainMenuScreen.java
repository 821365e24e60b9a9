/*
 * Builds the main menu and shows it until a button sends the player elsewhere. The constructor
 * starts the menu music and reloads saved settings. It then lays out the logo, two frame images, a
 * coin icon with the saved score, a column of buttons and a keep-aspect-ratio check box. The
 * button column gains a Continue button when GameSettings.isPlaying is set. StartGameListener,
 * SettingsListener, BackButtonListener and PlayButtonListener handle the clicks, which reach them
 * because every touch method forwards to the stage.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public final class MainMenuScreen extends BaseScreen {

    private Image logo, frameLeft, frameRight, scoreIcon;
    private Label scoreLabel;
    private ImageButton newGameButton, moreGamesButton, exitButton, continueButton;
    private CheckBox aspectCheckBox;
    private Label aspectLabel;

    public MainMenuScreen(final GameMain game, boolean fadeIn) {
        super(game, fadeIn);

        GameSettings.playMusic(GameAssets.music1);
        // loadGame runs before the score label and the isPlaying check below read GameSettings, so
        // both reflect the saved data.
        GameSettings.loadGame();
        logo = new Image(GameAssets.title);
        logo.setPosition(GameSettings.screenWidth / 2 - logo.getWidth() / 2, GameSettings.screenHeight * 0.65f);

        frameLeft = new Image(GameAssets.store);
        frameRight = new Image(GameAssets.background);
        // This uses the same small-screen frame offset as the delete confirmation screen, so the
        // frames sit in the same place on both screens.
        if (GameSettings.screenWidth < 1280) {
            frameRight.setX((GameSettings.screenHeight) * 0.02f);
            frameRight.setY((GameSettings.screenHeight) * 0.05f);
        }

        stage.addActor(frameLeft);
        stage.addActor(frameRight);

        scoreIcon = new Image(GameAssets.coin);
        // The score is turned into text once here, so the label keeps the value it had when the
        // menu was built.
        scoreLabel = new Label(GameSettings.score + "", GameAssets.defaultLabelStyle);
        // The icon sits one icon width from the left edge and 2.3 icon heights below the top of
        // frameRight.
        scoreIcon.setPosition(scoreIcon.getWidth(), frameRight.getY() + frameRight.getHeight() - scoreIcon.getHeight() * 2.3f);
        // The label starts 0.2 icon widths to the right of the icon and is centered on it
        // vertically, so a 40-wide icon at x 40 puts the label at x 88.
        scoreLabel.setPosition(scoreIcon.getWidth() * 1.2f + scoreIcon.getX(), scoreIcon.getHeight() / 2 - scoreLabel.getHeight() / 2 + scoreIcon.getY());

        newGameButton = new ImageButton(new SpriteDrawable(GameAssets.newGameButton), new SpriteDrawable(GameAssets.newGameButtonTouched));
        newGameButton.setPosition(GameSettings.screenWidth / 2 - newGameButton.getWidth() / 2, GameSettings.screenHeight * 0.55f);
        newGameButton.addListener(new StartGameListener(this));
        moreGamesButton = new ImageButton(new SpriteDrawable(GameAssets.moreGamesButton), new SpriteDrawable(GameAssets.moreGamesButtonTouch));
        moreGamesButton.addListener(new SettingsListener(this));
        exitButton = new ImageButton(new SpriteDrawable(GameAssets.exitButton), new SpriteDrawable(GameAssets.exitButtonTouched));
        exitButton.addListener(new BackButtonListener(game));
        // With a game in progress the column runs at 55, 40, 25 and 10 percent of the screen
        // height (New Game, Continue, More Games, Exit); otherwise the three buttons sit at 55, 40
        // and 25 percent.
        if (GameSettings.isPlaying) {
            continueButton = new ImageButton(new SpriteDrawable(GameAssets.continueButton), new SpriteDrawable(GameAssets.continueButtonTouch));
            // Every button's x comes from newGameButton's width, so they line up only while all
            // buttons share that width.
            continueButton.setPosition(GameSettings.screenWidth / 2 - newGameButton.getWidth() / 2, GameSettings.screenHeight * 0.4f);
            continueButton.addListener(new PlayButtonListener(this, game));
            moreGamesButton.setPosition(GameSettings.screenWidth / 2 - newGameButton.getWidth() / 2, GameSettings.screenHeight * 0.25f);
            exitButton.setPosition(GameSettings.screenWidth / 2 - newGameButton.getWidth() / 2, GameSettings.screenHeight * 0.1f);
            stage.addActor(continueButton);
        } else {
            moreGamesButton.setPosition(GameSettings.screenWidth / 2 - newGameButton.getWidth() / 2, GameSettings.screenHeight * 0.4f);
            exitButton.setPosition(GameSettings.screenWidth / 2 - newGameButton.getWidth() / 2, GameSettings.screenHeight * 0.25f);
        }

        // CheckBoxStyle takes the unchecked drawable first and the checked one second, so
        // ratioPress shows while unchecked and ratio while checked.
        CheckBox.CheckBoxStyle checkStyle = new CheckBox.CheckBoxStyle(new SpriteDrawable(GameAssets.ratioPress), new SpriteDrawable(GameAssets.ratio), GameAssets.font20, Color.WHITE);
        aspectCheckBox = new CheckBox("", checkStyle);
        // The check box stands 1.6 of its widths from the right edge on narrower screens and 2
        // widths at 1280 and wider; vertically it sits 1.6 of its heights below the top of
        // frameRight.
        if (GameSettings.screenWidth < 1280) {
            aspectCheckBox.setPosition(GameSettings.screenWidth - aspectCheckBox.getWidth() * 1.6f, frameRight.getY() + frameRight.getHeight() - aspectCheckBox.getHeight() * 1.6f);
        } else {
            aspectCheckBox.setPosition(GameSettings.screenWidth - aspectCheckBox.getWidth() * 2f, frameRight.getY() + frameRight.getHeight() - aspectCheckBox.getHeight() * 1.6f);
        }

        aspectLabel = new Label("Keep Aspect Ratio ", GameAssets.defaultLabelStyle);
        // The text is a separate Label that ends where the check box begins and is centered on it
        // vertically, because the check box itself has empty text.
        aspectLabel.setPosition(aspectCheckBox.getX() - aspectLabel.getWidth(),
            aspectCheckBox.getY() + aspectCheckBox.getHeight() / 2 - aspectLabel.getHeight() / 2);

        // These are added after the frames, so they draw above them.
        this.stage.addActor(logo);
        this.stage.addActor(newGameButton);
        stage.addActor(moreGamesButton);
        stage.addActor(exitButton);
        stage.addActor(scoreLabel);
        stage.addActor(scoreIcon);
        stage.addActor(aspectCheckBox);
        stage.addActor(aspectLabel);

        this.game.platform.logScreen("MainMenu");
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
        return this.stage.touchUp(x, y, pointer, button);
    }
}
