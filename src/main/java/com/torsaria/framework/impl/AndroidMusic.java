/*
 * Wraps one MediaPlayer that is prepared from an asset descriptor in the constructor. Playback
 * methods check isPlaying first, which avoids calling pause or stop in states where the player
 * does not allow them. dispose releases the player, and the object must not be used after that.
 */
package com.torsaria.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.torsaria.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
	private final MediaPlayer mediaPlayer;
	private boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			// prepare is synchronous here, so construction blocks until the source is ready, and a
			// failure becomes a RuntimeException.
			mediaPlayer.prepare();
			isPrepared = true;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	@Override
	public void play() {
		// Calling play while already playing does nothing, rather than restarting the track.
		if (mediaPlayer.isPlaying())
			return;
		// The lock keeps two callers from both running prepare and start on the same player.
		synchronized (this) {
			if (!isPrepared) {
				try {
					mediaPlayer.prepare();
				} catch (IOException e) {
					// If preparing fails, play returns without starting and leaves isPrepared
					// false, so the next play tries again.
					return;
				}
				isPrepared = true;
			}
			mediaPlayer.start();
		}
	}

	@Override
	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public void dispose() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		// Once released, every later call on this player is invalid.
		mediaPlayer.release();
	}
}
