package com.vp.vslot1.spin;

import com.vp.engine.graphics.Vector3;
import com.vp.ui.PhysicsWorld;
import com.vp.vslot1.GD;
import com.vp.vslot1.sprite.SpriteState;

/**
 * Sprite that slides position toward position2, then steps scale toward target, and fades
 * alpha toward targetScale.
 */
public class MoveAnimation extends SpriteState {
	GD context;
	public Vector3 position2;
	public Vector3 origin;
	public Vector3 target;
	public Vector3 offset;
	public Vector3 speed;
	public Vector3 accel;
	public float targetScale;
	public boolean moving;
	public float easeIn;
	public float damping;
	public float rate;

	public MoveAnimation(GD context)
	{
		this.context = context;
		this.position2 = new Vector3(0.0F, 0.0F, 0.0F);
		this.origin = new Vector3(0.0F, 0.0F, 0.0F);
		this.target = new Vector3(1.0F, 1.0F, 1.0F);
		this.offset = new Vector3(0.0F, 0.0F, 0.0F);
		this.speed = new Vector3(0.0F, 0.0F, 0.0F);
		this.accel = new Vector3(0.0F, 0.0F, 0.0F);
		this.targetScale = 1.0F;
		this.moving = false;
		this.easeIn = 1.0F;
		this.damping = 1.0F;
		this.rate = 1.0F;
	}


	@Override
    public void reset()
	{
		// Order matters: base vectors are set first because position2, origin and target copy them
		// below.
		this.visible = true;
		this.flipped = true;
		this.animState = -1;
		this.position.set(0.0F, 0.0F, 0.0F);
		this.velocity.set(0.0F, 0.0F, 0.0F);
		this.scale.set(1.0F, 1.0F, 1.0F);
		this.tint.set(1.0F, 1.0F, 1.0F, 1.0F);
		this.alpha = 1.0F;
		this.position2.set(this.position);
		this.origin.set(this.velocity);
		this.target.set(this.scale);
		// Zero here, since position2 was just copied from position; speed therefore normalizes
		// a zero vector.
		this.offset.set(this.position2.x - this.position.x, this.position2.y - this.position.y, this.position2.z - this.position.z);
		this.speed.set(this.offset);
		this.accel.set(this.target.x - this.scale.x, this.target.y - this.scale.y, this.target.z - this.scale.z);
		PhysicsWorld resourceLoader = context.fieldSizes;
		PhysicsWorld.normalize(this.speed);
		this.targetScale = 1.0F;
		this.moving = false;
		this.easeIn = 1.0F;
		this.damping = 1.0F;
		this.rate = 1.0F;
	}


	/**
	 * Only x and y change; z of position2 is kept, so offset.z carries any existing z difference.
	 */
	public final void moveTo(float x, float y)
	{
		this.position2.x = x;
		this.position2.y = y;
		this.offset.set(this.position2.x - this.position.x, this.position2.y - this.position.y, this.position2.z - this.position.z);
		this.speed.set(this.offset);
		PhysicsWorld resourceLoader = context.fieldSizes;
		PhysicsWorld.normalize(this.speed);
		this.moving = true;
	}


	public void update(long time, float delta)
	{
		if (!this.visible)
			return;
		if (this.moving) {
			if (this.position.x != this.position2.x) {
				// Each axis moves by its normalized speed, then clamps so it never overshoots
				// position2 in the direction of travel.
				this.position.x += this.speed.x * delta * this.easeIn;
				if (this.speed.x < 0.0F) {
					if (this.position.x < this.position2.x)
						this.position.x = this.position2.x;
				} else
				if (this.position.x > this.position2.x)
					this.position.x = this.position2.x;
			}
			if (this.position.y != this.position2.y) {
				this.position.y += this.speed.y * delta * this.easeIn;
				if (this.speed.y < 0.0F) {
					if (this.position.y < this.position2.y)
						this.position.y = this.position2.y;
				} else
				if (this.position.y > this.position2.y)
					this.position.y = this.position2.y;
			}
			// Scale steps only after the slide finishes; both x and y move by the same amount,
			// with the sign from accel.x.
			if (this.position.x == this.position2.x && this.position.y == this.position2.y && this.scale.x != this.target.x) {
				if (this.accel.x < 0.0F) {
					this.scale.x += delta * -this.damping;
					this.scale.y += delta * -this.damping;
				} else {
					this.scale.x += delta * this.damping;
					this.scale.y += delta * this.damping;
				}
				if (this.accel.x < 0.0F) {
					if (this.scale.x < this.target.x) {
						this.scale.x = this.target.x;
						this.scale.y = this.target.y;
					}
				} else if (this.scale.x > this.target.x) {
					this.scale.x = this.target.x;
					this.scale.y = this.target.y;
				}
			}
			// moving clears only when both slide and scale have reached their ends.
			if (this.position.x == this.position2.x && this.position.y == this.position2.y && this.scale.x == this.target.x)
				this.moving = false;
		}
		if (this.alpha != this.targetScale)
			if (this.targetScale - this.alpha > 0.0F) {
				this.alpha += delta * this.rate;
				if (this.alpha > this.targetScale)
					this.alpha = this.targetScale;
			} else {
				this.alpha -= delta * this.rate;
				if (this.alpha < this.targetScale)
					this.alpha = this.targetScale;
			}
		// The tint follows alpha, clamped to [0, 1]; e.g. alpha 1.3 gives tint alpha 1.
		this.tint.alpha = this.alpha;
		if (this.tint.alpha > 1.0F)
			this.tint.alpha = 1.0F;
		else
		if (this.tint.alpha < 0.0F)
			this.tint.alpha = 0.0F;
	}


	@Override
	public final void release()
	{
		super.release();
		// Vectors are nulled, so update or moveTo after release throws NullPointerException.
		this.position2 = null;
		this.origin = null;
		this.target = null;
		this.offset = null;
		this.speed = null;
		this.accel = null;
	}
}
