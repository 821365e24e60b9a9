/*
 * Plays the oil frames once through a SpriteAnimator, recording the current frame for its owning
 * ThreatIndicator, then slides that owner left by one marker width per second. The animation
 * listener sets finished. Once the owner trails a screen width behind its target, it clears the
 * target's oilSlickOut flag and removes the owner.
 */
package com.game.level.weapon;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.util.SpriteAnimator;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

// Animates the ground under the vehicle
public final class AnimatedMarker extends Image {
    private ThreatIndicator owner;
    int frame;
    boolean finished;
    private SpriteAnimator animator;

    // Constructor
    public AnimatedMarker(ThreatIndicator owner) {
        super(GameAssets.oilDrawables[10]);
        this.owner = owner;

        // Create sprite animator
        animator = new SpriteAnimator(GameAssets.oilDrawables);
        animator.listener = new AnimationEndListener(this);
    }

    // Update animation
    @Override
    public final void act(final float ticks) {
        if (!this.finished) {
            SpriteDrawable nextFrame = animator.update(ticks);
            if (nextFrame != null) {
                setDrawable(nextFrame);
                frame = animator.frame;
            } else {
                setDrawable(GameAssets.oilDrawables[10]);
                // A null frame shows frame 10 and starts the slide even before finished is set.
                owner.setX(owner.getX() - getWidth() * ticks);
            }
        } else {
            // Slip
            owner.setX(owner.getX() - getWidth() * ticks);
        }
        if (owner.getX() + getWidth() < owner.target.getX() - GameSettings.screenWidth) {
            // Release the target
            owner.target.oilSlickOut = false;
            owner.remove();
        }
    }
}
