/*
 * Builds a pooled player that loads one asset when constructed and then applies the given volume
 * and looping flag.
 */
package com.vp.audio;

import com.vp.vslot1.MainActivity;

public final class BackgroundMusicPlayer extends PooledMediaPlayer {

	public BackgroundMusicPlayer(MainActivity activity, String assetPath, int poolSize, float volume, boolean looping) {
		super(activity, poolSize);
		loadAsset(assetPath);
		setVolume(volume);
		setLooping(looping);
	}
}
