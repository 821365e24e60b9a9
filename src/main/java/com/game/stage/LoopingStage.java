/*
 * A stage whose pieces form an endless horizontal strip. The camera moves right at speed each
 * frame. When the camera's right edge comes within 2 units of scrollX, the leftmost piece in
 * actors jumps to scrollX and scrollX grows by that piece's width less 1, so pieces overlap by one
 * unit. The culling area follows the camera so off-screen pieces are skipped.
 */
package com.game.stage;

import com.game.AssetLoader;
import com.game.GameSettings;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class LoopingStage extends ScrollableStage
{
    private Rectangle cullArea;

    Image image;
    private Actor leftmost;

    public LoopingStage(float speed, int layer)
    {
        super(speed, layer);
        leftmost = null;
        cullArea = new Rectangle(getCamera().position.x - GameSettings.screenWidth / 2, getCamera().position.y - GameSettings.screenHeight / 2, getCamera().viewportWidth, getCamera().viewportHeight);
        getRoot().setCullingArea(cullArea);
    }

    @Override
    public final void act(float delta)
    {
        cullArea.set(getCamera().position.x - GameSettings.screenWidth / 2, getCamera().position.y - GameSettings.screenHeight / 2, getCamera().viewportWidth, getCamera().viewportHeight);
        getRoot().setCullingArea(cullArea);
        super.act(delta);
        // when the camera nears the end of the strip, move the leftmost piece to the end
        if(getCamera().position.x + GameSettings.screenWidth / 2 > scrollX - 2.0F)
        {
            // actors must hold at least one piece, or leftmost stays null.
            for(int i = 0; i < actors.size(); i++)
            {
                Actor actor = actors.get(i);
                if(leftmost == null || actor.getX() < leftmost.getX())
                {
                    leftmost = actor;
                }
            }

            leftmost.setX(scrollX);
            scrollX += leftmost.getWidth() - 1.0F;
        }
        // The camera moves after the check, so its new position is tested next frame. With speed 0
        // the camera stays put here.
        getCamera().position.x += AssetLoader.convertRate(speed, delta);
    }
}
