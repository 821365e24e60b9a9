/*
 * Handles Yes on the delete confirmation: it plays the button sound, wipes and rewrites the saved
 * game through GameSettings, marks a game as in progress, and fades from the confirmation stage to
 * the next screen.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeleteConfirmYesListener extends ClickListener {

    private DeleteConfirmScreen screen;
    private final GameMain game;

    DeleteConfirmYesListener(DeleteConfirmScreen screen, GameMain game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        GameSettings.playSound(GameAssets.soundButtonTouched);
        // resetGame, loadGame and saveGame run in this order, so saveGame writes what is left
        // after the reset and reload.
        GameSettings.resetGame();
        GameSettings.loadGame();
        GameSettings.saveGame();
        GameSettings.isPlaying = true;
        game.fadeToNextScreen(screen.stage);
        super.clicked(event, x, y);
    }
}
