package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;

import com.vp.audio.PooledMediaPlayer;
import com.vp.ui.ButtonState;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.resource.BgmType;

import org.junit.Test;

public class PlayStateTest extends JobBase {
	private PlayStateManager states() {
		return device.app.screen.playController;
	}

	private void set(PlayState s) {
		states().setState(s);
		device.frames(2);
	}

	private MediaPlayer[] players(BgmType music) throws Exception {
		// players is private in PooledMediaPlayer, so it is read by reflection.
		java.lang.reflect.Field f = PooledMediaPlayer.class.getDeclaredField("players");
		f.setAccessible(true);
		return (MediaPlayer[]) f.get(device.app.screen.musicPlayers[music.getIndex()]);
	}

	private boolean playing(BgmType music) throws Exception {
		for (MediaPlayer p : players(music)) {
			// Empty slots in the pool are skipped.
			if (p != null && p.isPlaying()) {
				return true;
			}
		}
		return false;
	}

	/** setState shows the form of login or member join and hides the other; the channel hides both; the more page's strip goes with it. */
	@Test
	public void formsFollowTheState() {
		device.app.buttonHoldsTouch = true;
		// This calls setState itself and not set(), so the flag is checked before any frame runs.
		states().setState(PlayState.E_PLAY_LOGIN);
		assertFalse("a change clears buttonHoldsTouch", device.app.buttonHoldsTouch);
		device.frames(2);
		assertEquals(2, device.fields().size());
		assertTrue(device.activity.loginPanel.idField.isShown());
		set(PlayState.E_PLAY_MEMBERJOIN);
		assertEquals(4, device.fields().size());
		assertFalse(device.activity.loginPanel.idField.isShown());
		set(PlayState.E_PLAY_CHANNEL);
		assertEquals(0, device.fields().size());
		// prevState records the state that was left.
		assertEquals(PlayState.E_PLAY_MEMBERJOIN, states().prevState);

		device.app.buttonHoldsTouch = true;
		// Setting the state it is already in changes neither prevState nor buttonHoldsTouch.
		states().setState(PlayState.E_PLAY_CHANNEL);
		assertEquals("a repeat only records itself", PlayState.E_PLAY_CHANNEL, states().prevState);
		assertTrue(device.app.buttonHoldsTouch);

		set(PlayState.E_PLAY_MORE);
		// The ad strip shows only on the more page.
		assertEquals(View.VISIBLE, device.activity.adLayout.getVisibility());
		set(PlayState.E_PLAY_SHOP);
		assertEquals(View.GONE, device.activity.adLayout.getVisibility());
		assertEquals(0, device.fields().size());
	}

	/** While one button runs its press event, an idle one leaves the shared buttonEventRunning set, so no other takes a touch. */
	@Test
	public void aRunningEventHoldsOffTheOtherButtons() {
		Button more = device.button("LOBBY_MORE");
		// where the lobby strip shows it
		float x = more.config.position.x + more.dragX;
		float y = more.config.position.y + more.dragY;
		more.onTouch(TouchEvent.E_TOUCH_DOWN, x, y);
		more.onTouch(TouchEvent.E_TOUCH_UP, x, y);
		assertEquals(ButtonState.E_BTNSTATE_EVENT, more.state);
		// An idle button's update must not clear the flag the running one set.
		device.button("LOBBY_PLAY1").update(0.01f);
		assertTrue(device.app.buttonEventRunning);
		// 0.2 s ends MORE's event, which clears the flag.
		more.update(0.2f);
		assertFalse(device.app.buttonEventRunning);
	}

	/**
	 * Back from the login form the lobby music plays on in its player; in play the lobby music is off; the overlays keep
	 * the game but lock its buttons; leaving play stops the game music and starts the lobby's.
	 */
	@Test
	public void leavingPlayEndsTheGameMusic() throws Exception {
		assertTrue(playing(BgmType.LOBBY_BGM));
		// The player object is kept to show it is the same one after the round trip through login.
		MediaPlayer lobby = players(BgmType.LOBBY_BGM)[0];
		set(PlayState.E_PLAY_LOGIN);
		set(PlayState.E_PLAY_CHANNEL);
		assertSame(lobby, players(BgmType.LOBBY_BGM)[0]);
		assertTrue(lobby.isPlaying());
		play(1);
		assertFalse(playing(BgmType.LOBBY_BGM));
		assertTrue(playing(BgmType.GAME_IDLE_BGM));
		set(PlayState.E_PLAY_PAY_TABLE);
		// Under the pay-table overlay the game's buttons are locked while its music plays on.
		assertFalse(device.button("PLAY_SPIN").enabled);
		assertFalse(device.button("PLAY_EXIT").enabled);
		assertTrue(playing(BgmType.GAME_IDLE_BGM));
		assertFalse(playing(BgmType.LOBBY_BGM));
		set(PlayState.E_PLAY_PLAYING);
		set(PlayState.E_PLAY_CHANNEL);
		assertFalse(playing(BgmType.GAME_IDLE_BGM));
		assertTrue(playing(BgmType.LOBBY_BGM));
	}
}
