/*
 * The single callback a SpriteAnimator fires once its run of frames ends.
 */
package com.game.util;

public interface AnimationCallback {
	void onFinished();
}
