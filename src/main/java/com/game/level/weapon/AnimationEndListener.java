package com.game.level.weapon;

import com.game.util.AnimationCallback;

/**
 * Implements the animation callback interface to track animation state
 * Called by a flow triggered by a sprite animator
 */
final class AnimationEndListener implements AnimationCallback {

    private AnimatedMarker owner;

    AnimationEndListener(AnimatedMarker animatedLabel) {
        owner = animatedLabel;
    }

    @Override
    public final void onFinished() {
        // Once set, AnimatedMarker stops updating the animator and only slides.
        owner.finished = true;
    }
}
