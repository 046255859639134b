package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vp.server.GameServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

public class ErrorsTest extends JobBase {
	@Rule
	public TestName test = new TestName();

	@Override
	protected void configure(GameServer s) {
		// TestName is set before configure runs, so the gate can be changed for one test only.
		if (test.getMethodName().equals("oldVersionLinksToTheMarket")) {
			// read as 2, one above the app's versionCode 1
			s.minVersion = "0.0.2";
		}
	}

	@Override
	protected void afterLoading() {
		// The old-version test waits for the update notice instead of reaching the channel.
		if (!test.getMethodName().equals("oldVersionLinksToTheMarket")) {
			super.afterLoading();
		}
	}

	/** OK on a notice that ends the game: the connections close and the app ends. */
	private void okEndsTheApp() {
		assertFalse(device.activity.isFinishing());
		assertTrue(device.press("OK"));
		assertTrue(device.activity.isFinishing());
		// After OK the g connection is no longer connected.
		assertFalse(device.app.gConnection.connected);
	}

	/** J16: the server gone while in the channel is told as a network failure. */
	@Test
	public void lostNetworkIsTold() {
		server.dropConnections();
		assertTrue(shows(R.string.NETWORK_NOT_USE));
		okEndsTheApp();
	}

	/** J16: a reset connection fails the reads, which is told as a network failure. */
	@Test
	public void resetConnectionIsTold() throws Exception {
		server.resetConnections();
		assertTrue(shows(R.string.NETWORK_NOT_USE));
		okEndsTheApp();
	}

	/** J16: the server's maintenance notice. */
	@Test
	public void maintenanceIsTold() {
		server.sendCheckExit();
		assertTrue(shows(R.string.SERVER_MAINTENANCE));
		okEndsTheApp();
	}

	/** J16: a gate minimum version above the app's asks for an update; OK opens the market page. */
	@Test
	public void oldVersionLinksToTheMarket() {
		assertTrue(shows(R.string.VERSION_FAIL));
		assertTrue(device.press("OK"));
		Intent market = device.lastIntent();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The market page is the one for the app's own package.
		assertEquals("market://details?id=com.vp.vslot1", market.getDataString());
	}
}
