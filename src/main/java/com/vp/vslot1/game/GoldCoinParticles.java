/*
 * Runs a fixed pool of gold-coin particles, held as ReelController objects in a BoundedQueue.
 * initPool must run first, because the queue is null until it does; it fills the pool with idle
 * coins. spawn marks idle coins running at a point with a random upward launch. update advances
 * each running coin's physics, frame, spin and grow-in scale, and retires coins past the side or
 * bottom limits. render draws the running coins. spawn only reuses coins already in the pool.
 */
package com.vp.vslot1.game;

import com.vp.engine.graphics.Sprite;
import com.vp.ui.BoundedQueue;
import com.vp.vslot1.GD;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.spin.ReelController;

import javax.microedition.khronos.opengles.GL11;

public final class GoldCoinParticles {
	GD game;

	/**
	 * Fixed pool size; initPool fills the queue to exactly this many coins.
	 */
	public final int capacity;
	/**
	 * Null until initPool runs; update, render and spawn use it without a null check.
	 */
	public BoundedQueue particles;

	public GoldCoinParticles(GD env) {
		this.capacity = 200;
		this.particles = null;

		this.game = env;
		return;
	}

	/**
	 * Creates the queue once, then empties it and refills it with fresh idle coins, so a second
	 * call discards every coin, running or not. spawn sets every one of these values again, so
	 * they only describe a coin at rest.
	 */
	public final void initPool() {
		ReelController coin;

		if (this.particles == null) {
			this.particles = new BoundedQueue(this.game, capacity);
		}

		this.particles.clear();

		while (this.particles.size() < this.capacity) {
			coin = new ReelController(this.game);

			coin.running = false;

			coin.imageId = ImageId.IMG_PARTICLE_GOLD_COIN.getIndex();

			coin.scale.set(1.0f, 1.0f, 1.0f);

			coin.frameTimer.setInterval(15.f);

			coin.frame = 0;
			coin.frameCount = 1;
			coin.loops = 0;
			coin.maxLoops = Integer.MAX_VALUE;

			coin.physics.reset();
			coin.physics.setPosition(0, 0);
			coin.physics.clearFlags();
			coin.physics.resetFriction();
			coin.physics.setFrames(Integer.MAX_VALUE);
			coin.physics.setVelocity(0, 0);
			coin.physics.setForce(100.0f, -100.0f);
			coin.physics.setDrag(0.0f);
			coin.physics.setMass(1.0f);

			coin.physics.rotationSpeed = 0.0f;

			this.particles.enqueue(coin);
		}

		return;

	}

	public final void update(long ticks, float delta) {
		ReelController coin;
		int i;
		Sprite sprite;
		float w, h;

		for (i = 0; i < this.particles.size(); i++) {
			coin = (ReelController) this.particles.get(i);
			if (coin.running) {

				coin.physics.step(delta);

				if (coin.frameTimer.tick(ticks)) {
					if (coin.loops < coin.maxLoops) {

						coin.frame += coin.frameTimer
								.interval();

						// Wraps past the last frame and counts a loop: with frameCount 8, a frame
						// of 10 becomes 2 and loops rises by one. Every coin set up here has
						// maxLoops at Integer.MAX_VALUE, so the frames keep cycling.
						if (coin.frame > coin.frameCount - 1) {
							coin.frame %= coin.frameCount;
							coin.loops++;

							if (coin.loops >= coin.maxLoops) {
								coin.frame = coin.frameCount - 1;
							}
						}
					}

				}
			}

			if (coin.running) {

				coin.physics.rotation.z += coin.physics.rotationSpeed
						* delta;

				// Keeps the angle within plus or minus 360: at 359, a step of 2 gives 361, which
				// wraps to 1.
				if (coin.physics.rotation.z > 360.0f) {
					coin.physics.rotation.z -= 360.0f;
				} else if (coin.physics.rotation.z < -360.0f) {
					coin.physics.rotation.z += 360.0f;
				}

				// Grows the coin from spawn's 0.1 scale and holds it at 1.0; at 0.75 per unit of
				// delta, it gets there after 1.2 units.
				coin.scale.x += 0.75f * delta;
				coin.scale.y += 0.75f * delta;

				if (coin.scale.x > 1.0f) {
					coin.scale.x = 1.0f;
				}

				if (coin.scale.y > 1.0f) {
					coin.scale.y = 1.0f;
				}

				// Half the sprite's width or height is added to each limit, so the coin's center
				// must pass the bound by that margin before it is retired. There is no upper
				// limit, so a rising coin stays running until it falls below the lower one.
				sprite = this.game.screen.sprites[coin.imageId];

				w = sprite.getWidth();
				h = sprite.getHeight();

				// deactivate coins that have left the screen
				if (coin.physics.position.x < -(400.0f + w / 2.0f)) {
					coin.running = false;
				} else if (coin.physics.position.x > w / 2.0f
						+ 400.0f) {
					coin.running = false;
				} else if (coin.physics.position.y < -(h / 2.0f + 240.0f)) {
					coin.running = false;
				}
			}
		}

		return;
	}

