package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.vp.server.GameServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

public class LobbyTest extends JobBase {
	/** The second sister game is installed on the phone; the others are not. */
	@Override
	protected void configure(GameServer s) {
		// Both the package and a MAIN/LAUNCHER activity are registered, so the game counts as
		// installed and a launch intent for it resolves.
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo p = new PackageInfo();
		p.packageName = "com.example.game2";
		pm.installPackage(p);
		ComponentName main = new ComponentName("com.example.game2", "com.example.game2.Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
		f.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, f);
	}

	/** J11: the rank page in the overlay; an installed sister game launched, another one's market link; shop. */
	@Test
	public void rankSisterGamesAndShop() {
		assertTrue(device.tap("LOBBY_RANK"));
		assertTrue(device.until(() -> device.webView() != null, 5));
		String url = shadowOf(device.webView()).getLastLoadedUrl();
		// No login happens in this test, so the page carries cert0 and seq 0; MoreMenuTest logs in
		// first and gets cert1 and seq 1.
		assertTrue(url, url.startsWith("http://127.0.0.1:" + server.httpPort() + "/page/rank?gamecode=600&web_cert=cert0&seq=0&"));
		device.back();
		assertTrue(device.until(() -> device.webView() == null, 5));
		device.frames(2);

		// the icons learn what is installed when the screens are built, and the first build comes before the game list
		device.pauseApp();
		device.resumeApp();
		// The resume goes through start-up again before play, and the icons are rebuilt with game2
		// installed.
		assertTrue(device.until(() -> device.app.screen.state == GameState.E_GAME_PLAY, 60));
		assertTrue(reach(PlayState.E_PLAY_CHANNEL));
		// The tap has to wait until the icon is enabled and no reply is pending.
		assertTrue(device.until(() -> device.button("LOBBY_BLOODBINGO").enabled && !device.app.awaitingReply, 10));
		device.frames(5);
		assertTrue(device.tap("LOBBY_BLOODBINGO"));
		assertTrue(device.until(() -> device.lastIntent() != null, 5));
		Intent launch = device.lastIntent();
		// A launch may name the game by component or only by package; either way it must be game2.
		assertEquals("com.example.game2", launch.getComponent() != null ? launch.getComponent().getPackageName() : launch.getPackage());
		assertTrue(device.tap("LOBBY_BINGO"));
		// BINGO's game is not installed, so its tap gives a new market intent for game1 rather
		// than a launch.
		assertTrue(device.until(() -> device.lastIntent() != launch, 5));
		Intent market = device.lastIntent();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.game1", String.valueOf(market.getData()));

		assertTrue(device.tap("LOBBY_SHOP"));
		assertTrue(reach(PlayState.E_PLAY_SHOP));
	}
}
