/*
 * Game server stand-in, part 2: the slot rules the client counts wins by, so that the stand-in keeps the money in
 * step with the client. The tables and the counting are the client's own (game.ReelBoard: loadResources' reel
 * strips, pay table and pay lines; update's E_CELL_SCORE_COMPUTE case), read from its code; nothing else.
 * A stop is given as the strip position shown in the top row of each reel (rows 1 and 2 show the next two).
 */
package com.vp.server;

public final class SlotRules {
	public static final int REELS = 5;
	public static final int ROWS = 3;
	public static final int LINES = 20;
	public static final int STRIP = 32;
	public static final float CELL = 99.0f;

	/** ReelBoard.reelSymbols[reel][position]. */
	static final int[][] STRIPS = {
		{ 10, 9, 8, 7, 6, 5, 4, 9, 3, 6, 8, 4, 7, 3, 5, 9, 2, 6, 8, 0, 2, 1, 3, 5, 9, 7, 1, 4, 6, 10, 5, 8 },
		{ 7, 6, 4, 9, 3, 7, 8, 2, 10, 9, 8, 4, 6, 0, 1, 5, 9, 2, 7, 1, 3, 4, 9, 8, 5, 7, 8, 1, 6, 3, 9, 2 },
		{ 9, 4, 5, 7, 6, 2, 9, 1, 4, 8, 7, 6, 3, 2, 1, 5, 7, 8, 9, 6, 10, 4, 3, 2, 8, 0, 9, 7, 6, 5, 8, 3 },
		{ 8, 4, 0, 2, 8, 1, 1, 9, 4, 8, 6, 9, 7, 5, 10, 3, 8, 2, 4, 7, 5, 6, 9, 2, 3, 5, 7, 4, 8, 9, 6, 7 },
		{ 5, 6, 2, 4, 9, 1, 5, 10, 7, 4, 6, 1, 8, 5, 9, 7, 3, 2, 0, 4, 3, 7, 2, 8, 1, 9, 6, 3, 8, 2, 4, 6 },
	};

	/** ReelBoard.payTable[symbol][run length - 1]; symbols 10 and 11 pay nothing on a line. */
	static final int[][] PAY = {
		{ 0, 5, 50, 500, 5000 },
		{ 0, 3, 40, 200, 1000 },
		{ 0, 3, 30, 150, 500 },
		{ 0, 2, 25, 100, 300 },
		{ 0, 0, 20, 75, 200 },
		{ 0, 0, 20, 75, 200 },
		{ 0, 0, 15, 50, 100 },
		{ 0, 0, 15, 50, 100 },
		{ 0, 0, 10, 25, 50 },
		{ 0, 0, 10, 25, 50 },
		{ 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0 },
	};

	/** ReelBoard.lineRows[line][reel]: the row (0 top, 2 bottom) each pay line reads on each reel. */
	static final int[][] LINE_ROWS = {
		{ 1, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0 }, { 2, 2, 2, 2, 2 }, { 0, 1, 2, 1, 0 }, { 2, 1, 0, 1, 2 },
		{ 0, 1, 0, 1, 0 }, { 2, 1, 2, 1, 2 }, { 1, 0, 0, 0, 1 }, { 1, 2, 2, 2, 1 }, { 0, 2, 0, 2, 0 },
		{ 2, 0, 2, 0, 2 }, { 0, 0, 1, 2, 2 }, { 2, 2, 1, 0, 0 }, { 0, 0, 1, 0, 0 }, { 2, 2, 1, 2, 2 },
		{ 0, 1, 2, 2, 2 }, { 2, 1, 0, 0, 0 }, { 1, 1, 0, 1, 1 }, { 1, 1, 2, 1, 1 }, { 1, 0, 1, 2, 1 },
	};

	/** The symbols in view: grid[reel][row] for the given top-row stops. */
	public static int[][] grid(int[] stops) {
		int[][] g = new int[REELS][ROWS];
		for (int r = 0; r < REELS; r++) {
			for (int k = 0; k < ROWS; k++) {
				g[r][k] = STRIPS[r][(stops[r] + k) % STRIP];
			}
		}
		return g;
	}

	/**
	 * What the client adds to its money when the reels stop on these stops, for a bet per line and a line count:
	 * the event win (symbol 10 anywhere in view, count times bet once the count reaches eventMin, which is
	 * GD.eventMinCount) plus each active line's win, counted as ReelBoard counts it.
	 */
	public static int win(int[] stops, int bet, int lines, int eventMin) {
		int[][] g = grid(stops);
		int total = 0;
		int events = 0;
		for (int r = 0; r < REELS; r++) {
			for (int k = 0; k < ROWS; k++) {
				if (g[r][k] == 10) {
					events++;
				}
			}
		}
		if (events >= eventMin) {
			total += events * bet;
		}
		for (int line = 0; line < lines && line < LINES; line++) {
			int sym = -1;
			int run = 0;
			for (int r = 0; r < REELS; r++) {
				int s = g[r][LINE_ROWS[line][r]];
				boolean last = r == REELS - 1;
				if (r == 0) {
					run = 1;
					if (s == 10 || s == 11) {
						run = 0;
						break;
					}
					sym = s;
					continue;
				} else if (sym == 0) {
					// a run of substitutes takes on the first real symbol that follows it
					if (s == 0) {
						run++;
						if (!last) {
							continue;
						}
					} else if (s != 10 && s != 11) {
						run++;
						sym = s;
						if (!last) {
							continue;
						}
					}
				} else if (sym == s) {
					run++;
					if (!last) {
						continue;
					}
				} else if (sym != 10 && sym != 11 && s == 0) {
					run++;
					if (!last) {
						continue;
					}
				}
				break;
			}
			if (run > 0 && PAY[sym][run - 1] > 0) {
				total += PAY[sym][run - 1] * bet;
			}
		}
		return total;
	}

	/** The reel offset (ReelBoard.reelOffsets, in (-strip length, 0]) at which a reel shows this top-row stop. */
	public static float offsetFor(int stop) {
		int j = ((10 - stop) % STRIP + STRIP) % STRIP;
		return j == 0 ? 0.0f : -CELL * j;
	}

	/**
	 * The travel (ReelBoard.targetTravel) that takes a reel from offset `from` to offset `to`: whole cells, at
	 * least the client's own default travel for that reel (25 cells plus 5 per reel).
	 */
	public static float travel(float from, float to, int reel) {
		int cells = Math.round((from - to) / CELL);
		cells = ((cells % STRIP) + STRIP) % STRIP;
		while (cells < 25 + 5 * reel) {
			cells += STRIP;
		}
		return CELL * cells;
	}
}
