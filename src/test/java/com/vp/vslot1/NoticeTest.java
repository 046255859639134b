package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NoticeTest extends JobBase {
	/** J13: a server notice runs in the banner; the server refusing a spin's money brings the notice dialog, whose OK goes to login. */
	@Test
	public void bannerAndNoticeDialog() {
		server.sendNotice("Maintenance at noon.");
		// Trimmed, since the banner's text may carry padding.
		assertTrue(device.until(() -> device.app.activity.noticeBanner.textView.getText().toString().trim().equals("Maintenance at noon."), 5));
		assertTrue(device.app.activity.noticeBanner.textView.isShown());

		play(1);
		// The coins go to 0 after entering the room, so it is the spin the server refuses.
		server.setCoins("demo", 0);
		assertTrue(device.tap("PLAY_SPIN"));
		assertTrue(device.until(() -> device.dialog() != null, 10));
		// The dialog reads as title, message and the button in brackets.
		assertEquals("VSlot: You do not have enough money for the minimum bet. [OK]", device.dialogText());
		assertTrue(device.press("OK"));
		// the notice's OK ends the session: the connections close and the login form shows
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		assertEquals(null, device.dialog());
	}
}
