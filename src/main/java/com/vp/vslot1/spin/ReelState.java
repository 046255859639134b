/*
 * Tracks one reel's active flag, hit and miss counts, and a limit that starts at
 * Integer.MAX_VALUE, along with an index kept at -1 while inactive.
 */
package com.vp.vslot1.spin;

import com.vp.engine.graphics.Vector3;
import com.vp.ui.Bounds;
import com.vp.vslot1.GD;

public final class ReelState {
	Vector3 buffer;
	public Bounds cache;
	public boolean active;
	public int hits;
	public int misses;
	public int limit;
	int index;
	GD context;


	public ReelState(GD context)
	{
		this.buffer = null;
		this.cache = null;
		this.context = context;
		this.active = false;
		this.index = -1;
		this.buffer = new Vector3();
		this.cache = new Bounds();
		this.hits = 0;
		this.misses = 0;
		this.limit = 0x7fffffff;
	}


	public final void reset()
	{
		// Clears active and index but drops buffer and cache instead of reusing them.
		this.active = false;
		this.index = -1;
		if (this.buffer != null)
			this.buffer = null;
		if (this.cache != null)
			this.cache = null;
	}
}
