package com.vp.ui;

import com.vp.vslot1.GD;
import com.vp.vslot1.spin.ReelPhysics;

/**
 * Counting state of a NumberRenderer: queued amounts are rolled into displayValue.
 */
final class NumberAnimator {
	GD game;
	BoundedQueue queue;
	boolean usePhysics;
	ReelPhysics physics;
	int remaining;
	int direction;
	int displayValue;
	float soundTimer;
	boolean soundEnabled;
	float velocity, acceleration, accumulated;
	float rangeStart, rangeEnd, accelRate, duration;

	NumberAnimator(GD game) {
		this.game = game;
	}

	// Counts the current amount (or the next queued one) at a steady speed over duration seconds;
	// rangeEnd - rangeStart is the percentage of the amount counted in that time.
	final void setup(float rangeStart, float rangeEnd, float accelRate, float duration) {
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
		this.accelRate = accelRate;
		this.duration = duration;
		int amount = remaining;
		// With nothing left of the current amount, the head of the queue sets the speed; it is
		// only read here, not removed.
		if (amount == 0 && queue != null && queue.size() > 0)
			amount = (Integer) queue.get(0);
		// Example: amount 500, range 0 to 100 and duration 2 give 250 per second; a duration of
		// zero or less counts as one second.
		float speed = Math.abs(amount) * (rangeEnd - rangeStart) / 100.0F / (duration > 0.0F ? duration : 1.0F);
		// The 20 per second floor also applies when the amount is zero.
		if (speed < 20.0F)
			speed = 20.0F;
		velocity = speed;
		acceleration = 0.0F;
		if (usePhysics && physics != null) {
			physics.reset();
			physics.setMass(1.0F);
			physics.setFrames(Integer.MAX_VALUE);
			physics.setVelocity(speed, 0.0F);
		}
	}

	final void stop() {
		if (queue != null)
			queue.clear();
		remaining = 0;
		direction = 0;
		accumulated = 0.0F;
	}

	final boolean isCounting() {
		return remaining != 0 || (queue != null && queue.size() > 0);
	}
}
