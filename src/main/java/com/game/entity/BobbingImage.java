/*
 * Each frame, snaps to 2 units right of the camera view's left edge and bobs up and down at 30
 * units per second; it must be on a stage before act runs.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

// Image that follows the camera and bobs up and down
public final class BobbingImage extends Image {

    // Constructor
    public BobbingImage() {
        super(GameAssets.trunk);
        setY(0);
    }

    private int bobDirection = 1;

    // Bobbing operation
    @Override
    public final void act(final float ticks) {
        super.act(ticks);
        setX(getStage().getCamera().position.x - (GameSettings.screenWidth / 2) + 2);

        // The direction flips only outside -30..-15, so starting from 0 it sinks past -15 to below
        // -30, then rises back past -15.
        if (this.getY() > -15)
            bobDirection = 1;
        else if (this.getY() < -30)
            bobDirection = 2;

        if (bobDirection == 1)
            setY(this.getY() - (ticks * 30.0f));
        else
            setY(this.getY() + (ticks * 30.0f));
    }
}
