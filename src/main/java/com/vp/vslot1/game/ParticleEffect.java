/*
 * Extends MoveAnimation with a public symbolIndex field; its reset and update overrides only call
 * the superclass versions.
 */
package com.vp.vslot1.game;

import com.vp.vslot1.GD;
import com.vp.vslot1.spin.MoveAnimation;

public final class ParticleEffect extends MoveAnimation {
	public int symbolIndex = 0;

	public ParticleEffect(GD game) {
		super(game);
		return;
	}

	@Override
	public final void reset() {

		super.reset();
		return;
	}

	@Override
	public final void update(long ticks, float delta) {
		super.update(ticks, delta);
		return;
	}
}
