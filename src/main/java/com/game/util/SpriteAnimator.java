/*
 * Picks the frame from the total elapsed time instead of stepping one frame per call, so a long
 * delta skips frames and the animation keeps pace with real time.
 */
package com.game.util;

import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

/**
 * Plays a row of frames once at a steady rate. update returns the current frame, or null once the
 * run is past the last frame (a null entry ends the run too); the listener hears of the end once.
 */
public final class SpriteAnimator {
	private static final float FRAME_TIME = 0.1f;
	public AnimationCallback listener;
	public int frame;
	private final SpriteDrawable[] frames;
	private float elapsed;
	private boolean ended;

	public SpriteAnimator(SpriteDrawable[] frames) {
		this.frames = frames;
	}

	public SpriteDrawable update(float delta) {
		elapsed += delta;
		// For example, 0.25 s elapsed gives frame 2.
		frame = (int) (elapsed / FRAME_TIME);
		if (frame < frames.length && frames[frame] != null) {
			return frames[frame];
		}
		// ended limits onFinished to one call, and listener must be set before then.
		if (!ended) {
			ended = true;
			listener.onFinished();
		}
		return null;
	}
}
