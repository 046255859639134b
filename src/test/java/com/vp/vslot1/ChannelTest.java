package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.vp.engine.graphics.TextureFrame;
import com.vp.vslot1.resource.ImageId;

import org.junit.Test;

public class ChannelTest extends JobBase {
	private int cellTexture() {
		return ((TextureFrame) device.app.screen.sprites[ImageId.IMG_CELL_BUSHMAN.getIndex()].frames.get(0)).textureId;
	}

	/** J4: too few coins gives JOIN_MIN and no room; slot 2 loads the Fruit images (GAME_TYPE_LOADING), then play starts. */
	@Test
	public void entersTheRoomOfEachGameType() {
		// the guest has no coins; the room asks 100
		assertTrue(device.tap("LOBBY_PLAY1"));
		// The guest has 0 coins, so the room's 100-coin minimum is refused before any message is
		// sent.
		assertTrue(device.until(() -> device.dialog() != null, 5));
		assertTrue(device.dialogText(), device.dialogText().contains("You need at least 100 coins"));
		assertEquals(0, count("g CLIENT_MSG_MAKEROOM"));
		assertTrue(device.press("OK"));

		login("demo", "demo1234");
		assertTrue(device.until(() -> playState() == PlayState.E_PLAY_CHANNEL && device.app.userInfo.coins == 100000, 30));
		device.frames(5);
		assertEquals(0, device.app.gameType);
		// The texture id is taken before entering the Fruit slot; a different id afterwards shows
		// the cell images were reloaded.
		int animal = cellTexture();
		assertTrue(device.tap("LOBBY_PLAY2"));
		assertTrue(reach(PlayState.E_PLAY_GAME_TYPE_LOADING));
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		assertEquals(1, device.app.gameType);
		assertNotEquals(animal, cellTexture());
		assertTrue(device.until(() -> device.shown(device.button("PLAY_SPIN")) && room().reelBoard.resultQueue.size() > 0, 30));
		// Entering a room does not change the coin balance.
		assertEquals(100000, panel().money);
	}

	/** J9: EXIT sends CLIENT_MSG_OUTROOM and goes back to the channel, from where the room can be entered again. */
	@Test
	public void exitGoesBackToTheChannel() {
		play(1);
		assertTrue(device.tap("PLAY_EXIT"));
		assertTrue(device.until(() -> count("g CLIENT_MSG_OUTROOM") == 1, 5));
		assertTrue(reach(PlayState.E_PLAY_CHANNEL));
		device.frames(5);
		assertTrue(device.tap("LOBBY_PLAY1"));
		assertTrue(reach(PlayState.E_PLAY_PLAYING));
		// There is one MAKEROOM for each time the room is entered.
		assertEquals(2, count("g CLIENT_MSG_MAKEROOM"));
		assertTrue(device.until(() -> room().reelBoard.resultQueue.size() > 0, 10));
	}
}
