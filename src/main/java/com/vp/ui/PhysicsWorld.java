package com.vp.ui;

import com.vp.engine.graphics.Vector3;

/**
 * Sizes of the packed record fields, and the vector helper of the animations.
 */
public final class PhysicsWorld {
	/**
	 * These byte widths match Java's int, float and long.
	 */
	public final int intSize = 4;
	public final int floatSize = 4;
	public final int longSize = 8;

	public static void normalize(Vector3 v) {
		v.normalize();
	}
}
