package com.vp.vslot1.game;

import com.vp.vslot1.GD;

public final class GameRef {
	GD game;

	public GameRef(GD env) {
		this.game = env;
		return;
	}
}
