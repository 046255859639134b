package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vp.server.GameServer;
import com.vp.vslot1.game.CellState;
import com.vp.vslot1.game.RuleState;

import org.junit.Test;

public class BonusTest extends JobBase {
	@Override
	protected void configure(GameServer s) {
		// Each bonus count is 2, so one bonus adds two free spins after the spin that started it.
		s.bonusPlayCounts = new int[] { 2, 2, 2 };
		// five symbol 10s on every spin, the free spins too
		s.fixedStops = new int[] { 0, 8, 20, 14, 7 };
	}

	/** J5 (bonus): five 10s start the free spins on the bonus reels; when they are done, play goes on. */
	@Test
	public void freeSpinsEndBackInPlay() {
		play(1);
		int spins = count("g SLOT_MSG_ACTION_SPIN");
		assertTrue(device.until(() -> room().reelBoard.resultQueue.size() > 0, 10));
		assertTrue(device.tap("PLAY_SPIN"));
		assertTrue(device.until(() -> room().ruleController.rule == RuleState.E_RULE_BONUS_PLAY, 30));
		assertEquals(CellState.E_CELL_EVENT_PLAY, room().reelBoard.state);
		// the spin that started it and the two free spins
		assertTrue(device.until(() -> count("g SLOT_MSG_ACTION_SPIN") == spins + 3, 60));
		assertTrue(device.until(() -> room().ruleController.rule == RuleState.E_RULE_PLAY, 30));
		assertTrue(settled());
		assertTrue(device.until(() -> device.button("PLAY_SPIN").enabled, 10));
		// LINE3 stops do not start another bonus, so the final spin is an ordinary one.
		server.fixedStops = PlayTest.LINE3;
		spin("PLAY_SPIN");
	}
}
