package com.vp.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Holds poolSize MediaPlayer instances of the same asset and starts them in turn.
 */
public class PooledMediaPlayer extends AudioNode
{
	protected int poolSize;
	protected int nextIndex;
	protected MediaPlayer[] players;
	private float volume;
	private float currentVolume;
	private boolean looping;
	private boolean stopped;
	protected Context context;
	private String path="";
	/**
	 * poolSize must be at least 1, or play fails on the modulo and the array index.
	 */
	public PooledMediaPlayer(Context context, int poolSize) {
		
		this.context = context;
		this.poolSize = poolSize;
		players = new MediaPlayer[poolSize];
		nextIndex = 0;
		volume = 0.5f;
		looping = false;
		stopped = false;
	} 
	@Override
	public final void release()
	{
		stopAll();
		for (int i = 0; i < poolSize; i++) {
			if (players[i] != null) {
				players[i].release();
				players[i] = null;
			}
		}
	}
	public final void setVolume(float value)
	{
		volume = value;
	}
	public final void loadAsset(String assetPath) {
		
		try {
			// Any earlier players are stopped and released before new ones are created, so
			// reloading does not leak them.
			release();
			path=assetPath;
			for( int i=0;i<poolSize;i++)
			{
				players[i] = new MediaPlayer();
				if(players[i]!=null)
				{
					// A new descriptor is opened for each player, because each player reads the
					// asset on its own.
					AssetFileDescriptor descriptor = context.getAssets().openFd(assetPath);
					players[i].setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
					// the player keeps its own copy of the descriptor
					descriptor.close();
					// prepare is synchronous, so each player is ready to start when this call
					// returns.
					players[i].prepare();
					players[i].setOnSeekCompleteListener(new SeekCompleteListener(this));
					players[i].setOnCompletionListener(new CompletionListener(this));
					players[i].setOnPreparedListener(new PreparedListener(this));
					players[i].setOnVideoSizeChangedListener(new VideoSizeListener(this));
					players[i].setOnErrorListener(new ErrorListener(this));
				}
			}
			stopped = false;
		} catch (IOException e) {
			// An IOException ends the loop, leaving the remaining slots null; play skips null
			// slots.
			e.printStackTrace();
		}

	}
	public final void setLooping(boolean looping) {
		this.looping = looping;
	}
	public final void stopAll() {
		// A stopped player cannot start again until the pool is loaded again.
		stopped = true;
		for (int i = 0; i < poolSize; i++) {
			if (players[i] != null) {
				if (players[i].isPlaying())
					players[i].stop();
			}
		}
	}
	// Starts the next player of the pool, after loading the asset again if the pool was stopped.
	public final void play()
	{
		// Players started earlier play on; only a stopped pool is released and loaded again.
		if (stopped)
			loadAsset(path);
		if (players[nextIndex]!=null) {
			currentVolume = volume;
			players[nextIndex].setVolume(currentVolume, currentVolume);
			players[nextIndex].setLooping(looping);
			try {
				players[nextIndex].start();
			}catch (IllegalStateException e) {
				// The retry only reloads the pool; it does not start the player again.
				loadAsset(path);
			}
		} 
		nextIndex++;
		// Wraps the index, for example from poolSize 3: 0, 1, 2, 0.
		nextIndex %= poolSize;
	}
}
