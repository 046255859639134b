package com.vp.vslot1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vp.engine.graphics.Sprite;
import com.vp.vslot1.resource.ImageId;

import java.util.Arrays;

import org.junit.Test;

public class BoxesTest extends JobBase {
	/** Top-row stops with no line and no event win. */
	static final int[] NO_WIN = { 23, 17, 2, 25, 2 };

	/** J6: the bet box's 5 sets 5 per line; the next spin takes 5 x 20 and pays pay line 3 at 5. */
	@Test
	public void betBoxSetsTheBetPerLine() {
		server.fixedStops = PlayTest.LINE3;
		play(1);
		assertTrue(device.tap("PLAY_BET"));
		assertTrue(reach(PlayState.E_PLAY_BET_SELECT));
		device.frames(3);
		int bets = count("g SLOT_MSG_ACTION_BETTING");
		assertTrue(device.tap("BET_SELECT_5"));
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		// BET_SELECT_5 is index 4, counting from 0. totalBet is 5 per line times 20 lines, which
		// is 100.
		assertEquals(4, panel().betIndex);
		assertEquals(100, panel().totalBet);
		assertTrue(device.until(() -> count("g SLOT_MSG_ACTION_BETTING") > bets, 5));
		int before = panel().money;
		spin("PLAY_SPIN");
		assertEquals(before - 100 + 75, panel().money);
	}

	/** J7: the autoplay box's 5 starts spins that run by themselves; AUTO STOP ends them. */
	@Test
	public void autoplayRunsUntilStopped() {
		server.fixedStops = NO_WIN;
		play(1);
		// The test waits for the full 100000 so the closing money check is exact.
		assertTrue(device.until(() -> panel().money == 100000, 10));
		assertTrue(device.tap("PLAY_AUTOPLAY"));
		assertTrue(reach(PlayState.E_PLAY_AUTOPLAY_SELECT));
		device.frames(3);
		assertTrue(device.tap("AUTO_SELECT_1"));
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		assertTrue(room().reelBoard.autoSpin);
		assertEquals(5, room().reelBoard.autoSpinTotal);
		assertTrue(device.until(() -> count("g SLOT_MSG_ACTION_SPIN") >= 2, 30));
		assertTrue(device.tap("PLAY_AUTOSTOP"));
		assertTrue(device.until(() -> !room().reelBoard.autoSpin, 2));
		int spins = count("g SLOT_MSG_ACTION_SPIN");
		assertTrue(settled());
		// No spin may follow the stop within 3 s.
		device.waitSeconds(3);
		assertEquals(spins, count("g SLOT_MSG_ACTION_SPIN"));
		// Fewer than 5 spins shows the stop came before autoSpinTotal was reached.
		assertTrue(spins < 5);
		// With NO_WIN stops, each spin costs 1 per line times 20 lines and pays nothing.
		assertEquals(100000 - 20 * spins, panel().money);
		assertTrue(device.shown(device.button("PLAY_SPIN")) && device.button("PLAY_SPIN").enabled);
	}

	/** J8: the pay table turns to its second page, which shows the bonus counts of the server's FIRST_SETUP; BACK returns. */
	@Test
	public void payTableShowsTheBonusCounts() {
		server.bonusPlayCounts = new int[] { 4, 7, 13 };
		play(1);
		assertTrue(device.tap("PLAY_PAYTABLE"));
		assertTrue(reach(PlayState.E_PLAY_PAY_TABLE));
		assertArrayEquals(new int[] { 4, 7, 13 }, Arrays.copyOf(device.app.gameSetup.bonusPlayCount, 3));
		device.frames(3);
		// A right-to-left drag of 300 px turns the pay table to page 2.
		device.drag(600, 200, 300, 200);
		device.waitSeconds(1.5);
		assertEquals(-1, device.app.screen.playController.payTableScreen.halfPageIndex);
		assertEquals(0.0f, device.app.screen.sprites[ImageId.IMG_PAY_TABLE_PAGE_2.getIndex()].offset.x, 0.5f);
		// the last number drawn is the third count, on page 2
		Sprite number = device.app.screen.sprites[ImageId.IMG_NUMBER_MONEY.getIndex()];
		// Frame 3 matches the last digit of 13, the third count.
		assertEquals(3, number.currentFrame);
		assertTrue(number.offset.x > 100);
		assertTrue(device.tap("PAY_TABLE_BACK"));
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		device.frames(2);
		assertTrue(device.button("PLAY_SPIN").enabled);
	}
}
