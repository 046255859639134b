package com.vp.ui;

/**
 * Interval timer of the game loop: tick fires once every 1/rate seconds of the
 * millisecond clock it is given.
 */
public final class Bounds {
	private float rate;
	private long lastTime;
	private int periods;
	public long time;
	public float delta;

	// Events per second, e.g. an image's WANTFPS; the running timer is not restarted.
	public final void setInterval(float rate) {
		this.rate = rate;
	}

	// True once a period has passed since the last firing; the first call only primes the timer.
	public final boolean tick(long ms) {
		if (rate <= 0.0F)
			return false;
		// A clock that went backwards restarts the period from ms rather than firing.
		if (lastTime == 0 || ms < lastTime) {
			lastTime = ms;
			return false;
		}
		float period = 1000.0F / rate;
		if (ms - lastTime < period)
			return false;
		// Example: rate 20 gives 50 ms periods; 130 ms elapsed gives periods 2, and lastTime moves
		// on 100 ms, keeping the 30 ms remainder.
		periods = (int) ((ms - lastTime) / period);
		lastTime += (long) (periods * period);
		return true;
	}

	// Whole periods covered by the last firing.
	public final int interval() {
		return periods;
	}

	public final void update(long ms, float delta) {
		this.time = ms;
		this.delta = delta;
	}

	public final void reset() {
		lastTime = 0;
		periods = 0;
	}

	public final void clear() {
		rate = 0.0F;
		reset();
	}
}
