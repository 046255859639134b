package com.vp.vslot1.game;

import com.vp.engine.graphics.Sprite;
import com.vp.ui.BoundedQueue;
import com.vp.vslot1.GD;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.spin.ReelController;

import javax.microedition.khronos.opengles.GL11;

public final class GoldCoinParticles {
	GD game;

	public final int capacity;
	public BoundedQueue particles;

	public GoldCoinParticles(GD env) {
		this.capacity = 200;
		this.particles = null;

		this.game = env;
		return;
	}

	public final void initPool() {
		ReelController smokeparticle;

		if (this.particles == null) {
			this.particles = new BoundedQueue(this.game, capacity);
		}

		this.particles.clear();

		while (this.particles.size() < this.capacity) {
			smokeparticle = new ReelController(this.game);

			smokeparticle.running = false;

			smokeparticle.state = ImageId.IMG_PARTICLE_GOLD_COIN.getIndex();

			smokeparticle.offset.set(1.0f, 1.0f, 1.0f);

			smokeparticle.timer.setInterval(15.f);

			smokeparticle.reelIndex = 0;
			smokeparticle.stopIndex = 1;
			smokeparticle.symbolCount = 0;
			smokeparticle.maxTicks = Integer.MAX_VALUE;

			smokeparticle.physics.reset();
			smokeparticle.physics.setPosition(0, 0);
			smokeparticle.physics.clearFlags();
			smokeparticle.physics.resetFriction();
			smokeparticle.physics.setFrames(Integer.MAX_VALUE);
			smokeparticle.physics.setVelocity(0, 0);
			smokeparticle.physics.setForce(100.0f, -100.0f);
			smokeparticle.physics.setDrag(0.0f);
			smokeparticle.physics.setMass(1.0f);

			smokeparticle.physics.rotationSpeed = 0.0f;

			this.particles.enqueue(smokeparticle);
		}

		return;

	}

	public final void update(long ticks, float delta) {
		ReelController smokeparticle;
		int i;
		Sprite sp;
		float w, h;

		for (i = 0; i < this.particles.size(); i++) {
			smokeparticle = (ReelController) this.particles.get(i);
			if (smokeparticle.running) {

				smokeparticle.physics.step(delta);

				if (smokeparticle.timer.tick(ticks)) {
					if (smokeparticle.symbolCount < smokeparticle.maxTicks) {

						smokeparticle.reelIndex += smokeparticle.timer
								.interval();

						if (smokeparticle.reelIndex > smokeparticle.stopIndex - 1) {
							smokeparticle.reelIndex %= smokeparticle.stopIndex;
							smokeparticle.symbolCount++;

							if (smokeparticle.symbolCount >= smokeparticle.maxTicks) {
								smokeparticle.reelIndex = smokeparticle.stopIndex - 1;
							}
						}
					}

				}

				int offset = smokeparticle.reelIndex;
			}

			if (smokeparticle.running) {

				smokeparticle.physics.rotation.z += smokeparticle.physics.rotationSpeed
						* delta;

				if (smokeparticle.physics.rotation.z > 360.0f) {
					smokeparticle.physics.rotation.z -= 360.0f;
				} else if (smokeparticle.physics.rotation.z < -360.0f) {
					smokeparticle.physics.rotation.z += 360.0f;
				}

				smokeparticle.offset.x += 0.75f * delta;
				smokeparticle.offset.y += 0.75f * delta;

				if (smokeparticle.offset.x > 1.0f) {
					smokeparticle.offset.x = 1.0f;
				}

				if (smokeparticle.offset.y > 1.0f) {
					smokeparticle.offset.y = 1.0f;
				}

				sp = this.game.screen.sprites[smokeparticle.state];

				w = sp.getWidth();
				h = sp.getHeight();

				// deactivate coins that have left the screen
				if (smokeparticle.physics.position.x < -(400.0f + w / 2.0f)) {
					smokeparticle.running = false;
				} else if (smokeparticle.physics.position.x > w / 2.0f
						+ 400.0f) {
					smokeparticle.running = false;
				} else if (smokeparticle.physics.position.y < -(h / 2.0f + 240.0f)) {
					smokeparticle.running = false;
				}
			}
		}

		return;
	}

	public final void render(GL11 env) {
		int i;
		ReelController smokeparticle;
		Sprite sp;

		for (i = 0; i < this.particles.size(); i++) {
			smokeparticle = (ReelController) this.particles.get(i);
			if (smokeparticle.running && (smokeparticle.state >= 0)) {
				sp = this.game.screen.sprites[smokeparticle.state];

				if (sp != null) {
					sp.setScale(smokeparticle.offset);
					sp.setRotation(smokeparticle.physics.rotation);
					sp.setOffset(smokeparticle.physics.position);
					sp.currentFrame = smokeparticle.reelIndex;

					sp.draw(env);
				}
			}
		}

		return;
	}

	public final boolean spawn(float x, float y, int count) {

		boolean b = true;
		ReelController smokeparticle;

		int res;

		res = 0;

		for (int i = 0; i < this.particles.size(); i++) {
			smokeparticle = (ReelController) this.particles.get(i);
			if (smokeparticle != null && !smokeparticle.running) {

				if (res >= count) {
					b = true;
					break;
				}

				smokeparticle.running = true;

				smokeparticle.state = ImageId.IMG_PARTICLE_GOLD_COIN.getIndex();

				Math.random();
				smokeparticle.offset.set(0.1f, 0.1f, 1.f);
				int frameTotal = game.screen.sprites[smokeparticle.state]
						.getFrameCount();
				smokeparticle.timer.setInterval(15.0f);

				smokeparticle.reelIndex = (int) (Math.random() * frameTotal);
				smokeparticle.stopIndex = frameTotal;

				smokeparticle.symbolCount = 0;
				smokeparticle.maxTicks = Integer.MAX_VALUE;

				smokeparticle.physics.reset();

				smokeparticle.physics.setPosition(x, y);
				smokeparticle.physics.clearFlags();
				smokeparticle.physics.resetFriction();
				smokeparticle.physics.setFrames(Integer.MAX_VALUE);
				smokeparticle.physics.setVelocity(
						(float) (Math.random() * 800.0) - 400.f,
						300.f + (float) (Math.random() * 500.0));
				smokeparticle.physics.setForce(0, -1500.0f);
				smokeparticle.physics.setDrag(0.0f);
				smokeparticle.physics.setMass(1.0f);

				if ((int) (Math.random() * 2.0) == 0) {
					smokeparticle.physics.rotationSpeed = 100.0f;
				} else {
					smokeparticle.physics.rotationSpeed = -100.0f;
				}

				res++;
			}
		}

		return b;
	}
}
