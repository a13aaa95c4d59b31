/*
 * Implements Audio over Android assets. Each newMusic call opens its own MediaPlayer through
 * AndroidMusic. Every newSound call loads into the single SoundPool made in the constructor and
 * hands back an AndroidSound that holds the pool and the returned id.
 */
package com.torsaria.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.torsaria.framework.Audio;
import com.torsaria.framework.Music;
import com.torsaria.framework.Sound;

import java.io.IOException;

/** Music streams through MediaPlayer, sounds through one SoundPool; both from assets. */
public class AndroidAudio implements Audio {
	private final AssetManager assets;
	private final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// The hardware volume keys then adjust the music stream, which is the stream both the
		// player and the pool use.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// The pool plays at most 20 sounds at once. The last argument is a quality value that the
		// platform ignores.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String filename) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			Music music = new AndroidMusic(assetDescriptor);
			// The descriptor is closed once the player has taken the source and been prepared. Any
			// IOException, from opening or from the close, becomes a RuntimeException.
			assetDescriptor.close();
			return music;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	@Override
	public Sound newSound(String filename) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			// Priority 0 is passed. The returned id is the only handle the AndroidSound keeps.
			int soundId = soundPool.load(assetDescriptor, 0);
			assetDescriptor.close();
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}
