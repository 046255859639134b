/*
 * Integrates a point body from force, drag and mass, then applies effects chosen by bit flags:
 * rollback with damping (8), extra damping (0x20 or 0x40), bound-driven spin on rotation.z (1) and
 * bounces off a curve from heightTable (0x10). step does this only while frames is above zero, and
 * it counts frames down. reset zeroes the state for reuse, while clear nulls the vectors for good.
 */
package com.vp.vslot1.spin;

import android.util.FloatMath;

import com.vp.engine.graphics.Vector3;
import com.vp.vslot1.GD;

public final class ReelPhysics {
	public Vector3 previousPosition;
	public Vector3 position;
	Vector3 force;
	Vector3 dragForce;
	Vector3 drag;
	Vector3 velocity;
	Vector3 acceleration;
	Vector3 friction;
	int flags;
	float mass;
	float elapsed;
	int frames;
	boolean stopped;
	int bounceCount;
	public Vector3 rotation;
	public float rotationSpeed;
	public float maxX;
	public float minX;
	public float maxY;
	public float minY;
	public float maxZ;
	public float minZ;
	int speedLimit = 100;

	/**
	 * heightAt reads entries index and index + 1, so only the first heightCount entries are used;
	 * with heightCount 0, as after reset, every lookup gives 0.
	 */
	int[] heightTable = null;
	int heightCount = 0;
	GD context;


