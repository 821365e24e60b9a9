package com.game.menu;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.ScreenType;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeleteConfirmNoListener extends ClickListener {

    private DeleteConfirmScreen screen;

    DeleteConfirmNoListener(DeleteConfirmScreen screen) {
        this.screen = screen;
    }

    /**
     * Leaves saved data untouched and fades to the MENU screen. Yes goes on to the next screen
     * instead.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        GameSettings.playSound(GameAssets.soundButtonTouched);
        screen.game.fadeToScreen(ScreenType.MENU, screen.stage);
        super.clicked(event, x, y);
    }
}
