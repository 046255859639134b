package com.vp.vslot1.spin;

import com.vp.engine.graphics.Vector3;
import com.vp.ui.PhysicsWorld;
import com.vp.vslot1.GD;
import com.vp.vslot1.sprite.SpriteState;

/**
 * Sprite that slides position toward targetPosition, then steps scale toward targetScale, and
 * fades alpha toward targetAlpha.
 */
public class MoveAnimation extends SpriteState {
	GD context;
	public Vector3 targetPosition;
	public Vector3 origin;
	public Vector3 targetScale;
	public Vector3 travel;
	public Vector3 direction;
	public Vector3 scaleChange;
	public float targetAlpha;
	public boolean moving;
	public float moveSpeed;
	public float scaleSpeed;
	public float fadeSpeed;

	public MoveAnimation(GD context)
	{
		this.context = context;
		this.targetPosition = new Vector3(0.0F, 0.0F, 0.0F);
		this.origin = new Vector3(0.0F, 0.0F, 0.0F);
		this.targetScale = new Vector3(1.0F, 1.0F, 1.0F);
		this.travel = new Vector3(0.0F, 0.0F, 0.0F);
		this.direction = new Vector3(0.0F, 0.0F, 0.0F);
		this.scaleChange = new Vector3(0.0F, 0.0F, 0.0F);
		this.targetAlpha = 1.0F;
		this.moving = false;
		this.moveSpeed = 1.0F;
		this.scaleSpeed = 1.0F;
		this.fadeSpeed = 1.0F;
	}


	@Override
    public void reset()
	{
		// Order matters: base vectors are set first because targetPosition, origin and
		// targetScale copy them below.
		this.visible = true;
		this.inView = true;
		this.imageId = -1;
		this.position.set(0.0F, 0.0F, 0.0F);
		this.velocity.set(0.0F, 0.0F, 0.0F);
		this.scale.set(1.0F, 1.0F, 1.0F);
		this.tint.set(1.0F, 1.0F, 1.0F, 1.0F);
		this.alpha = 1.0F;
		this.targetPosition.set(this.position);
		this.origin.set(this.velocity);
		this.targetScale.set(this.scale);
		// Zero here, since targetPosition was just copied from position; direction therefore
		// normalizes a zero vector.
		this.travel.set(this.targetPosition.x - this.position.x, this.targetPosition.y - this.position.y, this.targetPosition.z - this.position.z);
		this.direction.set(this.travel);
		this.scaleChange.set(this.targetScale.x - this.scale.x, this.targetScale.y - this.scale.y, this.targetScale.z - this.scale.z);
		PhysicsWorld.normalize(this.direction);
		this.targetAlpha = 1.0F;
		this.moving = false;
		this.moveSpeed = 1.0F;
		this.scaleSpeed = 1.0F;
		this.fadeSpeed = 1.0F;
	}


	/**
	 * Only x and y change; z of targetPosition is kept, so travel.z carries any existing z
	 * difference.
	 */
	public final void moveTo(float x, float y)
	{
		this.targetPosition.x = x;
		this.targetPosition.y = y;
		this.travel.set(this.targetPosition.x - this.position.x, this.targetPosition.y - this.position.y, this.targetPosition.z - this.position.z);
		this.direction.set(this.travel);
		PhysicsWorld.normalize(this.direction);
		this.moving = true;
	}


	public void update(long time, float delta)
	{
		if (!this.visible)
			return;
		if (this.moving) {
			if (this.position.x != this.targetPosition.x) {
				// Each axis moves along its normalized direction, then clamps so it never overshoots
				// targetPosition in the direction of travel.
				this.position.x += this.direction.x * delta * this.moveSpeed;
				if (this.direction.x < 0.0F) {
					if (this.position.x < this.targetPosition.x)
						this.position.x = this.targetPosition.x;
				} else
				if (this.position.x > this.targetPosition.x)
					this.position.x = this.targetPosition.x;
			}
			if (this.position.y != this.targetPosition.y) {
				this.position.y += this.direction.y * delta * this.moveSpeed;
				if (this.direction.y < 0.0F) {
					if (this.position.y < this.targetPosition.y)
						this.position.y = this.targetPosition.y;
				} else
				if (this.position.y > this.targetPosition.y)
					this.position.y = this.targetPosition.y;
			}
			// Scale steps only after the slide finishes; both x and y move by the same amount,
			// with the sign from scaleChange.x.
			if (this.position.x == this.targetPosition.x && this.position.y == this.targetPosition.y && this.scale.x != this.targetScale.x) {
				if (this.scaleChange.x < 0.0F) {
					this.scale.x += delta * -this.scaleSpeed;
					this.scale.y += delta * -this.scaleSpeed;
				} else {
					this.scale.x += delta * this.scaleSpeed;
					this.scale.y += delta * this.scaleSpeed;
				}
				if (this.scaleChange.x < 0.0F) {
					if (this.scale.x < this.targetScale.x) {
						this.scale.x = this.targetScale.x;
						this.scale.y = this.targetScale.y;
					}
				} else if (this.scale.x > this.targetScale.x) {
					this.scale.x = this.targetScale.x;
					this.scale.y = this.targetScale.y;
				}
			}
			// moving clears only when both slide and scale have reached their ends.
			if (this.position.x == this.targetPosition.x && this.position.y == this.targetPosition.y && this.scale.x == this.targetScale.x)
				this.moving = false;
		}
		if (this.alpha != this.targetAlpha)
			if (this.targetAlpha - this.alpha > 0.0F) {
				this.alpha += delta * this.fadeSpeed;
				if (this.alpha > this.targetAlpha)
					this.alpha = this.targetAlpha;
			} else {
				this.alpha -= delta * this.fadeSpeed;
				if (this.alpha < this.targetAlpha)
					this.alpha = this.targetAlpha;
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
		this.targetPosition = null;
		this.origin = null;
		this.targetScale = null;
		this.travel = null;
		this.direction = null;
		this.scaleChange = null;
	}
}
