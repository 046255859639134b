package com.vp.vslot1;

import static org.junit.Assert.assertTrue;

import com.vp.device.Device;
import com.vp.server.GameServer;
import com.vp.vslot1.game.CellState;
import com.vp.vslot1.game.PlayPanel;
import com.vp.vslot1.ui.PlayScreen;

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
		// configure runs before start, so the server's settings are in place before the app
		// connects.
		configure(server);
		server.start();
		server.useAsProxy();
		device = new Device();
		// Loading may take up to 120 s before play begins.
		assertTrue("loading ends", device.until(() -> device.app.screen.state == GameState.E_GAME_PLAY, 120));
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
		// The activity goes through pause, stop and destroy before the server stops.
		device.controller.pause().stop().destroy();
		server.stop();
	}

	protected PlayState playState() {
		// Returns null until playController exists.
		return device.app.screen.playController == null ? null : device.app.screen.playController.state;
	}

	/** The message of the alert dialog on screen, or null. */
	protected String message() {
		android.app.Dialog d = device.dialog();
		// Any dialog other than an AlertDialog counts as no message.
		return d instanceof android.app.AlertDialog ? String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage()) : null;
	}

	/** Waits for an alert dialog with the string `id` as its message. */
	protected boolean shows(int id) {
		String text = device.activity.getString(id);
		return device.until(() -> text.equals(message()), 10);
	}

	protected boolean reach(PlayState s) {
		return device.until(() -> playState() == s, 30);
	}

	/** From the channel: the login form, the ID and password typed, LOGIN tapped. */
	protected void login(String id, String password) {
		assertTrue(device.tap("LOBBY_MYACCOUNT"));
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		device.frames(2);
		// Fields 1 and 2 take the ID and the password.
		device.type(1, id);
		device.type(2, password);
		assertTrue(device.tap("LOGIN_LOGIN"));
	}

	/** Logs in as demo and enters slot 1 (Animal) or 2 (Fruit); ends when the reels take bets. */
	protected void play(int slot) {
		login("demo", "demo1234");
		// Waiting for the server's coin count makes sure the login result has been applied before
		// the room is entered.
		assertTrue(device.until(() -> playState() == PlayState.E_PLAY_CHANNEL && device.app.userInfo.coins == server.getCoins("demo"), 30));
		device.frames(5);
		assertTrue(device.tap("LOBBY_PLAY" + slot));
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		// the first result has laid out the reels (and enabled the buttons)
		assertTrue(device.until(() -> room().reelBoard.ready && device.shown(device.button("PLAY_SPIN")) && device.button("PLAY_SPIN").enabled, 30));
	}

	protected PlayScreen room() {
		return device.app.screen.playController.playScreen;
	}

	protected PlayPanel panel() {
		return room().playPanel;
	}

	/** Counts what the server has received under this name ("g SLOT_MSG_ACTION_SPIN" ...). */
	protected int count(String entry) {
		int n = 0;
		for (String r : server.received) {
			if (r.equals(entry)) {
				n++;
			}
		}
		return n;
	}

	/** After a spin was let go: the reels stopped, the win counted and the money the same as the server's. */
	protected boolean settled() {
		// This is valid only after logging in as demo, because the money is compared with the
		// server's demo coins.
		return device.until(() -> (room().reelBoard.state == CellState.E_CELL_SPIN_STOP
				|| room().reelBoard.state == CellState.E_CELL_SCORE_LINE_VIEW) && !panel().syncPending
				&& panel().money == server.getCoins("demo"), 30);
	}

	/** Once results are queued: taps SPIN or MAX BET and waits until the spin is let go and settled. */
	protected void spin(String button) {
		// The count is taken before the tap, so only this spin's message passes the wait.
		int spins = count("g SLOT_MSG_ACTION_SPIN");
		// SPIN is tapped only once a result is queued.
		assertTrue(device.until(() -> room().reelBoard.resultQueue.size() > 0, 10));
		assertTrue(device.tap(button));
		assertTrue(device.until(() -> count("g SLOT_MSG_ACTION_SPIN") > spins, 10));
		assertTrue(settled());
	}
}
