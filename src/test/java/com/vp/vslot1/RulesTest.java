package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vp.server.SlotRules;
import com.vp.vslot1.game.CellState;
import com.vp.vslot1.game.ReelBoard;
import com.vp.vslot1.state.LineSprite;

import org.junit.Test;

public class RulesTest extends JobBase {
	/**
	 * In the room: a second board like the room's, its reels set as the dispatcher sets a result (start offsets and
	 * travel for these top-row stops), spun by its own update until it has scored.
	 */
	private ReelBoard spin(int bet, int lines, int... stops) {
		// A separate board leaves the room's own board and its state untouched.
		ReelBoard b = new ReelBoard(device.app);
		b.loadResources();
		b.reset();
		float[] from = new float[5];
		float[] travel = new float[5];
		for (int r = 0; r < 5; r++) {
			from[r] = SlotRules.offsetFor(stops[r]);
			// From an offset back to the same offset: the travel SlotRules gives reel r for these
			// stops.
			travel[r] = SlotRules.travel(from[r], from[r], r);
		}
		b.setBet(bet, lines);
		b.setLineView(false);
		b.setTargetTravel(travel);
		b.setReelOffsets(from);
		b.startSpin();
		// The loop is capped at 3000 frames of 1/30 s, that is 100 s, in case scoring is never
		// reached.
		for (int i = 0; i < 3000 && b.state != CellState.E_CELL_SCORE_LINE_VIEW && b.state != CellState.E_CELL_SCORE_EVENT_VIEW; i++) {
			b.update(1 / 30f);
		}
		return b;
	}

	private static void assertWin(LineSprite w, int symbol, int count, int payout, int amount, boolean bonus) {
		assertTrue(w.active);
		assertEquals(symbol, w.symbol);
		assertEquals(count, w.count);
		assertEquals(payout, w.payout);
		assertEquals(amount, w.winAmount);
		assertEquals(bonus, w.bonus);
	}

	/** ReelBoard's line wins (pay table, active lines only, substitute 0, a leading 10 pays nothing) and the event win (3+ symbol 10). */
	@Test
	public void lineAndEventWins() {
		play(1);
		// bottom row 7 7 7 2 1: pay line 3, paid only when 3 lines are played
		ReelBoard b = spin(2, 2, PlayTest.LINE3);
		assertEquals(CellState.E_CELL_SCORE_LINE_VIEW, b.state);
		assertEquals(0, b.lineWinTotal);
		b = spin(2, 3, PlayTest.LINE3);
		// 15 x bet 2 = 30.
		assertWin(b.lineWins[2], 7, 3, 15, 30, false);
		assertEquals(30, b.lineWinTotal);
		assertFalse(b.eventWin.active);
		// line 9 reads 9 9 0 9 4: the substitute carries the run to four 9s
		b = spin(1, 20, 14, 1, 23, 27, 29);
		// 25 x bet 1. In these cases bonus is set only where a 0 is in the run.
		assertWin(b.lineWins[8], 9, 4, 25, 25, true);
		assertEquals(25, b.lineWinTotal);
		// the top row 0 4 4 4 6: a leading substitute takes on the 4s
		b = spin(3, 20, 19, 21, 21, 18, 31);
		// 75 x bet 3 = 225.
		assertWin(b.lineWins[1], 4, 4, 75, 225, true);
		assertEquals(225, b.lineWinTotal);
		// two 10s: no event; 9 9 9 on line 18 pays 10; the lines starting on a 10 pay nothing
		b = spin(3, 20, 0, 8, 0, 0, 0);
		assertFalse(b.eventWin.active);
		assertWin(b.lineWins[17], 9, 3, 10, 30, false);
		assertFalse(b.lineWins[1].active);
		assertEquals(30, b.lineWinTotal);
		// three 10s: the event pays 3 x bet, no line wins
		b = spin(3, 20, 0, 8, 20, 0, 0);
		// 3 x bet 3 = 9, and the board ends in the event view instead.
		assertEquals(CellState.E_CELL_SCORE_EVENT_VIEW, b.state);
		assertTrue(b.eventWin.active);
		assertEquals(3, b.eventWin.count);
		assertEquals(9, b.eventWinTotal);
		assertEquals(0, b.lineWinTotal);
	}

	/** 3, 4 and 5 symbol-10s start the bonus reels with the first, second and third free-spin count of FIRST_SETUP. */
	@Test
	public void bonusFreeSpinCount() {
		// These are the counts for 3, 4 and 5 symbol-10s, in that order.
		server.bonusPlayCounts = new int[] { 4, 7, 9 };
		play(1);
		int[][] stops = { { 0, 8, 20, 0, 0 }, { 0, 8, 20, 14, 0 }, { 0, 8, 20, 14, 7 } };
		for (int i = 0; i < 3; i++) {
			ReelBoard b = spin(1, 20, stops[i]);
			assertEquals(3 + i, b.eventWin.count);
			// 2.5 s carries the board from the event view into the bonus play.
			b.update(2.5f);
			assertEquals(CellState.E_CELL_EVENT_PLAY, b.state);
			assertTrue(room().bonusBoard.autoSpin);
			assertEquals(server.bonusPlayCounts[i], room().bonusBoard.autoSpinTotal);
		}
	}
}
