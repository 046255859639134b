package com.vp.vslot1;

/**
 * The GL-surface flags behind GD.surfaceFlags.
 */
public final class SurfaceFlags {
	/**
	 * All four are plain fields with no synchronisation, and they start false.
	 */
	public boolean canDraw;
	public boolean sizeReady;
	public boolean surfaceLost;
	public boolean connected;
}
