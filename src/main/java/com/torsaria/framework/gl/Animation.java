/*
 * A frame sequence that picks a texture region by elapsed time, either looping or holding on the
 * last frame.
 */
package com.torsaria.framework.gl;

public class Animation {
	public static final int ANIMATION_LOOPING = 0;

	final TextureRegion[] keyFrames;
	final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/** mode 0 loops; any other mode stops on the last frame. */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		// Frames change every frameDuration seconds. With 4 frames at 0.1 s and stateTime 0.55,
		// frameNumber is 5; looping gives 5 % 4 = 1, and the other mode gives min(3, 5) = 3.
		int frameNumber = (int) (stateTime / frameDuration);
		if (mode == ANIMATION_LOOPING) {
			frameNumber = frameNumber % keyFrames.length;
		} else {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		}
		return keyFrames[frameNumber];
	}

	public TextureRegion getTextureRegion(int index) {
		return keyFrames[index];
	}
}
