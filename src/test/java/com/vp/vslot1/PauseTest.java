package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest extends JobBase {
	/** J15: the play state is saved on pause and restored on resume: the shop comes back as the shop, a room as the channel. */
	@Test
	public void comesBackWhereItWas() {
		assertTrue(device.tap("LOBBY_SHOP"));
		assertTrue(reach(PlayState.E_PLAY_SHOP));
		device.pauseApp();
		device.resumeApp();
		assertTrue(device.until(() -> device.app.screen.state == GameState.E_GAME_PLAY, 60));
		assertTrue(reach(PlayState.E_PLAY_SHOP));
		// prevState is restored with the state, so SHOP_BACK returns to the channel.
		assertEquals(PlayState.E_PLAY_CHANNEL, device.app.screen.playController.prevState);
		assertTrue(device.tap("SHOP_BACK"));
		assertTrue(reach(PlayState.E_PLAY_CHANNEL));

		play(1);
		device.pauseApp();
		device.resumeApp();
		assertTrue(device.until(() -> device.app.screen.state == GameState.E_GAME_PLAY, 60));
		// A room is not restored: the app comes back at the channel, with login as its previous
		// state.
		assertTrue(reach(PlayState.E_PLAY_CHANNEL));
		assertEquals(PlayState.E_PLAY_LOGIN, device.app.screen.playController.prevState);
	}
}
