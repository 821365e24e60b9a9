package com.game;

import com.game.platform.PlatformHandler;
import com.game.menu.BaseScreen;
import com.game.menu.DeleteConfirmScreen;
import com.game.menu.GameScreen;
import com.game.menu.HelpScreen;
import com.game.menu.HelpScreen2;
import com.game.menu.LoadingScreen;
import com.game.menu.MainMenuScreen;
import com.game.menu.MenuScreen;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Main class
 */
public final class GameMain implements ApplicationListener {

    public ScreenType currentScreen;
    public BaseScreen screen;
    public GameAssets assets;
    MainMenuScreen menuScreen;
    LoadingScreen loadingScreen;
    GameScreen gameScreen;
    MenuScreen buyMenuScreen;
    DeleteConfirmScreen deleteScreen;
    HelpScreen gameHelpScreen;
    HelpScreen2 menuHelpScreen;
    public PlatformHandler platform;

    /**
     * @param preferenceName name of the preferences the saved values are loaded from
     * @param platform       platform specific handler
     */
    public GameMain(String preferenceName, PlatformHandler platform) {
        this.platform = platform;
        saveFileName = preferenceName;
    }

    private String saveFileName;


    /**
     * Add the given points to the saved score total. Ignored if the preferences are not loaded
     * or the points are not positive.
     *
     * @param points score points that will be added to the user's current points total
     */
    public static void addScore(int points) {
        // Each accepted addition is saved right away through saveStat. Zero or negative points
        // leave the total untouched.
        if (GameSettings.prefs != null && points > 0) {
            GameSettings.score += points;
            GameSettings.saveStat(StatKey.SCORE, GameSettings.score);
        }
    }

    /**
     * Set active screen
     *
     * @param type the type of screen to set
     */
    public final void setScreen(ScreenType type) {
        currentScreen = type;
        // Every call builds a fresh screen instance and makes it the input processor, so the
        // screen that render() draws is also the one that receives input.
        switch (type) {
            case LOADING:
                loadingScreen = new LoadingScreen(this);
                Gdx.input.setInputProcessor(loadingScreen);
                screen = loadingScreen;
                return;
            case GAME:
                gameScreen = new GameScreen(this);
                Gdx.input.setInputProcessor(gameScreen);
                screen = gameScreen;
                return;
            case MENU:
                menuScreen = new MainMenuScreen(this, false);
                Gdx.input.setInputProcessor(menuScreen);
                screen = menuScreen;
                return;
            case BUYMENU:
                buyMenuScreen = new MenuScreen(this);
                Gdx.input.setInputProcessor(buyMenuScreen);
                screen = buyMenuScreen;
                return;
            case DELETE:
                deleteScreen = new DeleteConfirmScreen(this);
                Gdx.input.setInputProcessor(deleteScreen);
                screen = deleteScreen;
                return;
            case HELPMENU:
                menuHelpScreen = new HelpScreen2(this);
                Gdx.input.setInputProcessor(menuHelpScreen);
                screen = menuHelpScreen;
                return;
            case HELPGAME:
                gameHelpScreen = new HelpScreen(this);
                Gdx.input.setInputProcessor(gameHelpScreen);
                screen = gameHelpScreen;
                return;
        }
    }

    /**
     * Fade out the stage, then switch to a new screen.
     *
     * @param screen the type of the new screen.
     * @param stage  the stage to add the action on.
     */
    public final void fadeToScreen(ScreenType screen, final Stage stage) {
        // prepare() runs at once, before the fade starts, not when the switch happens.
        this.platform.prepare();
        // The sequence delays the switch until the fade-out has finished. The fade length reuses
        // GameSettings.fadeDuration.
        stage.addAction(Actions.sequence(
                Actions.fadeOut(GameSettings.fadeDuration),
                Actions.run(new ScreenSwitcher(this, screen))));

    }

