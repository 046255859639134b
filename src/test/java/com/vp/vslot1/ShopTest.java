/*
 * Drives a coin-pack purchase through the shop twice: first with the billing helper answering
 * unpaid, where the client and server balances must both stay at 100000, then answering paid,
 * where both must rise by the pack's 50000.
 */
package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vp.billing.BillingHelper;

import org.junit.After;
import org.junit.Test;

public class ShopTest extends JobBase {
	/**
	 * The paid flag in BillingHelper is static, so this reset keeps purchases in later tests
	 * unpaid.
	 */
	@After
	public void unpaid() {
		BillingHelper.setPaidForTest(false);
	}

	/** J12: an unpaid purchase is told to the user and credits nothing; a paid one (set by the test) credits the pack. */
	@Test
	public void buyingACoinPack() {
		login("demo", "demo1234");
		assertTrue(device.until(() -> playState() == PlayState.E_PLAY_CHANNEL && device.app.userInfo.coins == 100000, 30));
		device.frames(5);
		assertTrue(device.tap("LOBBY_SHOP"));
		assertTrue(reach(PlayState.E_PLAY_SHOP));
		assertTrue(device.until(() -> device.button("SHOP_C50K").enabled, 10));

		assertTrue(device.tap("SHOP_C50K"));
		assertTrue(device.until(() -> device.dialog() != null, 5));
		assertTrue(device.dialogText(), device.dialogText().contains("The purchase was not made."));
		assertTrue(device.press("OK"));
		assertEquals(100000, device.app.userInfo.coins);
		assertEquals(100000, server.getCoins("demo"));

		BillingHelper.setPaidForTest(true);
		assertTrue(device.tap("SHOP_C50K"));
		// A paid purchase: 100000 + 50000 = 150000 on the client, after which the server's total
		// must match.
		assertTrue(device.until(() -> device.app.userInfo.coins == 150000, 10));
		assertEquals(150000, server.getCoins("demo"));
		assertTrue(device.until(() -> device.dialog() != null && device.dialogText().contains("50000P"), 5));
		assertEquals("Billing: You have received 50000P in Game Money. [OK]", device.dialogText());
	}
}