	/**
	 * Every coin shares the one Sprite of its image, so scale, rotation, offset and frame are
	 * copied from the coin just before each draw. Coins with a negative image id or no loaded
	 * sprite are skipped.
	 */
	public final void render(GL11 gl) {
		int i;
		ReelController coin;
		Sprite sprite;

		for (i = 0; i < this.particles.size(); i++) {
			coin = (ReelController) this.particles.get(i);
			if (coin.running && (coin.imageId >= 0)) {
				sprite = this.game.screen.sprites[coin.imageId];

				if (sprite != null) {
					sprite.setScale(coin.scale);
					sprite.setRotation(coin.physics.rotation);
					sprite.setOffset(coin.physics.position);
					sprite.currentFrame = coin.frame;

					sprite.draw(gl);
				}
			}
		}

		return;
	}

	/**
	 * Starts idle coins in queue order at (x, y) until count of them are running. If fewer are
	 * idle, all of those start; a count of zero or less starts none. Returns true in every case.
	 */
	public final boolean spawn(float x, float y, int count) {

		boolean b = true;
		ReelController coin;

		int spawned;

		spawned = 0;

		for (int i = 0; i < this.particles.size(); i++) {
			coin = (ReelController) this.particles.get(i);
			if (coin != null && !coin.running) {

				// Checked only when an idle coin is reached, so the loop ends at the first idle
				// coin after the quota is met.
				if (spawned >= count) {
					b = true;
					break;
				}

				coin.running = true;

				coin.imageId = ImageId.IMG_PARTICLE_GOLD_COIN.getIndex();

				Math.random();
				coin.scale.set(0.1f, 0.1f, 1.f);
				int frameTotal = game.screen.sprites[coin.imageId]
						.getFrameCount();
				coin.frameTimer.setInterval(15.0f);

				// Random starting frame in 0..frameTotal-1, so the coins of one burst do not
				// animate in step.
				coin.frame = (int) (Math.random() * frameTotal);
				coin.frameCount = frameTotal;

				coin.loops = 0;
				coin.maxLoops = Integer.MAX_VALUE;

				coin.physics.reset();

				coin.physics.setPosition(x, y);
				coin.physics.clearFlags();
				coin.physics.resetFriction();
				coin.physics.setFrames(Integer.MAX_VALUE);
				// Horizontal speed is drawn from -400 up to 400, vertical from 300 up to 800. The
				// constant -1500 force then pulls each coin back down in an arc.
				coin.physics.setVelocity(
						(float) (Math.random() * 800.0) - 400.f,
						300.f + (float) (Math.random() * 500.0));
				coin.physics.setForce(0, -1500.0f);
				coin.physics.setDrag(0.0f);
				coin.physics.setMass(1.0f);

				// Even chance of turning either way, at 100 units of angle per unit of delta.
				if ((int) (Math.random() * 2.0) == 0) {
					coin.physics.rotationSpeed = 100.0f;
				} else {
					coin.physics.rotationSpeed = -100.0f;
				}

				spawned++;
			}
		}

		return b;
	}
}
