package com.vp.vslot1;

import static org.junit.Assert.assertTrue;

import com.vp.device.Device;
import com.vp.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A job run from the start: the server stand-in on loopback, MainActivity on the device stand-in, loaded. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
	protected GameServer server;
	protected Device device;

	@Before
	public void startGame() throws Exception {
		server = new GameServer();
		configure(server);
		server.start();
		server.useAsProxy();
		device = new Device();
		assertTrue("loading ends", device.until(() -> device.app.renderer.state == GameState.E_GAME_PLAY, 120));
		afterLoading();
	}

	/** Sets up the server before the app starts. */
	protected void configure(GameServer s) {
	}

	/** By default the app goes on to the channel as a guest. */
	protected void afterLoading() {
		assertTrue("reaches the channel", device.until(() -> playState() == PlayState.E_PLAY_CHANNEL, 30));
	}

	/** The app ends first, so no reader of its connections tells a later test's screen that the network is lost. */
	@After
	public void stopGame() {
		device.controller.pause().stop().destroy();
		server.stop();
	}

	protected PlayState playState() {
		return device.app.renderer.playController == null ? null : device.app.renderer.playController.state;
	}

	protected boolean reach(PlayState s) {
		return device.until(() -> playState() == s, 30);
	}

	/** From the channel: the login form, the ID and password typed, LOGIN tapped. */
	protected void login(String id, String password) {
		assertTrue(device.tap("LOBBY_MYACCOUNT"));
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		device.frames(2);
		device.type(1, id);
		device.type(2, password);
		assertTrue(device.tap("LOGIN_LOGIN"));
	}

	/** Logs in as demo and enters slot 1 (Animal) or 2 (Fruit); ends when the reels take bets. */
	protected void play(int slot) {
		login("demo", "demo1234");
		assertTrue(device.until(() -> playState() == PlayState.E_PLAY_CHANNEL && device.app.shopScreen.tailA == 100000, 30));
		device.frames(5);
		assertTrue(device.tap("LOBBY_PLAY" + slot));
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		assertTrue(device.until(() -> device.shown(device.button("PLAY_SPIN")) && device.button("PLAY_SPIN").visible, 30));
	}
}
