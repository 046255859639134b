/*
 * Drives the nine play-screen buttons. bindButtons registers and styles them, onTouch forwards
 * touches, and handleButtonPress acts on a released button: it switches the play state, sends a
 * betting or leave-room message, or starts a spin through startSpin. The state it uses lives on
 * the shared GD object, mainly the play screen's reel board and play panel. While the activity's
 * browser is marked active, touches and presses are ignored. Bet changes clear the reel board's
 * result queue and send a request with a new id; startSpin spins only from a queued result whose
 * bet and line count match the panel.
 */
package com.vp.vslot1.game;

import com.vp.engine.graphics.Color;
import com.vp.ui.ButtonEvent;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.R;
import com.vp.vslot1.message.BettingActionMessage;
import com.vp.vslot1.message.OutRoomRequest;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.resource.SoundId;
import com.vp.vslot1.state.FloatRecord;
import com.vp.vslot1.state.QuadIntRecord;

public final class PlayButtons {
	GD game = null;

	Color overlayColor = new Color(0.0f, 1.0f, 1.0f, 0.4f);
	float overlayAlpha = 0.7f;
	float holdTime;

	public PlayButtons(GD env) {
		this.game = env;
		return;
	}

	/**
	 * Drops the overlay color; nothing in this class sets it again, so it stays null afterwards.
	 */
	public final void releaseOverlay() {
		if (this.overlayColor != null) {
			this.overlayColor = null;
		}
		return;
	}

