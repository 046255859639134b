/*
 * Nine reel-board cell phases, each tagged with an int code equal to its position, 0 through 8.
 */
package com.vp.vslot1.game;

public enum CellState {
	E_CELL_SPIN_NONE(0),
	E_CELL_SPIN_STOP(1),
	E_CELL_SPIN_LINEVIEW(2),
	E_CELL_SPIN_START(3),
	E_CELL_SPIN_SPINNING(4),
	E_CELL_SCORE_COMPUTE(5),
	E_CELL_SCORE_EVENT_VIEW(6),
	E_CELL_EVENT_PLAY(7),
	E_CELL_SCORE_LINE_VIEW(8);

	private final int code;

	private CellState(int code) {
		this.code = code;
	}
}
