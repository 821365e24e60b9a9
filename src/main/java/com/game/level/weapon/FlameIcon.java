package com.game.level.weapon;

import com.game.FireMode;
import com.game.GameAssets;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

// Weapon sprite with its muzzle flash and firing settings
public final class FlameIcon extends Image {
    public float damage;
    float shotsPerSecond, releaseRate, flashOffsetX, flashOffsetY, sightOffsetX, sightOffsetY;
    Image flash;
    int clipSize;
    Sound shotSound;

    // Constructor
    public FlameIcon(final float shotsPerSecond, final float releaseRate, final float damage, final Sprite prefab, final int clipSize, final FireMode flashType, final Sound fireSound) {
        // clipSize is shots per clip, releaseRate how fast the kickback and flash are undone after a
        // shot.
        super(prefab);
        this.shotSound = fireSound;
        this.clipSize = clipSize;
        this.damage = damage;
        this.shotsPerSecond = shotsPerSecond;
        this.releaseRate = releaseRate;

        // Add flash effect
        switch (flashType) {
            // flashType must be one of these three. Any other value leaves flash null, and setOrigin
            // below throws NullPointerException.
            case FIRE:
                flash = new Image(GameAssets.fire1);
                break;
            case FIRE2:
                flash = new Image(GameAssets.fire2);
                break;
            case FIRE3:
                flash = new Image(GameAssets.fire0);
                break;
        }

        // Set center point
        flash.setOrigin(flash.getWidth() / 2, flash.getHeight() / 2);
    }

    public final void setOffsets(float flashOffsetX, float flashOffsetY, float sightOffsetX, float sightOffsetY) {
        this.flashOffsetX = flashOffsetX;
        this.flashOffsetY = flashOffsetY;
        this.sightOffsetX = sightOffsetX;
        this.sightOffsetY = sightOffsetY;
    }
}
