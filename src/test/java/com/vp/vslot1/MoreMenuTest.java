package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class MoreMenuTest extends JobBase {
	/**
	 * J10: each more-menu page opens in the web overlay at the gate's page with the game's query and the member's
	 * certificate and number; the back key or the overlay's back button closes it and asks the server for the lobby (coins) again.
	 */
	@Test
	public void pagesOpenInTheOverlayAndBackClosesIt() {
		login("demo", "demo1234");
		// It waits for the login's coins before opening the menu.
		assertTrue(device.until(() -> playState() == PlayState.E_PLAY_CHANNEL && device.app.userInfo.coins == 100000, 30));
		device.frames(5);
		assertTrue(device.tap("LOBBY_MORE"));
		assertTrue(reach(PlayState.E_PLAY_MORE));
		device.frames(2);
		String[] buttons = { "MORE_BOARD", "MORE_FREEMONEY", "MORE_SPONSOR", "MORE_COUPON" };
		String[] pages = { "board", "free", "sponsor", "coupon" };
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(buttons[i], device.tap(buttons[i]));
			assertTrue(device.until(() -> device.webView() != null, 5));
			String url = shadowOf(device.webView()).getLastLoadedUrl();
			String base = "http://127.0.0.1:" + server.httpPort() + "/page/" + pages[i];
			// After the login the certificate and number are cert1 and 1; the cc value follows.
			assertTrue(url, url.startsWith(base + "?gamecode=600&web_cert=cert1&seq=1&cc="));
			// Only a lobby request sent after the overlay closes counts.
			int sent = server.received.size();
			// Even pages close with the back key and odd ones with the overlay's button, so each
			// way is tried twice.
			if (i % 2 == 0) {
				device.back();
			} else {
				// the overlay's own back button, top left
				device.tap(40, 20);
			}
			assertTrue(device.until(() -> device.webView() == null, 5));
			assertTrue(device.until(() -> server.received.subList(sent, server.received.size()).contains("g CLIENT_MSG_GETLOBBY_INFO"), 5));
			device.frames(2);
			assertEquals(PlayState.E_PLAY_MORE, playState());
		}
		assertTrue(device.tap("MORE_BACK"));
		assertTrue(reach(PlayState.E_PLAY_CHANNEL));
		assertNull(device.webView());
	}
}
