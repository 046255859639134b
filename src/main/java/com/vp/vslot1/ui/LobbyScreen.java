/*
 * Runs the main lobby panel: account, more and two play buttons, which the loops treat as four
 * consecutive indices from E_BTNOBJ_LOBBY_MYACCOUNT, plus a pair of scroll arrows, all in
 * game.screen.buttons. init registers them and creates channelScroller, which onTouch, draw and
 * handleInput all read, so init must run first. draw offsets the four buttons by the scroller
 * position and sets enabled state each frame. handleInput acts on the first release it finds: it
 * switches play state, slides the strip, or sends a room request and then blocks input through
 * game.awaitingReply.
 */
package com.vp.vslot1.ui;

import com.vp.engine.graphics.Vector3;
import com.vp.ui.ButtonEvent;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.Button;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.R;
import com.vp.vslot1.state.IntRecord;
import com.vp.vslot1.message.MakeRoomRequest;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.spin.MoveAnimation;

import javax.microedition.khronos.opengles.GL11;

public final class LobbyScreen {

	GD game = null;
	public MoveAnimation channelScroller = null;
	/**
	 * pageOffset chooses the enable window and which arrows are active; pageIndex is the slot the
	 * next slide targets.
	 */
	public int pageOffset = 0;
	public int pageIndex = 0;
	/**
	 * Horizontal step between slots and the unit of every slide target; its y of 0 is passed as
	 * the slide's y.
	 */
	public final Vector3 spacing;
	public final float slideSpeed;
	/**
	 * Because visibleCount equals slotCount, pageOffset 0 enables all four buttons.
	 */
	public final int visibleCount;
	public final int slotCount;

	public LobbyScreen(GD game) {
		super();
		this.game = null;
		this.channelScroller = null;
		this.pageOffset = 0;
		this.pageIndex = 0;
		this.spacing = new Vector3(172.0f, 0.0f, 0.0f);
		this.slideSpeed = 700.0f;
		this.visibleCount = 4;
		this.slotCount = 4;
		this.game = game;
	}

