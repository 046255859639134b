/*
 * Seven reel spin phases with int codes 0 to 6, returned by getCode.
 */
package com.vp.vslot1.game;

public enum SpinState {
	E_SPIN_STOP(0),

	E_SPIN_START(1),

	E_SPIN_READY(2),

	E_SPIN_SPINNING(3),

	E_SPIN_SWING_1(4),
	E_SPIN_SWING_2(5),
	E_SPIN_SWING_3(6);

	private final int code;

	private SpinState(int code) {
		this.code = code;
	}

	public final int getCode() {
		return this.code;
	}
};
