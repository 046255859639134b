/*
 * Bundles the shared GD environment with a public counter and a selected index.
 */
package com.vp.vslot1.game;

import com.vp.vslot1.GD;

public final class GameRef {
	GD game;
	public int counter;
	public int selectedIndex;

	public GameRef(GD env) {
		this.game = env;
		return;
	}
}
