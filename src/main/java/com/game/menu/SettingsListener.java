/*
 * Handles the main menu's more-games button: it plays the button sound, then asks the platform
 * layer through the screen's game to show more games.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SettingsListener extends ClickListener {

    private MainMenuScreen screen;

    SettingsListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        GameSettings.playSound(GameAssets.soundButtonTouched);
        screen.game.platform.showMoreGames();
        super.clicked(event, x, y);
    }
}
