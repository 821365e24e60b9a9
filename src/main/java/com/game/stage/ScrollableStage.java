/*
 * Base for the game's screen-sized stages, with the camera centred. layer orders stages in
 * StageManager and focus picks them out in findStage. actors, scrollX and speed hold the looping
 * strip's pieces, its right edge and the camera speed.
 */
package com.game.stage;

import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;

public abstract class ScrollableStage extends Stage
{
    public int layer;
    ArrayList<Actor> actors;
    float scrollX;
    float speed;
    StageFocus focus;

    public ScrollableStage(float speed, int layer)
    {
        super(GameSettings.screenWidth, GameSettings.screenHeight, false);
        scrollX = 0.0F;
        actors = new ArrayList<Actor>();
        this.speed = speed;
        this.layer = layer;
        getCamera().position.x = GameSettings.screenWidth / 2;
        getCamera().position.y = GameSettings.screenHeight / 2;
    }
}
