package com.vp.vslot1.spin;

import com.vp.engine.graphics.Vector3;
import com.vp.ui.FrameTimer;
import com.vp.vslot1.GD;

/**
 * Owns one ReelPhysics; state -1 means idle and maxTicks of Integer.MAX_VALUE means no limit.
 */
public final class ReelController {
	public Vector3 offset;
	public FrameTimer timer;
	public boolean running;
	public ReelPhysics physics;
	public int state;
	public int reelIndex;
	public int stopIndex;
	public int symbolCount;
	public int maxTicks;
	GD context;

	public ReelController(GD context)
	{
		this.physics = null;
		this.offset = null;
		this.timer = null;
		this.context = context;
		this.physics = new ReelPhysics(this.context);
		this.running = false;
		this.state = -1;
		this.offset = new Vector3(1.0F, 1.0F, 1.0F);
		this.timer = new FrameTimer();
		this.reelIndex = 0;
		this.stopIndex = 0;
		this.symbolCount = 0;
		this.maxTicks = 0x7fffffff;
	}


	public final void reset()
	{
		// physics.clear nulls its vectors, so this controller cannot be reused after reset without
		// a new ReelPhysics.
		this.physics.clear();
		this.running = false;
		this.state = -1;
		this.offset = null;
		if (this.timer != null)
			this.timer = null;
	}
}
