package com.vp.vslot1.game;

import com.vp.engine.graphics.RgbaColor;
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

	RgbaColor overlayColor = new RgbaColor(0.0f, 1.0f, 1.0f, 0.4f);
	float overlayAlpha = 0.7f;
	float holdTime;

	public PlayButtons(GD env) {
		this.game = env;
		return;
	}

	public final void releaseOverlay() {
		if (this.overlayColor != null) {
			this.overlayColor = null;
		}
		return;
	}

	public final void drawButtons(TouchEvent touch, float delta, float waitTime) {
		if (!this.game.activity.inputLock.blocked) {
			this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT
					.getIndex()].draw(touch, delta, waitTime);
			this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP
					.getIndex()].draw(touch, delta, waitTime);
			this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
					.getIndex()].draw(touch, delta, waitTime);
			this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_BET
					.getIndex()].draw(touch, delta, waitTime);
			this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE
					.getIndex()].draw(touch, delta, waitTime);

			if (this.game.renderer.sceneManager.playScene.reelGrid.pendingStop) {
				this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP
						.getIndex()].draw(touch, delta, waitTime);
			} else {
				this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
						.getIndex()].draw(touch, delta, waitTime);
			}

			this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET
					.getIndex()].draw(touch, delta, waitTime);
			this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN
					.getIndex()].draw(touch, delta, waitTime);
		}

		return;
	}

	public final void startSpin(boolean max) {
		int cost;

		if (!this.game.renderer.sceneManager.playScene.reelGrid.pendingStop) {

			cost = this.game.renderer.sceneManager.playScene.panel.totalBet;

			if (this.game.renderer.sceneManager.playScene.panel.money >= cost) {
				if (this.game.renderer.sceneManager.playScene.reelGrid
						.canSpin()) {
					if (this.game.renderer.sceneManager.playScene.reelGrid.eventQueue
							.size() > 0) {
						FloatRecord msg = (FloatRecord) this.game.renderer.sceneManager.playScene.reelGrid.eventQueue
								.take();

						if ((msg.count != GD.betValues[this.game.renderer.sceneManager.playScene.panel.betIndex])
								|| (msg.index != this.game.renderer.sceneManager.playScene.panel.lineCount)) {
							this.game.renderer.sceneManager.playScene.reelGrid.eventQueue
									.clear();
						} else {
							this.game.renderer.sceneManager.playScene.reelGrid.spinCursor.first = msg.mode;
							this.game.renderer.sceneManager.playScene.reelGrid.spinCursor.second = msg.flags;
							this.game.renderer.sceneManager.playScene.reelGrid.spinCursor.third = msg.count;
							this.game.renderer.sceneManager.playScene.reelGrid.spinCursor.fourth = msg.index;

							this.game.renderer.sceneManager.playScene.reelGrid
									.setBetAndLines(
											GD.betValues[this.game.renderer.sceneManager.playScene.panel.betIndex],
											this.game.renderer.sceneManager.playScene.panel.lineCount);
							this.game.renderer.sceneManager.playScene.reelGrid
									.setLineView(max);

							this.game.renderer.sceneManager.playScene.reelGrid
									.setSpinTargets(msg.biases);
							this.game.renderer.sceneManager.playScene.reelGrid
									.setSpinPositions(msg.weights);

							this.game.renderer.sceneManager.playScene.reelGrid
									.forceStopAll();

							this.game.renderer.sceneManager.playScene.panel
									.addMoney(-cost);

							this.game.coinCount += cost;

							this.game.state++;
						}
					} else if (max) {
						this.game.renderer.sceneManager.playScene.ruleController.waiting = true;
					}
				}
			} else {
				this.game.activity.showMessage(R.string.BETTING_OVER);
			}
		}

		return;
	}

	public final void bindButtons() {
		this.game.renderer
				.addButton(ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex(),
						ImageId.IMG_PLAY_EXIT.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.renderer
				.addButton(ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex(),
						ImageId.IMG_PLAY_HELP.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.renderer.addButton(
				ButtonObject.E_BTNOBJ_PLAY_PAYTABLE.getIndex(),
				ImageId.IMG_PLAY_PAYTABLE.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.renderer.addButton(ButtonObject.E_BTNOBJ_PLAY_BET.getIndex(),
				ImageId.IMG_PLAY_BET.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.renderer.addButton(
				ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex(),
				ImageId.IMG_PLAY_LINE.getIndex(),
				ButtonEvent.E_BTNEVENT_2IMAGE);

		this.game.renderer
				.addButton(ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY.getIndex(),
						ImageId.IMG_PLAY_AUTOPLAY.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.renderer
				.addButton(ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP.getIndex(),
						ImageId.IMG_PLAY_AUTOSTOP.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);

		this.game.renderer
				.addButton(ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex(),
						ImageId.IMG_PLAY_MAXBET.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);
		this.game.renderer
				.addButton(ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex(),
						ImageId.IMG_PLAY_SPIN.getIndex(),
						ButtonEvent.E_BTNEVENT_2IMAGE);

		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()]
				.setColor(game.clearColor);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()]
				.setColor(game.clearColor);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].setColor(game.clearColor);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()]
				.setColor(game.clearColor);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()]
				.setColor(game.clearColor);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].setColor(game.clearColor);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP
				.getIndex()].setColor(game.clearColor);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()]
				.setColor(game.clearColor);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()]
				.setColor(game.clearColor);

		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()].soundId = SoundId.SND_GAME_BUTTON
				.getIndex();
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()].soundId = SoundId.SND_POPUP_BUTTON
				.getIndex();
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].soundId = SoundId.SND_POPUP_BUTTON.getIndex();
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()].soundId = SoundId.SND_POPUP_BUTTON
				.getIndex();
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()].soundId = SoundId.SND_GAME_BUTTON
				.getIndex();
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].soundId = SoundId.SND_POPUP_BUTTON.getIndex();
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP
				.getIndex()].soundId = SoundId.SND_GAME_BUTTON.getIndex();
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()].soundId = SoundId.SND_GAME_BUTTON
				.getIndex();
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()].soundId = SoundId.SND_GAME_BUTTON
				.getIndex();

		this.resetState();

		return;
	}

	public final void setButtonsEnabled(boolean enabled) {
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()]
				.setEnabled(enabled);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()]
				.setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].setEnabled(enabled);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()]
				.setEnabled(enabled);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()]
				.setEnabled(enabled);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].setEnabled(enabled);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()]
				.setEnabled(enabled);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()]
				.setEnabled(enabled);

		return;
	}

	public final void resetState() {
		this.game.renderer.sceneManager.playScene.reelBoard.cancelLineView();

		this.game.activity.inputLock.blocked = false;

		this.holdTime = 0.0f;

		return;
	}

	public final void clearPending() {
		if (this.game.activity.inputLock.pending) {
			this.game.activity.inputLock.pending = false;
		}

		return;
	}

	public final void handleButtonPress() {
		if (!this.game.activity.inputLock.blocked) {
			if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT
					.getIndex()].isPressed()) {
				GD.trace();

				this.openExitPopup();

				this.game.renderer.sceneManager.playScene.reelGrid
						.resetPendingSpin();
			} else if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP
					.getIndex()].isPressed()) {
				GD.trace();

				this.game.renderer.sceneManager
						.setState(PlayState.E_PLAY_HELP);

				this.game.renderer.sceneManager.playScene.reelGrid
						.resetPendingSpin();
			} else if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
					.getIndex()].isPressed()) {
				GD.trace();

				this.game.renderer.sceneManager
						.setState(PlayState.E_PLAY_PAY_TABLE);

				this.game.renderer.sceneManager.playScene.reelGrid
						.resetPendingSpin();
			} else if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_BET
					.getIndex()].isPressed()) {
				GD.trace();
				if (!this.game.renderer.sceneManager.playScene.ruleController.waiting) {
					this.game.renderer.sceneManager.playScene.reelGrid
							.resetPendingSpin();
					this.game.renderer.sceneManager
							.setState(PlayState.E_PLAY_BET_SELECT);

				}
			} else if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE
					.getIndex()].isPressed()) {
				GD.trace();
				if (!this.game.renderer.sceneManager.playScene.ruleController.waiting) {
					this.game.renderer.sceneManager.playScene.panel.lineCount++;

					if (this.game.renderer.sceneManager.playScene.panel.lineCount > 20) {
						this.game.renderer.sceneManager.playScene.panel.lineCount = 1;
					}

					this.game.renderer.sceneManager.playScene.panel.totalBet = this.game.betValues[this.game.renderer.sceneManager.playScene.panel.betIndex]
							* this.game.renderer.sceneManager.playScene.panel.lineCount;

					this.game.renderer.sceneManager.playScene.reelGrid.winAnimating = true;
					this.game.renderer.sceneManager.playScene.reelGrid.winTimer = 0.0f;

					this.game.renderer.sceneManager.playScene.reelGrid
							.setBetAndLines(
									GD.betValues[this.game.renderer.sceneManager.playScene.panel.betIndex],
									this.game.renderer.sceneManager.playScene.panel.lineCount);

					this.game.renderer.sceneManager.playScene.reelGrid
							.resetPendingSpin();
					this.game.renderer.sceneManager.playScene.reelGrid
							.clearLineView();
					this.game.renderer.sceneManager.playScene.reelGrid.eventQueue
							.clear();

					this.game.renderer.sceneManager.playScene.reelGrid.pendingSend = true;

					this.game.renderer.sceneManager.playScene.reelGrid.requestId++;

					this.game.renderer.sceneManager.playScene.reelGrid.requestId %= Integer.MAX_VALUE;

					BettingActionMessage msg = new BettingActionMessage(
							this.game);

					QuadIntRecord rec = new QuadIntRecord(this.game);

					rec.first = 0;
					rec.second = this.game.renderer.sceneManager.playScene.reelGrid.requestId;
					rec.third = GD.betValues[this.game.renderer.sceneManager.playScene.panel.betIndex];
					rec.fourth = this.game.renderer.sceneManager.playScene.panel.lineCount;

					msg.sendBetting(rec);

					this.game.fgTexture.send(msg);

				}
			} else if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
					.getIndex()].isPressed()) {
				GD.trace();

				if (!this.game.renderer.sceneManager.playScene.reelGrid.pendingStop) {
					this.game.renderer.sceneManager
							.setState(PlayState.E_PLAY_AUTOPLAY_SELECT);
				}
			} else if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP
					.getIndex()].isPressed()) {
				GD.trace();

				if (this.game.renderer.sceneManager.playScene.reelGrid.pendingStop) {
					this.game.renderer.sceneManager.playScene.reelGrid.pendingStop = false;
					this.game.renderer.sceneManager.playScene.reelGrid.autoSpinCount = 0;
					this.game.renderer.sceneManager.playScene.reelGrid.stopTarget = 0;

					if ((this.game.renderer.sceneManager.playScene.reelGrid.state == CellState.E_CELL_SPIN_STOP)
							|| (this.game.renderer.sceneManager.playScene.reelGrid.state == CellState.E_CELL_SCORE_LINE_VIEW)) {
						this.game.renderer.sceneManager.playScene.reelBoard
								.canBet();
					}
				}
			} else if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET
					.getIndex()].isPressed()) {
				GD.trace();

				// only send a betting request when not already at max bet
				if ((this.game.renderer.sceneManager.playScene.panel.betIndex != GD.betValues.length - 1)
						|| (this.game.renderer.sceneManager.playScene.panel.lineCount != 20)) {

					this.game.renderer.sceneManager.playScene.reelGrid.eventQueue
							.clear();

					this.game.renderer.sceneManager.playScene.reelGrid.pendingSend = true;

					this.game.renderer.sceneManager.playScene.reelGrid.requestId++;

					this.game.renderer.sceneManager.playScene.reelGrid.requestId %= Integer.MAX_VALUE;

					BettingActionMessage msg = new BettingActionMessage(
							this.game);

					QuadIntRecord rec = new QuadIntRecord(this.game);

					rec.first = 0;
					rec.second = this.game.renderer.sceneManager.playScene.reelGrid.requestId;
					rec.third = GD.betValues[GD.betValues.length - 1];
					rec.fourth = 20;

					msg.sendBetting(rec);

					this.game.fgTexture.send(msg);

				}

				this.game.renderer.sceneManager.playScene.panel.betIndex = GD.betValues.length - 1;
				this.game.renderer.sceneManager.playScene.panel.lineCount = 20;
				this.game.renderer.sceneManager.playScene.panel.totalBet = GD.betValues[this.game.renderer.sceneManager.playScene.panel.betIndex]
						* this.game.renderer.sceneManager.playScene.panel.lineCount;

				this.game.renderer.sceneManager.playScene.reelGrid
						.resetPendingSpin();
				this.startSpin(true);
			} else if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN
					.getIndex()].isPressed()) {
				GD.trace();
				if (!this.game.renderer.sceneManager.playScene.ruleController.waiting) {
					this.game.renderer.sceneManager.playScene.reelGrid
							.resetPendingSpin();
					this.startSpin(false);
				}
			}
		}
		return;
	}

	public final void openExitPopup() {
		if (this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT
				.getIndex()].clicked) {
			OutRoomRequest msg = new OutRoomRequest(this.game);

			msg.sendOutRoom();

			this.game.fgTexture.send(msg);

			this.game.isDirty = true;
		}
		return;
	}

	public final void enableAllButtons() {
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()]
				.setEnabled(true);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()]
				.setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].setEnabled(true);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()]
				.setEnabled(true);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()]
				.setEnabled(true);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].setEnabled(true);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()]
				.setEnabled(true);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()]
				.setEnabled(true);

		return;
	}

	public final void disableAllButtons() {
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()]
				.setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()]
				.setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE
				.getIndex()].setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()]
				.setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()]
				.setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY
				.getIndex()].setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()]
				.setEnabled(false);
		this.game.renderer.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()]
				.setEnabled(false);

		return;
	}
}
