package com.vp.vslot1.spin;

import android.util.FloatMath;

import com.vp.engine.graphics.Vector3;
import com.vp.vslot1.GD;

public final class ReelPhysics {
	public Vector3 position;
	public Vector3 velocity;
	Vector3 gravity;
	Vector3 push;
	Vector3 acceleration;
	Vector3 momentum;
	Vector3 delta;
	Vector3 friction2;
	int flags;
	float damping;
	float elapsed;
	int frames;
	boolean stopped;
	int bounceCount;
	public Vector3 offsetVector;
	public float scale;
	public float stopOffset;
	public float spinSpeed;
	public float friction;
	public float bounce;
	public float restitution;
	public float drag;
	int speedLimit = 100;

	int[] stopTable = null;
	int stopCount = 0;
	GD context;


	public ReelPhysics(GD context)
	{
		this.context = context;
		this.position = new Vector3(0.0F, 0.0F, 0.0F);
		this.velocity = new Vector3(0.0F, 0.0F, 0.0F);
		this.gravity = new Vector3(0.0F, 0.0F, 0.0F);
		this.push = new Vector3(0.0F, 0.0F, 0.0F);
		this.acceleration = new Vector3(0.0F, 0.0F, 0.0F);
		this.momentum = new Vector3(0.0F, 0.0F, 0.0F);
		this.delta = new Vector3(0.0F, 0.0F, 0.0F);
		this.friction2 = new Vector3(0.0F, 0.0F, 0.0F);
		this.offsetVector = new Vector3(0.0F, 0.0F, 0.0F);
	}


	// Scales rate by (1 - loss) and then advances target by rate over the step.
	private static void applyDamping(Vector3 target, Vector3 rate, Vector3 loss, float step) {
    	rate.x *= 1.0F - loss.x;
    	rate.y *= 1.0F - loss.y;
    	rate.z *= 1.0F - loss.z;
    	target.x += rate.x * step;
    	target.y += rate.y * step;
    	target.z += rate.z * step;
    }

	// Linearly interpolates the stop table (15 units per entry) at the given x.
	private float heightAt(float x)
	{
		float distance = 800.0F - (400.0F + x);
		int index = (int) (distance / 15.0F);
		// Remainder uses the truncated distance, so fractional parts of x are dropped from the
		// blend.
		float remainder = (int) distance % 15;
		float height;
		// Outside the table, or with no table, height is 0.
		if (index >= 0 && index < stopCount - 1)
		{
			float weighted = Math.abs(15.0F - remainder) / 15.0F * stopTable[index];
			index++;
			height = 480.0F - (remainder / 15.0F * stopTable[index] + weighted + 240.0F);
		}
		else
			height = 0.0F;
		return height;
	}


	/**
	 * Nulls every vector; reset or step afterwards throws NullPointerException.
	 */
	public final void clear()
	{
		this.stopTable = null;
		this.position = null;
		this.velocity = null;
		this.gravity = null;
		this.push = null;
		this.acceleration = null;
		this.momentum = null;
		this.delta = null;
		this.friction2 = null;
		this.offsetVector = null;
	}


	public final void setAcceleration(float x)
	{
		this.acceleration.set(x, 0.0F, 0.0F);
	}


	/**
	 * velocity holds the current point and position the previous one; getDisplacement is their x
	 * difference.
	 */
	public final void setPosition(float x, float y)
	{
		this.velocity.set(x, y, 0.0F);
		this.position.set(this.velocity);
	}


	public final void setFrames(int frames)
	{
		this.frames = frames;
	}