    /**
     * Each case fades the given stage out before switching.
     */
    public final void fadeToNextScreen(final Stage stage) {
        switch (currentScreen) {
            case LOADING:
                fadeToScreen(ScreenType.MENU, stage);
                return;
            case MENU:
                fadeToScreen(ScreenType.BUYMENU, stage);
                return;
            case GAME:
                fadeToScreen(ScreenType.BUYMENU, stage);
                return;
            case BUYMENU:
                fadeToScreen(ScreenType.GAME, stage);
                return;
            case DELETE:
                fadeToScreen(ScreenType.HELPGAME, stage);
                return;
            case HELPMENU:
                fadeToScreen(ScreenType.BUYMENU, stage);
                return;
            case HELPGAME:
                fadeToScreen(ScreenType.GAME, stage);
        }
    }

    /**
     * Returns true whenever the game screen is active, even when the HUD is not shown.
     */
    public final boolean showPauseMenu() {
        if (currentScreen == ScreenType.GAME) {
            // setScreen assigns screen together with currentScreen, so this cast holds when the
            // current screen is GAME.
            final GameScreen gameScreen = (GameScreen) screen;
            if (!gameScreen.pauseMenuShown && !gameScreen.levelLost && !gameScreen.levelWon) {
                // The pause menu is skipped once the level is lost or won. Setting
                // pauseMenuShown first means the continue and menu buttons are added at most once per
                // game screen.
                gameScreen.pauseMenuShown = true;
                gameScreen.hud.addActor(gameScreen.hud.continueButton);
                gameScreen.hud.addActor(gameScreen.hud.menuButton);
                gameScreen.hud.hideReload();

            }
            return true;
        }
        return false;
    }

    /**
     * Switches immediately, without a fade. Screens without a case here are left as they are.
     */
    public final void goToNextScreen() {
        switch (currentScreen) {
            case LOADING:
                setScreen(ScreenType.MENU);
                return;
            case MENU:
                setScreen(ScreenType.BUYMENU);
                return;
            case GAME:
                setScreen(ScreenType.BUYMENU);
                return;
            case BUYMENU:
                setScreen(ScreenType.GAME);
                return;
            case DELETE:
                setScreen(ScreenType.HELPGAME);
                return;
        }
    }


    /**
     * On the main menu, back is handed to the platform instead of switching screens.
     */
    public final void fadeBack(Stage stage) {
        System.out.println(currentScreen);
        switch (currentScreen) {
            case GAME:
                fadeToScreen(ScreenType.BUYMENU, stage);
                return;
            case MENU:
                this.platform.handleBack();
                return;
            case BUYMENU:
                fadeToScreen(ScreenType.MENU, stage);
                return;
            case DELETE:
                fadeToScreen(ScreenType.MENU, stage);
                return;
            case HELPGAME:
                fadeToScreen(ScreenType.BUYMENU, stage);
                return;
            case HELPMENU:
                fadeToScreen(ScreenType.MENU, stage);
        }
    }

    /**
     * Back is handled immediately, without a fade. Only MENU goes to the platform, and screens
     * without a case ignore the press.
     */
    public final void onBackPressed() {
        switch (currentScreen) {
            case MENU:
                this.platform.handleBack();
                return;
            case GAME:
                setScreen(ScreenType.BUYMENU);
                return;
            case BUYMENU:
                setScreen(ScreenType.MENU);
                return;
            case DELETE:
                setScreen(ScreenType.MENU);
        }
    }

    /**
     * Rendering function, it renders the entire screen
     */
    @Override
    public final void render() {
        // screen is set here because create() sets the loading screen, and libGDX calls create
        // before render.
        screen.render();
    }

    @Override
    public final void resize(int width, int height) {}

    @Override
    public final void dispose() {
        GameAssets.disposeFonts();

    }

    /**
     * Load the saved preferences if needed, start the loading screen and queue the assets.
     */
    @Override
    public final void create() {
        // Preferences are static, so they are loaded only when no earlier create has already done
        // it.
        if (GameSettings.prefs == null) {
            GameSettings.loadPreferences(this.saveFileName);
        }
        setScreen(ScreenType.LOADING);
        // assets is assigned only after the loading screen has been built and set.
        assets = new GameAssets();
        assets.queueAssets();
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {
    }
}
