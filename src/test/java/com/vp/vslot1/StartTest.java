package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends JobBase {
	/** J1: loading ends in the channel (gate and game list fetched, guest session), and the login form opens. */
	@Test
	public void loadsAndShowsTheLoginForm() {
		// Guest is the nickname the server gives the start-up login that has no ID.
		assertEquals("Guest", device.app.byteCodec.decode(device.app.userInfo.nickname));
		assertEquals(server.gPort(), device.app.serverConfig.gPort);
		assertEquals("com.example.game1", device.app.sisterGamePackages[0]);
		assertTrue(device.tap("LOBBY_MYACCOUNT"));
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		device.frames(2);
		assertEquals(2, device.fields().size());
	}
}