	public final void reset()
	{
		this.position.set(0.0F, 0.0F, 0.0F);
		this.velocity.set(0.0F, 0.0F, 0.0F);
		this.damping = 0.0F;
		this.gravity.set(0.0F, 0.0F, 0.0F);
		this.push.set(0.0F, 0.0F, 0.0F);
		this.acceleration.set(0.0F, 0.0F, 0.0F);
		this.elapsed = 0.0F;
		this.momentum.set(0.0F, 0.0F, 0.0F);
		this.delta.set(0.0F, 0.0F, 0.0F);
		this.friction2.set(0.0F, 0.0F, 0.0F);
		this.frames = 0;
		this.stopped = false;
		this.bounceCount = 0;
		this.offsetVector.set(0.0F, 0.0F, 0.0F);
		this.scale = 1.0F;
		this.stopOffset = 0.0F;
		this.spinSpeed = 0.0F;
		this.friction = 0.0F;
		this.bounce = 0.0F;
		this.restitution = 0.0F;
		this.drag = 0.0F;
		this.flags = 0;
		this.stopCount = 0;
	}


	public final void setDamping(float damping)
	{
		this.damping = damping;
	}


	public final void setVelocity(float x, float y)
	{
		this.momentum.set(x, y, 0.0F);
	}


	public final void clearFlags()
	{
		this.flags = 0;
	}


