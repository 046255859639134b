package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackKeyTest extends JobBase {
	/** J14: back asks to exit in the channel and at login (cancel stays, OK ends the app); elsewhere it goes back a screen. */
	@Test
	public void backAsksToExitOrGoesBack() {
		device.back();
		assertTrue(shows(R.string.EXIT_WANT));
		// The dialog text starts with "Exit:", not with the EXIT_WANT string alone.
		assertTrue(device.dialogText().startsWith("Exit:"));
		assertTrue(device.press("Cancel"));
		assertNull(device.dialog());
		// Cancel leaves the play state in the channel.
		assertEquals(PlayState.E_PLAY_CHANNEL, playState());

		assertTrue(device.tap("LOBBY_MORE"));
		assertTrue(reach(PlayState.E_PLAY_MORE));
		device.back();
		assertTrue(reach(PlayState.E_PLAY_CHANNEL));

		assertTrue(device.tap("LOBBY_MYACCOUNT"));
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		assertTrue(device.tap("LOGIN_MEMBERJOIN"));
		assertTrue(reach(PlayState.E_PLAY_MEMBERJOIN));
		device.back();
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		assertNull(device.dialog());

		device.back();
		assertTrue(shows(R.string.EXIT_WANT));
		// Showing the dialog by itself does not finish the activity; only OK does.
		assertFalse(device.activity.isFinishing());
		assertTrue(device.press("OK"));
		assertTrue(device.activity.isFinishing());
	}

	/** J14 in a room: back closes the pay table and the bet box, then asks to leave; OK leaves the room for the channel. */
	@Test
	public void backInARoomLeavesIt() throws Exception {
		play(1);
		assertTrue(device.tap("PLAY_PAYTABLE"));
		assertTrue(reach(PlayState.E_PLAY_PAY_TABLE));
		device.back();
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		assertTrue(device.tap("PLAY_BET"));
		assertTrue(reach(PlayState.E_PLAY_BET_SELECT));
		// SPIN stays disabled while the bet box is open and comes back once back closes the box.
		assertFalse(device.button("PLAY_SPIN").enabled);
		device.back();
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		assertTrue(device.button("PLAY_SPIN").enabled);
		assertNull(device.dialog());
		device.back();
		assertTrue(device.until(() -> message() != null && message().startsWith(device.activity.getString(R.string.EXIT_WANT)), 10));
		// The size is taken before OK, so only an OUTROOM sent after the press counts.
		int from = server.received.size();
		assertTrue(device.press("OK"));
		assertTrue(server.awaitReceived("g CLIENT_MSG_OUTROOM", from, 5000));
		assertTrue(reach(PlayState.E_PLAY_CHANNEL));
	}
}
