package com.game.level.weapon;

import com.game.FireMode;
import com.game.GameAssets;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

// Weapon sprite with its muzzle flash and firing settings
public final class FlameIcon extends Image {
    public float rate;
    float startX, startY, offsetX, offsetY, stepX, stepY;
    Image glow;
    int kind;
    Sound shotSound;

    // Constructor
    public FlameIcon(final float shotsPerSecond, final float reloadTime, final float scale, final Sprite prefab, final int shots, final FireMode firerate, final Sound fireSound) {
        // kind is shots per sequence, rate the given scale, startX shots per second, startY the
        // reload rate.
        super(prefab);
        this.shotSound = fireSound;
        this.kind = shots;
        this.rate = scale;
        this.startX = shotsPerSecond;
        this.startY = reloadTime;

        // Add glow effect
        switch (firerate) {
            // firerate must be one of these three. Any other value leaves glow null, and setOrigin
            // below throws NullPointerException.
            case FIRE:
                glow = new Image(GameAssets.fire1);
                break;
            case FIRE2:
                glow = new Image(GameAssets.fire2);
                break;
            case FIRE3:
                glow = new Image(GameAssets.fire0);
                break;
        }

        // Set center point
        glow.setOrigin(glow.getWidth() / 2, glow.getHeight() / 2);
    }

    public final void setOffsets(float adjX, float adjY, float stepX, float stepY) {
        this.offsetX = adjX;
        this.offsetY = adjY;
        this.stepX = stepX;
        this.stepY = stepY;
    }
}
