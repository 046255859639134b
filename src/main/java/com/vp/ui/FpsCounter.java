package com.vp.ui;

public final class FpsCounter {
	private int frameCount;
	private long lastTime;
	private float fps;

	public FpsCounter() {
		frameCount = 0;
		lastTime = 0;
		fps = 0.0F;
	}

	// Counts a frame at time ms and returns the frames per second, recomputed once a second.
	public final float update(long ms) {
		frameCount++;
		// Restarts the window on the first call or when the clock goes backwards.
		if (lastTime == 0 || ms < lastTime) {
			lastTime = ms;
		}
		if (ms - lastTime > 1000) {
			// For example, 61 frames over 1220 ms gives 50 fps.
			fps = (float) frameCount / ((float) (ms - lastTime) / 1000F);
			lastTime = ms;
			frameCount = 0;
		}
		return fps;
	}

}
