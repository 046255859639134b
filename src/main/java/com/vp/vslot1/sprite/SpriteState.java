/*
 * A mutable per-sprite record of animation frame, visibility, ordering, offsets and transform
 * values. reset() restores the defaults so a record can be reused, while release() drops its
 * bounds, vector and color objects. reset() dereferences those objects, so it must not run after
 * release() without new objects being assigned.
 */
package com.vp.vslot1.sprite;

import com.vp.engine.graphics.Color;
import com.vp.engine.graphics.Vector3;
import com.vp.ui.Bounds;

public class SpriteState
{
	public float alpha;
	
	public int frameIndex;
	public int frameCount;
	public int spriteId;
	
	public boolean visible;
	public boolean inView;
	
	public int imageId;
	public int animTimer;
	
	public int depth;
	public int zOrder;
	public int offsetX;
	public int offsetY;
	
	/**
	 * Cleared in place by reset() rather than replaced, so any holder of this reference sees the
	 * cleared bounds.
	 */
	public Bounds frameTimer = new Bounds();

	public Vector3 scale = new Vector3();
	
	public Vector3 velocity = new Vector3();
	
	public Vector3 position = new Vector3();
	
	public Color tint = new Color();
	
	public void reset()
	{
		this.frameIndex = 0;
		this.frameCount = 0;
		this.spriteId = 0;
		
		this.visible = false;
		this.inView = false;
		
		this.imageId = 0;
		this.animTimer = 0;
		
		this.frameTimer.clear();
		this.depth = 0;
		this.zOrder = 0;
		this.offsetX = 0;
		// Unlike offsetX and the other counters, offsetY resets to Integer.MAX_VALUE rather than
		// 0.
		this.offsetY = 0x7FFFFFFF;
		
		// scale resets to (1,1,1) while position resets to zero; the scalar alpha resets to
		// 1.
		this.scale.set(1.0f, 1.0f, 1.0f);
		this.velocity.set(0.0f, 0.0f, 0.0f);
		this.position.set(0.0f, 0.0f, 0.0f);
		// Tint resets to opaque white, which is separate from the scalar alpha below.
		this.tint.set(1.0f, 1.0f, 1.0f, 1.0f);
		
		this.alpha = 1.0f;
		
		return;
	}
	
	/**
	 * The null checks let release() be called more than once; afterwards reset() would throw a
	 * NullPointerException at frameTimer.clear().
	 */
	public void release()
	{
		if (this.frameTimer != null)
		{
			this.frameTimer = null;
		}
		
		if (this.scale != null)
		{
			this.scale = null;
		}
		
		if (this.velocity != null)
		{
			this.velocity = null;
		}
		
		if (this.position != null)
		{
			this.position = null;
		}
		
		if (this.tint != null)
		{
			this.tint = null;
		}
		
		return;
	}
}
