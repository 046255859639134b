/*
 * Plays short sound effects by id through an Android SoundPool. Callers register ids with
 * addSound, then loadSounds builds a pool sized to those requests and maps each id to a pool
 * handle. play looks that handle up and records the stream it starts. release stops what soundIds
 * lists and frees the pool, while clear empties and drops every map and the pending list. After
 * clear, play returns at once because pending is null.
 */
package com.vp.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.vp.vslot1.GD;
import com.vp.vslot1.resource.ResourceInfo;
import com.vp.vslot1.resource.ResourceLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class SoundEffectManager implements SoundController {

	private final boolean loopEnabled;
	private HashMap soundIds;
	/**
	 * Sound id to the handle returned by SoundPool.load.
	 */
	private HashMap soundHandles;
	/**
	 * Sound id to the stream id of its latest play.
	 */
	private HashMap streamIds;
	/**
	 * Sound id to the loop flag given to addSound; its size sets the pool's stream limit.
	 */
	private HashMap soundRequests;
	SoundPool soundPool;
	boolean loaded = false;
	private Context context;
	GD game;
	private LinkedList pending;

	public SoundEffectManager(GD game) {
		loopEnabled = false;
		this.game = game;
		context = this.game.activity;
		pending = new LinkedList();
		soundIds = new HashMap();
		soundHandles = new HashMap();
		streamIds = new HashMap();
		soundRequests = new HashMap();
		loaded = false;
	}

	@Override
	public final void release() {
		// Each id in soundIds is paused and stopped through the value stored in soundHandles; any
		// exception ends the loop, and the finally still releases the pool.
		try {
			Iterator iterator = soundIds.keySet().iterator();
			do {
				if (!iterator.hasNext())
					break;
				int id = ((Integer) iterator.next()).intValue();
				soundPool.pause(((Integer) soundHandles.get(Integer.valueOf(id))).intValue());
				soundPool.stop(((Integer) soundHandles.get(Integer.valueOf(id))).intValue());
			} while (true);
		} catch (Exception exception) {
		} finally {
			try {
				soundPool.release();
			} catch (Exception exception1) {
			}
		}
	}

	@Override
	public final void play(int id) {
		if (pending == null)
			return;
		// Any failure, such as an id with no loaded handle or no resource info, is swallowed, so a
		// missing sound stays silent.
		try {
			ResourceInfo info = ResourceLoader.getSoundInfo(id);

			// The resource volume becomes the left and right volume.
			float volume = info.volume;

			// SoundPool treats -1 as loop forever and 0 as play once.
			int loop = 0;
			if (info.loop)
				loop = -1;
			// Priority 1 and rate 1.0 play at normal speed; the returned stream id replaces any
			// earlier one for this id.
			int streamId = soundPool.play(((Integer) soundHandles.get(Integer.valueOf(id))).intValue(), volume,
			        volume, 1, loop, 1.0f);
			streamIds.put(Integer.valueOf(id), Integer.valueOf(streamId));
		} catch (Exception exception) {
			return;
		}
	}

	@Override
	public final void addSound(int id, boolean loop) {
		// Retries up to ten times, freeing memory after each failure.
		for (int attempt = 0; attempt < 10; attempt++) {
			// Putting the same id again replaces its flag; the stored flag is not what play uses,
			// which takes looping from the resource info.
			try {
				soundRequests.put(Integer.valueOf(id), loop);
				break;
			} catch (Exception exception) {
				GD.log("error : addSoundPath soundid " + id);
				GD.releaseMemory();
				System.gc();
				continue;
			} catch (Error error) {
				GD.log("error : addSoundPath soundid " + id);
				GD.releaseMemory();
				System.gc();
				continue;
			}
		}
	}

	@Override
	public final void loadSounds() {
		// The maximum number of streams equals the number of requested sounds, played on the music
		// stream.
		soundPool = new SoundPool(soundRequests.size(), AudioManager.STREAM_MUSIC, 100);
		Iterator iterator = soundRequests.keySet().iterator();
		do {
			if (!iterator.hasNext())
				break;
			try {
				int id = ((Integer) iterator.next()).intValue();
				ResourceInfo info = ResourceLoader.getSoundInfo(id);
				if (info == null) {
					GD.log("error : loadSound GetSoundNode nIndexID " + id);
					// A missing resource entry skips only this id.
					continue;
				} else {
					// The asset path is the resource dir followed directly by its file name.
					String path = String.format("%s%s", info.dir, info.fileName);
					// The descriptor comes from the app's assets, so the file must ship inside the
					// package.
					AssetFileDescriptor descriptor = game.activity.getAssets().openFd(path);
					// SoundPool loads asynchronously, so the handle is known before the sound is
					// ready to play.
					int handle = soundPool.load(descriptor, 1);
					// the pool keeps its own copy of the descriptor
					descriptor.close();
					soundHandles.put(Integer.valueOf(id), Integer.valueOf(handle));
				}
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
		} while (true);
	}

	@Override
	public final void clear() {
		// Each collection is emptied and then nulled; soundPool is left alone, so release must
		// still be called to free it.
		if (soundRequests != null) {
			soundRequests.clear();
			soundRequests = null;
		}
		if (streamIds != null) {
			streamIds.clear();
			streamIds = null;
		}
		if (soundHandles != null) {
			soundHandles.clear();
			soundHandles = null;
		}
		if (soundIds != null) {
			soundIds.clear();
			soundIds = null;
		}
		if (pending != null) {
			pending.clear();
			pending = null;
		}
	}
}
