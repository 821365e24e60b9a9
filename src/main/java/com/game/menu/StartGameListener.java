/*
 * Handles New Game on the main menu. With a game already in progress it fades to the DELETE
 * confirmation; otherwise it marks a game as started and fades to the HELPGAME screen.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.ScreenType;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StartGameListener extends ClickListener {

    private MainMenuScreen screen;

    StartGameListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        GameSettings.playSound(GameAssets.soundButtonTouched);
        if (GameSettings.isPlaying) {
            screen.game.fadeToScreen(ScreenType.DELETE, screen.stage);
        } else {
            // While isPlaying stays true, later clicks on New Game go to the DELETE confirmation
            // instead.
            GameSettings.isPlaying = true;
            screen.game.fadeToScreen(ScreenType.HELPGAME, screen.stage);
        }
        super.clicked(event, x, y);
    }

}
