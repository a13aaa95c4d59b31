/*
 * Controls one streamed music track: playback, looping, volume and release.
 */
package com.torsaria.framework;

public interface Music {
	public void play();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public boolean isPlaying();

	public void dispose();
}