	/**
	 * Advances one frame; all motion is skipped once frames reaches 0, and frames is clamped at 0.
	 */
	public final void step(float time)
	{
		if (frames > 0)
		{
			this.push.x = momentum.x * -acceleration.x;
			this.push.y = momentum.y * -acceleration.y;
			this.push.z = momentum.z * -acceleration.z;
		}
		elapsed = time;
		// The factor 1 leaves elapsed unchanged.
		float stepTime = 1 * elapsed;
		if (frames > 0)
		{
			this.position.set(this.velocity);
			// Dividing by damping makes damping act as a mass; zero damping, as after reset, gives
			// infinite or NaN delta.
			this.delta.x = (this.gravity.x + this.push.x) / this.damping;
			this.delta.y = (this.gravity.y + this.push.y) / this.damping;
			this.delta.z = (this.gravity.z + this.push.z) / this.damping;
			this.momentum.x += this.delta.x * stepTime;
			this.momentum.y += this.delta.y * stepTime;
			this.momentum.z += this.delta.z * stepTime;
			this.velocity.x += this.momentum.x * stepTime;
			this.velocity.y += this.momentum.y * stepTime;
			this.velocity.z += this.momentum.z * stepTime;
			// Slowly decays the spin offset each active frame.
			this.offsetVector.x = this.offsetVector.x * 0.999998F;
			this.offsetVector.y = this.offsetVector.y * 0.999998F;
			this.offsetVector.z = this.offsetVector.z * 0.999998F;
		}
		// Flag 8 restarts from the previous point, replacing this frame's integration with a
		// damped step.
		if ((flags & 8) != 0 && frames > 0)
		{
			float dampedStep = 1 * elapsed;
			this.velocity.set(this.position);
			applyDamping(this.velocity, this.momentum, this.friction2, dampedStep);
		}
		if (((flags & 0x20) != 0 || (flags & 0x40) != 0) && frames > 0)
		{
			float dampedStep = 1 * elapsed;
			applyDamping(this.velocity, this.momentum, this.friction2, dampedStep);
		}
		// Flags 2 and 4 only read values and have no effect.
		if (((flags & 1) != 0 || (flags & 2) != 0 || (flags & 4) != 0) && frames > 0)
		{
			float boundsStep = elapsed;
			if ((flags & 1) != 0)
			{
				float currentX = velocity.x;
				float momentumX = this.momentum.x;
				float frictionX = this.friction2.x;
				float lowerX = spinSpeed;
				float upperX = stopOffset;
				boolean outside = currentX <= lowerX || currentX >= upperX;
				if (outside)
				{
					if (velocity.x <= spinSpeed)
					{
						// Moves offsetVector.z halfway toward minus the distance travelled at the
						// lower bound, and halfway toward plus it at the upper bound.
						float correction = (offsetVector.z + (0 + (Math.abs(1 * this.momentum.x) * elapsed)) * 1) / 2;
						offsetVector.z -= correction;
					} else
					if (velocity.x >= stopOffset)
					{
						float correction = (offsetVector.z - (0 + (Math.abs(1 * this.momentum.x) * elapsed)) * 1) / 2;
						offsetVector.z -= correction;
					}
				}
			}
			if ((flags & 2) != 0)
			{
				float currentY = this.velocity.y;
				float momentumY = this.momentum.y;
				float frictionY = this.friction2.y;
				float lowerY = bounce;
				float upperY = friction;
			}
			if ((flags & 4) != 0)
			{
				float currentZ = this.velocity.z;
				float momentumZ = this.momentum.z;
				float frictionZ = this.friction2.z;
				float lowerZ = drag;
				float upperZ = restitution;
			}
		}
		if ((flags & 0x10) != 0 && frames > 0)
		{
			float collisionStep = 1 * elapsed;
			// Collision is tested when the point is at or below the table height.
			if (heightAt(velocity.x) >= velocity.y)
			{
				float previousX = this.velocity.x - this.momentum.x * collisionStep;
				float previousY = this.velocity.y - this.momentum.y * collisionStep;
				float slopeDown = heightAt(this.velocity.x) - heightAt(this.velocity.x + 5);
				float slopeUp = heightAt(this.velocity.x + 5) - heightAt(this.velocity.x);
				// Length of the slope segment over a 5-unit run; 25 is 5 squared, so length is
				// never 0 and the first branch is not reached.
				float length = FloatMath.sqrt(25 + slopeDown * slopeDown);
				if (length == 0)
				{
					this.velocity.x = previousX;
					this.velocity.y = previousY;
				} else
				{
					float normalX = -slopeUp / length;
					float normalY = 5 / length;
					// Friction of exactly 1 on either axis stops the point at its previous
					// position instead of reflecting it.
					if (this.friction2.x != 1 && this.friction2.y != 1)
					{
						float normalSpeed = -(
						 (slopeDown / length * (1 - this.friction2.x)) * this.momentum.x + ((1 - this.friction2.y) * normalY) * this.momentum.y);
						float tangentSpeed = slopeUp / length * this.momentum.y + this.momentum.x * normalY;
						float previousGap = Math.abs(previousY - heightAt(previousX));
						float currentGap = Math.abs(this.velocity.y - heightAt(this.velocity.x));
						if (previousGap + currentGap != 0)
						{
							// Splits the step at the estimated contact point in proportion to the
							// two gaps, e.g. gaps 3 and 1 give 3/4 of the step before the hit.
							float beforeHit = collisionStep * previousGap / (previousGap + currentGap);
							float afterHit = collisionStep * currentGap / (previousGap + currentGap);
							this.velocity.x = previousX + this.momentum.x * beforeHit;
							this.velocity.y = previousY + this.momentum.y * beforeHit;
							// Rotates the tangent and normal components back into x and y after
							// the hit.
							this.momentum.x = tangentSpeed * normalY + normalSpeed * normalX;
							this.momentum.y = -tangentSpeed * normalX + normalSpeed * normalY;
							this.velocity.x += this.momentum.x * afterHit;
							this.velocity.y += afterHit * this.momentum.y;
							if (this.momentum.x < 0) {
                              this.offsetVector.z = (0 + (Math.abs(1 * this.momentum.x) * elapsed)) * 1;
                            }
							else
							if (this.momentum.x > 0) {
                                this.offsetVector.z = -1 * (0 + (Math.abs(1 * this.momentum.x) * elapsed));
                            }
							else
                            {
                                this.offsetVector.z = 0;
                            }
						}
					}
					else
					{
						this.velocity.x = previousX;
						this.velocity.y = previousY;
					}
				}
			}
		}
		this.frames--;
		if (this.frames <= 0)
        {
            this.frames = 0;
        }
	}


	public final void setOffset(float x, float y)
	{
		this.gravity.set(x, y, 0.0F);
	}


	public final void resetFriction()
	{
		this.friction2.set(0.0F, 0.0F, 0.0F);
	}


	public final float getDisplacement()
	{
		return this.velocity.x - this.position.x;
	}

}