	/**
	 * Forwards the touch to every play button except one of the auto pair. Only the one of
	 * AUTOSTOP and AUTOPLAY that fits the reel board's auto-spin flag receives it.
	 */
	public final void onTouch(TouchEvent touch, float x, float y) {
		if (!this.game.activity.browser.active) {
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT
					.getIndex()].onTouch(touch, x, y);
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP
					.getIndex()].onTouch(touch, x, y);
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
					.getIndex()].onTouch(touch, x, y);
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_BET
					.getIndex()].onTouch(touch, x, y);
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE
					.getIndex()].onTouch(touch, x, y);

			if (this.game.screen.playController.playScreen.reelBoard.autoSpin) {
				this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP
						.getIndex()].onTouch(touch, x, y);
			} else {
				this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
						.getIndex()].onTouch(touch, x, y);
			}

			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET
					.getIndex()].onTouch(touch, x, y);
			this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN
					.getIndex()].onTouch(touch, x, y);
		}

		return;
	}

	/**
	 * Does nothing during auto spin. With enough money and a board that can bet, it takes one
	 * queued result and spins from it. For example, a total bet of 50 with 120 money starts the
	 * spin and leaves 70. With 40 money, the betting-over message is shown and no spin starts.
	 */
	public final void startSpin(boolean max) {
		int cost;

		if (!this.game.screen.playController.playScreen.reelBoard.autoSpin) {

			cost = this.game.screen.playController.playScreen.playPanel.totalBet;

			if (this.game.screen.playController.playScreen.playPanel.money >= cost) {
				if (this.game.screen.playController.playScreen.reelBoard
						.canBet()) {
					if (this.game.screen.playController.playScreen.reelBoard.resultQueue
							.size() > 0) {
						FloatRecord result = (FloatRecord) this.game.screen.playController.playScreen.reelBoard.resultQueue
								.take();

						// A result made for other bet settings is never used: the whole queue is
						// emptied and this press starts no spin.
						if ((result.betValue != GD.betValues[this.game.screen.playController.playScreen.playPanel.betIndex])
								|| (result.lineCount != this.game.screen.playController.playScreen.playPanel.lineCount)) {
							this.game.screen.playController.playScreen.reelBoard.resultQueue
									.clear();
						} else {
							// The result's mode, request id, bet and line count are kept on the
							// spin record before the reels move.
							this.game.screen.playController.playScreen.reelBoard.spinRecord.mode = result.mode;
							this.game.screen.playController.playScreen.reelBoard.spinRecord.requestId = result.requestId;
							this.game.screen.playController.playScreen.reelBoard.spinRecord.betValue = result.betValue;
							this.game.screen.playController.playScreen.reelBoard.spinRecord.lineCount = result.lineCount;

							this.game.screen.playController.playScreen.reelBoard
									.setBet(
											GD.betValues[this.game.screen.playController.playScreen.playPanel.betIndex],
											this.game.screen.playController.playScreen.playPanel.lineCount);
							this.game.screen.playController.playScreen.reelBoard
									.setLineView(max);

							// The reels' target travel and starting offsets come from the queued
							// result, so the result decides where the reels stop.
							this.game.screen.playController.playScreen.reelBoard
									.setTargetTravel(result.targetOffsets);
							this.game.screen.playController.playScreen.reelBoard
									.setReelOffsets(result.reelOffsets);

							this.game.screen.playController.playScreen.reelBoard
									.startSpin();

							// Money is charged only after the spin has started. The cost is the
							// panel's stored totalBet, which the LINE and MAXBET handlers here
							// recompute.
							this.game.screen.playController.playScreen.playPanel
									.addMoney(-cost);

							this.game.totalBet += cost;

							this.game.spinCount++;
						}
					} else if (max) {
						// Only a max spin records that it is waiting for a result; a plain spin
						// with an empty queue does nothing. While waiting, the BET, LINE and SPIN
						// buttons are ignored.
						this.game.screen.playController.playScreen.ruleController.waiting = true;
					}
				}
			} else {
				this.game.activity.showMessage(R.string.BETTING_OVER);
			}
		}

		return;
	}

	/**
	 * Each button is added to the screen before its array slot is configured below. HELP,
	 * PAYTABLE, BET and AUTOPLAY get the popup sound; the rest get the game button sound. The
	 * method ends with resetState, which enables the buttons and clears the browser flag.
	 */
	public final void bindButtons() {
		this.game.screen
				.addButton(ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex(),
						ImageId.IMG_PLAY_EXIT.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.screen
				.addButton(ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex(),
						ImageId.IMG_PLAY_HELP.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.screen.addButton(
				ButtonObject.E_BTNOBJ_PLAY_PAYTABLE.getIndex(),
				ImageId.IMG_PLAY_PAYTABLE.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.screen.addButton(ButtonObject.E_BTNOBJ_PLAY_BET.getIndex(),
				ImageId.IMG_PLAY_BET.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.screen.addButton(
				ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex(),
				ImageId.IMG_PLAY_LINE.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);

		this.game.screen
				.addButton(ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY.getIndex(),
						ImageId.IMG_PLAY_AUTOPLAY.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.screen
				.addButton(ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP.getIndex(),
						ImageId.IMG_PLAY_AUTOSTOP.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);

		this.game.screen
				.addButton(ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex(),
						ImageId.IMG_PLAY_MAXBET.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.screen
				.addButton(ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex(),
						ImageId.IMG_PLAY_SPIN.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);

		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()]
				.setEnabledColor(game.enabledButtonColor);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()]
				.setEnabledColor(game.enabledButtonColor);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].setEnabledColor(game.enabledButtonColor);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()]
				.setEnabledColor(game.enabledButtonColor);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()]
				.setEnabledColor(game.enabledButtonColor);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].setEnabledColor(game.enabledButtonColor);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP
				.getIndex()].setEnabledColor(game.enabledButtonColor);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()]
				.setEnabledColor(game.enabledButtonColor);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()]
				.setEnabledColor(game.enabledButtonColor);

		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()].soundId = SoundId.SND_GAME_BUTTON
				.getIndex();
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()].soundId = SoundId.SND_POPUP_BUTTON
				.getIndex();
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].soundId = SoundId.SND_POPUP_BUTTON.getIndex();
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()].soundId = SoundId.SND_POPUP_BUTTON
				.getIndex();
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()].soundId = SoundId.SND_GAME_BUTTON
				.getIndex();
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].soundId = SoundId.SND_POPUP_BUTTON.getIndex();
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP
				.getIndex()].soundId = SoundId.SND_GAME_BUTTON.getIndex();
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()].soundId = SoundId.SND_GAME_BUTTON
				.getIndex();
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()].soundId = SoundId.SND_GAME_BUTTON
				.getIndex();

		this.resetState();

		return;
	}

	/**
	 * Applies the flag to eight buttons. HELP is set disabled whatever the flag, and AUTOSTOP is
	 * left unchanged.
	 */
	public final void setButtonsEnabled(boolean enabled) {
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()]
				.setEnabled(enabled);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()]
				.setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].setEnabled(enabled);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()]
				.setEnabled(enabled);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()]
				.setEnabled(enabled);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].setEnabled(enabled);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()]
				.setEnabled(enabled);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()]
				.setEnabled(enabled);

		return;
	}

	/**
	 * Clearing browser.active lets onTouch and handleButtonPress act on the buttons again.
	 */
	public final void resetState() {
		this.enableAllButtons();

		this.game.activity.browser.active = false;

		this.holdTime = 0.0f;

		return;
	}

	/**
	 * Leaves browser.closed false whatever its previous value.
	 */
	public final void clearPending() {
		if (this.game.activity.browser.closed) {
			this.game.activity.browser.closed = false;
		}

		return;
	}

	/**
	 * The else-if chain handles at most one button per call, in this order: EXIT, HELP, PAYTABLE,
	 * BET, LINE, AUTOPLAY, AUTOSTOP, MAXBET, SPIN. Apart from AUTOPLAY and AUTOSTOP, each branch
	 * calls stopAutoSpin when it acts. BET, LINE and SPIN do nothing while the rule controller is
	 * waiting.
	 */
	public final void handleButtonPress() {
		if (!this.game.activity.browser.active) {
			if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT
					.getIndex()].consumeRelease()) {
				GD.trace();

				this.leaveRoom();

				// Auto spin stops even when leaveRoom sent nothing because EXIT is not shown.
				this.game.screen.playController.playScreen.reelBoard
						.stopAutoSpin();
			} else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP
					.getIndex()].consumeRelease()) {
				GD.trace();

				this.game.screen.playController
						.setState(PlayState.E_PLAY_HELP);

				this.game.screen.playController.playScreen.reelBoard
						.stopAutoSpin();
			} else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
					.getIndex()].consumeRelease()) {
				GD.trace();

				this.game.screen.playController
						.setState(PlayState.E_PLAY_PAY_TABLE);

				this.game.screen.playController.playScreen.reelBoard
						.stopAutoSpin();
			} else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_BET
					.getIndex()].consumeRelease()) {
				GD.trace();
				if (!this.game.screen.playController.playScreen.ruleController.waiting) {
					this.game.screen.playController.playScreen.reelBoard
							.stopAutoSpin();
					this.game.screen.playController
							.setState(PlayState.E_PLAY_BET_SELECT);

				}
			} else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE
					.getIndex()].consumeRelease()) {
				GD.trace();
				if (!this.game.screen.playController.playScreen.ruleController.waiting) {
					// Steps the line count up and back to 1 past the maximum: with maxPayLines 20,
					// 20 becomes 1. The total bet is then bet value times lines, so a bet of 5 on
					// 3 lines gives 15.
					this.game.screen.playController.playScreen.playPanel.lineCount++;

					if (this.game.screen.playController.playScreen.playPanel.lineCount > this.game.maxPayLines) {
						this.game.screen.playController.playScreen.playPanel.lineCount = 1;
					}

					this.game.screen.playController.playScreen.playPanel.totalBet = GD.betValues[this.game.screen.playController.playScreen.playPanel.betIndex]
							* this.game.screen.playController.playScreen.playPanel.lineCount;

					this.game.screen.playController.playScreen.reelBoard.overlayActive = true;
					this.game.screen.playController.playScreen.reelBoard.overlayTimer = 0.0f;

					this.game.screen.playController.playScreen.reelBoard
							.setBet(
									GD.betValues[this.game.screen.playController.playScreen.playPanel.betIndex],
									this.game.screen.playController.playScreen.playPanel.lineCount);

					this.game.screen.playController.playScreen.reelBoard
							.stopAutoSpin();
					this.game.screen.playController.playScreen.reelBoard
							.cancelLineView();
					// Queued results are dropped and a reply is marked pending before the new
					// request is sent.
					this.game.screen.playController.playScreen.reelBoard.resultQueue
							.clear();

					this.game.screen.playController.playScreen.reelBoard.awaitingReply = true;

					this.game.screen.playController.playScreen.reelBoard.requestId++;

					// If the id starts in 0..Integer.MAX_VALUE-1, it stays there without
					// overflowing: MAX_VALUE-1 steps to MAX_VALUE and wraps to 0.
					this.game.screen.playController.playScreen.reelBoard.requestId %= Integer.MAX_VALUE;

					BettingActionMessage msg = new BettingActionMessage(
							this.game);

					// The request carries mode 0, the new id, and the panel's bet value and line
					// count.
					QuadIntRecord rec = new QuadIntRecord(this.game);

					rec.mode = 0;
					rec.requestId = this.game.screen.playController.playScreen.reelBoard.requestId;
					rec.betValue = GD.betValues[this.game.screen.playController.playScreen.playPanel.betIndex];
					rec.lineCount = this.game.screen.playController.playScreen.playPanel.lineCount;

					msg.sendBetting(rec);

					this.game.gConnection.send(msg);

				}
			} else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
					.getIndex()].consumeRelease()) {
				GD.trace();

				// Opens the auto-play selection only when auto spin is off.
				if (!this.game.screen.playController.playScreen.reelBoard.autoSpin) {
					this.game.screen.playController
							.setState(PlayState.E_PLAY_AUTOPLAY_SELECT);
				}
			} else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP
					.getIndex()].consumeRelease()) {
				GD.trace();

				// Turns auto spin off and zeroes its counters. Buttons are re-enabled only if the
				// board is stopped or showing score lines; in any other state they keep their
				// current enabled state.
				if (this.game.screen.playController.playScreen.reelBoard.autoSpin) {
					this.game.screen.playController.playScreen.reelBoard.autoSpin = false;
					this.game.screen.playController.playScreen.reelBoard.spinCount = 0;
					this.game.screen.playController.playScreen.reelBoard.autoSpinTotal = 0;

					if ((this.game.screen.playController.playScreen.reelBoard.state == CellState.E_CELL_SPIN_STOP)
							|| (this.game.screen.playController.playScreen.reelBoard.state == CellState.E_CELL_SCORE_LINE_VIEW)) {
						this.enableAllButtons();
					}
				}
			} else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET
					.getIndex()].consumeRelease()) {
				GD.trace();

				// only send a betting request when not already at max bet
				if ((this.game.screen.playController.playScreen.playPanel.betIndex != GD.betValues.length - 1)
						|| (this.game.screen.playController.playScreen.playPanel.lineCount != this.game.maxPayLines)) {

					// Same request sequence as LINE, but for the highest bet value and
					// maxPayLines.
					this.game.screen.playController.playScreen.reelBoard.resultQueue
							.clear();

					this.game.screen.playController.playScreen.reelBoard.awaitingReply = true;

					this.game.screen.playController.playScreen.reelBoard.requestId++;

					this.game.screen.playController.playScreen.reelBoard.requestId %= Integer.MAX_VALUE;

					BettingActionMessage msg = new BettingActionMessage(
							this.game);

					QuadIntRecord rec = new QuadIntRecord(this.game);

					rec.mode = 0;
					rec.requestId = this.game.screen.playController.playScreen.reelBoard.requestId;
					rec.betValue = GD.betValues[GD.betValues.length - 1];
					rec.lineCount = this.game.maxPayLines;

					msg.sendBetting(rec);

					this.game.gConnection.send(msg);

				}

				// The panel is set to maximum bet and lines even when no request was sent. After a
				// request the queue is empty, so startSpin(true) sets the waiting flag instead of
				// spinning. When the panel is already at maximum, the queue is kept and a matching
				// queued result spins at once. Unlike BET, LINE and SPIN, this branch ignores the
				// waiting flag.
				this.game.screen.playController.playScreen.playPanel.betIndex = GD.betValues.length - 1;
				this.game.screen.playController.playScreen.playPanel.lineCount = this.game.maxPayLines;
				this.game.screen.playController.playScreen.playPanel.totalBet = GD.betValues[this.game.screen.playController.playScreen.playPanel.betIndex]
						* this.game.screen.playController.playScreen.playPanel.lineCount;

				this.game.screen.playController.playScreen.reelBoard
						.stopAutoSpin();
				this.startSpin(true);
			} else if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN
					.getIndex()].consumeRelease()) {
				GD.trace();
				if (!this.game.screen.playController.playScreen.ruleController.waiting) {
					this.game.screen.playController.playScreen.reelBoard
							.stopAutoSpin();
					this.startSpin(false);
				}
			}
		}
		return;
	}

	/**
	 * Sends the leave-room request only while the EXIT button is shown.
	 */
	public final void leaveRoom() {
		if (this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT
				.getIndex()].shown) {
			OutRoomRequest msg = new OutRoomRequest(this.game);

			msg.sendOutRoom();

			this.game.gConnection.send(msg);

			// This is the game-wide awaitingReply flag, separate from the reel board's flag of the
			// same name.
			this.game.awaitingReply = true;
		}
		return;
	}

	/**
	 * Enables eight buttons; HELP stays disabled and AUTOSTOP is not touched.
	 */
	public final void enableAllButtons() {
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()]
				.setEnabled(true);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()]
				.setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].setEnabled(true);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()]
				.setEnabled(true);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()]
				.setEnabled(true);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].setEnabled(true);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()]
				.setEnabled(true);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()]
				.setEnabled(true);

		return;
	}

	/**
	 * Disables every button except AUTOSTOP, whose state is left as it is.
	 */
	public final void disableAllButtons() {
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()]
				.setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()]
				.setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()]
				.setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()]
				.setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()]
				.setEnabled(false);
		this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()]
				.setEnabled(false);

		return;
	}
}
