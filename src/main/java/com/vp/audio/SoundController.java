/*
 * Contract for sound sets: register ids, load them, play by id, then clear and release.
 */
package com.vp.audio;

public abstract interface SoundController
{
	public abstract void release();

	public abstract void play(int soundId);

	public abstract void addSound(int soundId, boolean loop);

	public abstract void loadSounds();

	public abstract void clear();
}
