package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vp.server.GameServer;

import org.junit.Test;

public class PlayTest extends JobBase {
	/** Top-row stops showing 7 7 7 2 1 on the bottom row: pay line 3 pays 15 x bet; no other line, no event. */
	static final int[] LINE3 = { 10, 16, 8, 15, 3 };

	@Override
	protected void configure(GameServer s) {
		s.fixedStops = LINE3;
	}

	/** J5: LINE wraps 20 to 1; a spin takes bet x lines and pays the line the reels stop on; MAX BET; money as the server's. */
	@Test
	public void spinTakesTheBetAndPaysTheWin() {
		play(1);
		// A room starts at 20 lines, so three LINE taps give 1, 2 and 3.
		assertEquals(20, panel().lineCount);
		for (int i = 1; i <= 3; i++) {
			final int lines = i;
			assertTrue(device.tap("PLAY_LINE"));
			assertTrue(device.until(() -> panel().lineCount == lines, 2));
		}
		// The bet is 1, times 3 lines.
		assertEquals(3, panel().totalBet);
		int before = panel().money;
		spin("PLAY_SPIN");
		assertTrue(room().reelBoard.lineWins[2].active);
		assertEquals(7, room().reelBoard.lineWins[2].symbol);
		assertEquals(3, room().reelBoard.lineWins[2].count);
		assertEquals(before - 3 + 15, panel().money);
		assertEquals(panel().money, device.app.userInfo.coins);

		before = panel().money;
		spin("PLAY_MAXBET");
		assertEquals(GD.betValues.length - 1, panel().betIndex);
		assertEquals(20, panel().lineCount);
		// The top bet, 1000, is 20000 over 20 lines; the win is 15 x 1000 = 15000.
		assertEquals(1000 * 20, panel().totalBet);
		assertEquals(before - 20000 + 15000, panel().money);
		assertEquals(server.getCoins("demo"), panel().money);
	}

	/** J5: with less money than the bet, SPIN and autoplay both give BETTING_OVER and take nothing. */
	@Test
	public void shortMoneyGivesBettingOver() {
		server.setCoins("demo", 15);
		// A room minimum of 10 lets 15 coins enter, yet bet 1 on 20 lines needs 20.
		server.roomMinMoney = 10;
		play(1);
		assertTrue(device.until(() -> panel().money == 15, 10));
		assertTrue(device.tap("PLAY_SPIN"));
		assertTrue(device.until(() -> device.dialog() != null, 5));
		assertTrue(device.dialogText(), device.dialogText().contains("Your bet is more than your money."));
		assertTrue(device.press("OK"));
		assertTrue(device.tap("PLAY_AUTOPLAY"));
		assertTrue(reach(PlayState.E_PLAY_AUTOPLAY_SELECT));
		device.frames(3);
		assertTrue(device.tap("AUTO_SELECT_1"));
		assertTrue(device.until(() -> device.dialog() != null, 5));
		assertTrue(device.dialogText().contains("Your bet is more than your money."));
		assertFalse(room().reelBoard.autoSpin);
		// No spin reached the server, by either route.
		assertEquals(0, count("g SLOT_MSG_ACTION_SPIN"));
		assertEquals(15, panel().money);
	}
}