	public ReelPhysics(GD context)
	{
		this.context = context;
		this.previousPosition = new Vector3(0.0F, 0.0F, 0.0F);
		this.position = new Vector3(0.0F, 0.0F, 0.0F);
		this.force = new Vector3(0.0F, 0.0F, 0.0F);
		this.dragForce = new Vector3(0.0F, 0.0F, 0.0F);
		this.drag = new Vector3(0.0F, 0.0F, 0.0F);
		this.velocity = new Vector3(0.0F, 0.0F, 0.0F);
		this.acceleration = new Vector3(0.0F, 0.0F, 0.0F);
		this.friction = new Vector3(0.0F, 0.0F, 0.0F);
		this.rotation = new Vector3(0.0F, 0.0F, 0.0F);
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

	// Linearly interpolates the height table (15 units per entry) at the given x.
	private float heightAt(float x)
	{
		// distance is 400 - x, so x = 0 gives distance 400, index 26 and remainder 10, and the
		// height is 240 minus one third of entry 26 plus two thirds of entry 27.
		float distance = 800.0F - (400.0F + x);
		int index = (int) (distance / 15.0F);
		float remainder = (int) distance % 15;
		float height;
		if (index >= 0 && index < heightCount - 1)
		{
			float weighted = Math.abs(15.0F - remainder) / 15.0F * heightTable[index];
			index++;
			height = 480.0F - (remainder / 15.0F * heightTable[index] + weighted + 240.0F);
		}
		else
			height = 0.0F;
		return height;
	}


	public final void clear()
	{
		this.heightTable = null;
		this.previousPosition = null;
		this.position = null;
		this.force = null;
		this.dragForce = null;
		this.drag = null;
		this.velocity = null;
		this.acceleration = null;
		this.friction = null;
		this.rotation = null;
	}


	/**
	 * Only x gets drag, so dragForce opposes only horizontal motion.
	 */
	public final void setDrag(float x)
	{
		this.drag.set(x, 0.0F, 0.0F);
	}


	/**
	 * position holds the current point and previousPosition the previous one; getDisplacement is
	 * their x difference.
	 */
	public final void setPosition(float x, float y)
	{
		this.position.set(x, y, 0.0F);
		this.previousPosition.set(this.position);
	}


	public final void setFrames(int frames)
	{
		this.frames = frames;
	}


	public final void reset()
	{
		this.previousPosition.set(0.0F, 0.0F, 0.0F);
		this.position.set(0.0F, 0.0F, 0.0F);
		this.mass = 0.0F;
		this.force.set(0.0F, 0.0F, 0.0F);
		this.dragForce.set(0.0F, 0.0F, 0.0F);
		this.drag.set(0.0F, 0.0F, 0.0F);
		this.elapsed = 0.0F;
		this.velocity.set(0.0F, 0.0F, 0.0F);
		this.acceleration.set(0.0F, 0.0F, 0.0F);
		this.friction.set(0.0F, 0.0F, 0.0F);
		this.frames = 0;
		this.stopped = false;
		this.bounceCount = 0;
		this.rotation.set(0.0F, 0.0F, 0.0F);
		this.rotationSpeed = 1.0F;
		this.maxX = 0.0F;
		this.minX = 0.0F;
		this.maxY = 0.0F;
		this.minY = 0.0F;
		this.maxZ = 0.0F;
		this.minZ = 0.0F;
		this.flags = 0;
		this.heightCount = 0;
	}


	/**
	 * The value becomes the divisor of force plus drag in step.
	 */
	public final void setMass(float damping)
	{
		this.mass = damping;
	}


	public final void setVelocity(float x, float y)
	{
		this.velocity.set(x, y, 0.0F);
	}


	public final void clearFlags()
	{
		this.flags = 0;
	}


	/**
	 * Velocity updates before position, so the new speed moves the point: mass 2, force.x 4, zero
	 * drag and velocity, and time 0.5 give velocity 1 and a move of 0.5.
	 */
	public final void step(float time)
	{
		if (frames > 0)
		{
			this.dragForce.x = velocity.x * -drag.x;
			this.dragForce.y = velocity.y * -drag.y;
			this.dragForce.z = velocity.z * -drag.z;
		}
		elapsed = time;
		if (frames > 0)
		{
			// Saved before integrating; flag 8 rolls back to it and getDisplacement measures from
			// it.
			this.previousPosition.set(this.position);
			// Zero mass, as after reset, gives an infinite or NaN acceleration.
			this.acceleration.x = (this.force.x + this.dragForce.x) / this.mass;
			this.acceleration.y = (this.force.y + this.dragForce.y) / this.mass;
			this.acceleration.z = (this.force.z + this.dragForce.z) / this.mass;
			this.velocity.x += this.acceleration.x * elapsed;
			this.velocity.y += this.acceleration.y * elapsed;
			this.velocity.z += this.acceleration.z * elapsed;
			this.position.x += this.velocity.x * elapsed;
			this.position.y += this.velocity.y * elapsed;
			this.position.z += this.velocity.z * elapsed;
			// Slowly decays the rotation each active frame.
			this.rotation.x = this.rotation.x * 0.999998F;
			this.rotation.y = this.rotation.y * 0.999998F;
			this.rotation.z = this.rotation.z * 0.999998F;
		}
		if ((flags & 8) != 0 && frames > 0)
		{
			// The integrated move is discarded but the new velocity is kept and then damped:
			// friction.x 0.1, velocity.x 10 and elapsed 0.5 leave velocity 9 and x at the previous
			// x plus 4.5.
			this.position.set(this.previousPosition);
			applyDamping(this.position, this.velocity, this.friction, elapsed);
		}
		if (((flags & 0x20) != 0 || (flags & 0x40) != 0) && frames > 0)
		{
			applyDamping(this.position, this.velocity, this.friction, elapsed);
		}
		// Flags 2 and 4 have no effect of their own.
		if (((flags & 1) != 0 || (flags & 2) != 0 || (flags & 4) != 0) && frames > 0)
		{
			if ((flags & 1) != 0)
			{
				if (position.x <= minX || position.x >= maxX)
				{
					if (position.x <= minX)
					{
						// Moves rotation.z halfway toward minus the distance travelled at the
						// lower bound, and halfway toward plus it at the upper bound.
						float correction = (rotation.z + Math.abs(this.velocity.x) * elapsed) / 2;
						rotation.z -= correction;
					} else
					if (position.x >= maxX)
					{
						// With rotation.z 4 and a travelled distance of 2, the correction is 1,
						// leaving 3, which is halfway to +2.
						float correction = (rotation.z - Math.abs(this.velocity.x) * elapsed) / 2;
						rotation.z -= correction;
					}
				}
			}
		}
		if ((flags & 0x10) != 0 && frames > 0)
		{
			// A hit is any point at or below the curve, including points where heightAt falls back
			// to 0.
			if (heightAt(position.x) >= position.y)
			{
				float previousX = this.position.x - this.velocity.x * elapsed;
				float previousY = this.position.y - this.velocity.y * elapsed;
				float slopeDown = heightAt(this.position.x) - heightAt(this.position.x + 5);
				float slopeUp = heightAt(this.position.x + 5) - heightAt(this.position.x);
				// (normalX, normalY) is the unit vector of (slopeDown, 5); on flat ground
				// slopeDown is 0, length is 5 and the normal is (0, 1).
				float length = FloatMath.sqrt(25 + slopeDown * slopeDown);
				if (length == 0)
				{
					this.position.x = previousX;
					this.position.y = previousY;
				} else
				{
					float normalX = -slopeUp / length;
					float normalY = 5 / length;
					// A friction of exactly 1 on x or y skips the bounce and puts the point back
					// at previousX/Y.
					if (this.friction.x != 1 && this.friction.y != 1)
					{
						// On flat ground tangentSpeed is velocity.x and normalSpeed is -(1 -
						// friction.y) * velocity.y, so the bounce keeps the x speed and reverses
						// the y speed scaled by 1 - friction.y.
						float normalSpeed = -(
						 (slopeDown / length * (1 - this.friction.x)) * this.velocity.x + ((1 - this.friction.y) * normalY) * this.velocity.y);
						float tangentSpeed = slopeUp / length * this.velocity.y + this.velocity.x * normalY;
						float previousGap = Math.abs(previousY - heightAt(previousX));
						float currentGap = Math.abs(this.position.y - heightAt(this.position.x));
						if (previousGap + currentGap != 0)
						{
							// The step is split in proportion to the gaps: gaps 3 and 1 with
							// elapsed 0.4 move 0.3 on the old velocity and 0.1 on the bounced one.
							float beforeHit = elapsed * previousGap / (previousGap + currentGap);
							float afterHit = elapsed * currentGap / (previousGap + currentGap);
							this.position.x = previousX + this.velocity.x * beforeHit;
							this.position.y = previousY + this.velocity.y * beforeHit;
							this.velocity.x = tangentSpeed * normalY + normalSpeed * normalX;
							this.velocity.y = -tangentSpeed * normalX + normalSpeed * normalY;
							this.position.x += this.velocity.x * afterHit;
							this.position.y += afterHit * this.velocity.y;
							// rotation.z is replaced, not decayed, with the sign opposite to the
							// new x velocity.
							if (this.velocity.x < 0) {
                              this.rotation.z = Math.abs(this.velocity.x) * elapsed;
                            }
							else
							if (this.velocity.x > 0) {
                                this.rotation.z = -(Math.abs(this.velocity.x) * elapsed);
                            }
							else
                            {
                                this.rotation.z = 0;
                            }
						}
					}
					else
					{
						this.position.x = previousX;
						this.position.y = previousY;
					}
				}
			}
		}
		// Counts down even when inactive, floored at 0 so frames never goes negative.
		this.frames--;
		if (this.frames <= 0)
        {
            this.frames = 0;
        }
	}


	public final void setForce(float x, float y)
	{
		this.force.set(x, y, 0.0F);
	}


	public final void resetFriction()
	{
		this.friction.set(0.0F, 0.0F, 0.0F);
	}


	/**
	 * Covers every change made during the last active step, including flag effects, because
	 * previousPosition is saved before any of them.
	 */
	public final float getDisplacement()
	{
		return this.position.x - this.previousPosition.x;
	}

}