	public final void init() {
		game.screen.addButton(
				ButtonObject.E_BTNOBJ_LOBBY_MYACCOUNT.getIndex(),
				ImageId.IMG_BTN_ACCONT_NORMAL.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		game.screen.addButton(
				ButtonObject.E_BTNOBJ_LOBBY_MORE.getIndex(),
				ImageId.IMG_BTN_MORE_NORMAL.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		game.screen.addButton(
				ButtonObject.E_BTNOBJ_LOBBY_PLAY1.getIndex(),
				ImageId.IMG_BTN_PLAY1_NORMAL.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		game.screen.addButton(
				ButtonObject.E_BTNOBJ_LOBBY_PLAY2.getIndex(),
				ImageId.IMG_BTN_PLAY2_NORMAL.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);

		// All four buttons share one base position, and draw spreads them 172 apart through dragX.
		for (int i = 0; i < this.slotCount; i++) {
			this.game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_MYACCOUNT.getIndex() + i
					].setPosition(-258.0f, -100.0f);
			this.game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_MYACCOUNT.getIndex() + i
					].setDisabledColorRgba(1.0f, 1.0f, 1.0f, 0.25f);
		}

		this.game.screen.addButton(
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex(),
				ImageId.IMG_CHANNEL_SCROLL_LEFT.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.screen.addButton(
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex(),
				ImageId.IMG_CHANNEL_SCROLL_RIGHT.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);

		this.game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex()
				].resetHighlight();
		this.game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex()
				].resetHighlight();

		this.game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex()
				].setDisabledColorRgba(0.5f, 0.5f, 0.5f, 1.0f);
		this.game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex()
				].setDisabledColorRgba(0.5f, 0.5f, 0.5f, 1.0f);

		// Sound is turned off for the scroll arrows only; the handler still calls
		// GD.onButtonClick for them.
		this.game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex()
				].playSound = false;
		this.game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex()
				].playSound = false;

		// The scroller is created once and reset on every init, together with pageOffset and
		// pageIndex.
		if (channelScroller == null) {
			channelScroller = new MoveAnimation(game);
		}

		channelScroller.reset();
		pageOffset = 0;
		pageIndex = 0;
	}

	/**
	 * Touches are dropped while the browser is open. The arrows always receive the touch, but the
	 * four lobby buttons are skipped mid-slide.
	 */
	public final void onTouch(TouchEvent event, float x,
		float y) {

		if (game.activity.browser.active)
			return;

		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex()
				].onTouch(event, x, y);
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex()
				].onTouch(event, x, y);

		if (channelScroller.moving) {
			return;
		}

		for (int i = 0; i < this.slotCount; i++) {
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_MYACCOUNT.getIndex() + i
					].onTouch(event, x, y);
		}
	}

	public final void draw(GL11 gl) {
		for (int i = 0; i < this.slotCount; i++) {
			int btnIdx = ButtonObject.E_BTNOBJ_LOBBY_MYACCOUNT.getIndex() + i;
			Button btn = game.screen.buttons[btnIdx];
			// Slot i is drawn at i * 172 minus the scroller's x; for example, at x 172 slot 0 is
			// at -172 and slot 1 is at 0.
			btn.dragX = -channelScroller.position.x + i * this.spacing.x;
			btn.draw(gl);
		}

		if (!channelScroller.moving) {
			for (int i = 0; i < this.slotCount; i++) {
				int btnIdx = ButtonObject.E_BTNOBJ_LOBBY_MYACCOUNT.getIndex() + i;

				// Enables slots pageOffset through pageOffset + 3; slots outside that range and
				// all slots mid-slide draw with the faded disabled colour.
				if (pageOffset - 1 < i && i < pageOffset + this.visibleCount) {
					game.screen.buttons[btnIdx].setEnabled(true);
				}
				else {
					game.screen.buttons[btnIdx].setEnabled(false);
				}
			}
		}
		else {
			for (int i = 0; i < this.slotCount; i++) {
				game.screen.buttons[
						ButtonObject.E_BTNOBJ_LOBBY_MYACCOUNT.getIndex() + i
						].setEnabled(false);
			}
		}

		// The left arrow needs a positive pageOffset and the right arrow a negative one; both are
		// disabled at 0.
		if (pageOffset > 0) {
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex()
					].setEnabled(true);
		}
		else {
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex()
					].setEnabled(false);
		}
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex()
				].draw(gl);

		if (pageOffset < 0) {
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex()
					].setEnabled(true);
		}
		else {
			game.screen.buttons[
					ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex()
					].setEnabled(false);
		}
		game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex()
				].draw(gl);

		game.screen.fontRenderer.setColor(game.colorWhite);
		game.screen.fontRenderer.beginDraw();

		// The version text is drawn in white at the position the game configures.
		String version = String.format("Ver.%s", game.versionName);
		game.screen.fontRenderer.drawText(
				gl, version, game.versionTextX, game.versionTextY);
	}

	public final void handleInput() {

		if (game.activity.browser.active)
			return;

		// awaitingReply is set once a room request is queued, which blocks any further lobby input until
		// it is cleared.
		if (game.awaitingReply) {
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_LEFT.getIndex()
				].consumeRelease()) {

			GD.onButtonClick();

			// A left press moves the target one slot back with a floor of 0; for example,
			// pageIndex 1 becomes 0 and the target x becomes 0.
			if (pageOffset > 0) {
				pageIndex--;
				if (pageIndex < 0) {
					pageIndex = 0;
				}
				channelScroller.moveTo(
						pageIndex * this.spacing.x, this.spacing.y);
				channelScroller.moveSpeed = this.slideSpeed;
			}
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_SCROLL_RIGHT.getIndex()
				].consumeRelease()) {

			GD.onButtonClick();

			if (pageOffset < 0) {
				pageIndex++;
				if (pageIndex > 0) {
					pageIndex = 0;
				}
				channelScroller.moveTo(
						pageIndex * this.spacing.x, this.spacing.y);
				channelScroller.moveSpeed = this.slideSpeed;
			}
			return;
		}

		// The four lobby buttons are not checked mid-slide, so their releases wait until the strip
		// stops.
		if (channelScroller.moving) {
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_MYACCOUNT.getIndex()
				].consumeRelease()) {

			GD.onButtonClick();
			game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_MORE.getIndex()
				].consumeRelease()) {

			GD.onButtonClick();
			game.screen.playController.setState(PlayState.E_PLAY_MORE);
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_PLAY1.getIndex()
				].consumeRelease()) {

			GD.onButtonClick();

			// The coin minimum is looked up by game.loadState, so loadState must be a valid index
			// into roomMinMoney.
			if (game.userInfo.coins < game.gameSetup.roomMinMoney[game.loadState]) {
				game.activity.showMessage(R.string.JOIN_MIN);
				return;
			}

			// The two play buttons differ only in the roomType, 0 or 1, of the record sent with
			// the request.
			MakeRoomRequest request = new MakeRoomRequest(game);
			IntRecord record = new IntRecord(game);
			record.roomType = 0;
			request.sendMakeRoom(record);
			game.gConnection.send(request);
			// Set only after the request is queued, and it blocks input until the request is handled.
			game.awaitingReply = true;
			return;
		}

		if (game.screen.buttons[
				ButtonObject.E_BTNOBJ_LOBBY_PLAY2.getIndex()
				].consumeRelease()) {

			GD.onButtonClick();

			if (game.userInfo.coins < game.gameSetup.roomMinMoney[game.loadState]) {
				game.activity.showMessage(R.string.JOIN_MIN);
				return;
			}

			MakeRoomRequest request = new MakeRoomRequest(game);
			IntRecord record = new IntRecord(game);
			record.roomType = 1;
			request.sendMakeRoom(record);
			game.gConnection.send(request);
			game.awaitingReply = true;
			return;
		}
	}

	/**
	 * Only shows the exit message; it does nothing else.
	 */
	public final void showExitPrompt() {
		game.activity.showMessage(R.string.EXIT_WANT);
	}
}
