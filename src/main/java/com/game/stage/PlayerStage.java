/*
 * A ScrollableStage on layer 5 with speed 0 and its camera centred on the screen, found through
 * its focus.
 */
package com.game.stage;

import com.game.GameSettings;

public final class PlayerStage extends ScrollableStage
{
    public PlayerStage(int layer, StageFocus focus)
    {
        super(0.0F, 5);
        this.focus = focus;
        getCamera().position.x = GameSettings.screenWidth / 2;
        getCamera().position.y = GameSettings.screenHeight / 2;
    }
}
