/*
 * Pairs a ReelPhysics body with counters for frame-based animation and a loop cap. It only builds
 * and tears down this state; nothing here advances frames or loops.
 */
package com.vp.vslot1.spin;

import com.vp.engine.graphics.Vector3;
import com.vp.ui.Bounds;
import com.vp.vslot1.GD;

/**
 * One gold coin particle: owns one ReelPhysics; imageId -1 means no image and maxLoops of
 * Integer.MAX_VALUE means no limit.
 */
public final class ReelController {
	public Vector3 scale;
	public Bounds frameTimer;
	public boolean running;
	public ReelPhysics physics;
	public int imageId;
	public int frame;
	public int frameCount;
	public int loops;
	public int maxLoops;
	GD context;

	public ReelController(GD context)
	{
		this.physics = null;
		this.scale = null;
		this.frameTimer = null;
		this.context = context;
		this.physics = new ReelPhysics(this.context);
		this.running = false;
		this.imageId = -1;
		this.scale = new Vector3(1.0F, 1.0F, 1.0F);
		this.frameTimer = new Bounds();
		this.frame = 0;
		this.frameCount = 0;
		this.loops = 0;
		this.maxLoops = 0x7fffffff;
	}


	public final void reset()
	{
		// Teardown rather than rewind: physics.clear nulls the body's vectors, and scale and
		// frameTimer are dropped, so only a new controller has them again.
		this.physics.clear();
		this.running = false;
		this.imageId = -1;
		this.scale = null;
		if (this.frameTimer != null)
			this.frameTimer = null;
	}
}
