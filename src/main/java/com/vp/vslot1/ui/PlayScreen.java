/*
 * Runs the play screen by owning its parts: panel, buttons, main and bonus reel boards, rule
 * controller, coin particles and a periodic connection-check timer. init creates any missing
 * parts, and start runs their loading once while the screen is inactive. Each frame, update
 * advances them and sends a connection-check message when the timer fires, then draw layers the
 * board, panel, overlays, coins and signal icon. The main board's state selects either it or the
 * bonus board for both updating and drawing. release tears the parts down and nulls them, so init
 * must run again before start.
 */
package com.vp.vslot1.ui;

import com.vp.engine.graphics.Sprite;
import com.vp.ui.Bounds;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.game.CellState;
import com.vp.vslot1.game.GameRef;
import com.vp.vslot1.game.GoldCoinParticles;
import com.vp.vslot1.game.PlayButtons;
import com.vp.vslot1.game.PlayPanel;
import com.vp.vslot1.game.ReelBoard;
import com.vp.vslot1.game.RuleController;
import com.vp.vslot1.message.IntArrayMessage;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.spin.ReelController;

import javax.microedition.khronos.opengles.GL11;

public final class PlayScreen {

	public boolean active = false;
	public ReelBoard reelBoard = null;
	public GoldCoinParticles coinParticles = null;
	int frameCount = 0;
	GD game = null;
	public GameRef infoController = null;

	/**
	 * Ticked with the frame time in update. When the tick reports due, a connection-check message
	 * is sent.
	 */
	Bounds connectionCheckTimer = null;
	public PlayPanel playPanel = null;
	public PlayButtons playButtons = null;
	public ReelBoard bonusBoard = null;
	public RuleController ruleController = null;

    
	// constructors
    
	public PlayScreen(GD game) {
		this.game = null;
		this.frameCount = 0;

		this.playPanel = null;
		this.playButtons = null;
		this.reelBoard = null;
		this.bonusBoard = null;
		this.ruleController = null;
		this.connectionCheckTimer = null;
		this.infoController = null;
		this.coinParticles = null;
		this.active = false;
		
		this.game = game;
	}


	public final void init() {

		if (this.playPanel == null) {
			this.playPanel = new PlayPanel(this.game);
		}

		if (this.playButtons == null) {
			this.playButtons = new PlayButtons(this.game);
		}

		if (this.reelBoard == null) {
			this.reelBoard = new ReelBoard(this.game);
		}

		if (this.bonusBoard == null) {
			this.bonusBoard = new ReelBoard(this.game);
		}

		if (this.ruleController == null) {
			this.ruleController = new RuleController(this.game);
		}

		if (this.connectionCheckTimer == null) {
			this.connectionCheckTimer = new Bounds();
		}

		if (this.infoController == null) {
			this.infoController = new GameRef(this.game);
		}

		if (this.coinParticles == null) {
			this.coinParticles = new GoldCoinParticles(this.game);
		}
		// init leaves the screen inactive, so update and draw do nothing until start is called.
		this.active = false;
	}


	public final void update(long timeMs, float deltaTime) {

		if (this.active) {
			
			// periodic connection check while a play state is active
			if (this.game.screen.playController.state != PlayState.E_PLAY_NULL && this.connectionCheckTimer.tick(timeMs)) {

				// The send time is stamped just before the message goes out, so a later reply can
				// be measured against it.
				this.game.pingSentMs = System.currentTimeMillis();
				
				IntArrayMessage msg = new IntArrayMessage(this.game);
				
				msg.signalId = MessageType.COMM_MSG_ANTENA_CHECK.getValue();
				// The signal id is written before the ping level, so the level follows the id in
				// the message.
				msg.writeSignal(msg.signalId);

				msg.writeInt(this.game.pingLevel);
				
				this.game.gConnection.send(msg);
			}

			this.playPanel.update(deltaTime);

			this.playButtons.clearPending();

			// Only one of the two reel boards is updated per frame, chosen by the cell state;
			// drawing follows the same split.
			if (this.reelBoard.state == CellState.E_CELL_EVENT_PLAY) {
				this.bonusBoard.update(deltaTime);
			} else {
				this.reelBoard.update(deltaTime);
			}

			this.ruleController.tick();
			this.coinParticles.update(timeMs, deltaTime);
			this.frameCount++;

			// The counter resets to 0 just before it could overflow into negative values.
			if (this.frameCount == Integer.MAX_VALUE) {
				this.frameCount = 0;
			}
		}
	}


	public final void draw(GL11 gl, float deltaTime) {

		Sprite bonusBg = null;

		int pingFrame = 0;

		Sprite pingSprite = null;
		if (this.active) {

			this.playPanel.drawBackground(gl);

			// Cells are drawn only when the main board is ready. In bonus play, the bonus board
			// must also be ready, or neither set of cells is drawn that frame.
			if (this.reelBoard.ready) {

				if (this.reelBoard.state == CellState.E_CELL_EVENT_PLAY) {
					if (this.bonusBoard.ready) {
						this.bonusBoard.drawCells(gl);
					}
				} else {
					this.reelBoard.drawCells(gl);
				}
			}
			this.playPanel.draw(gl, deltaTime);

			if (this.reelBoard.state == CellState.E_CELL_EVENT_PLAY) {
				this.bonusBoard.drawOverlay(gl, deltaTime);
			} else {
				this.reelBoard.drawOverlay(gl, deltaTime);
			}

			if (this.reelBoard.state == CellState.E_CELL_EVENT_PLAY) {
				
				bonusBg = this.game.screen.sprites[ImageId.IMG_PLAY_BONUS_BG.getIndex()];
				
				if (bonusBg != null) {
					
					// The bonus background is drawn at half alpha over the cells and overlay, and
					// its y offset is 27 for gameType 1 and 24 otherwise.
					bonusBg.setColor(1.0F, 1.0F, 1.0F, 0.5F);

					if (this.game.gameType == 1) {
						bonusBg.offset.set(1.0F, 27.0F, 0.0F);
					} else {
						bonusBg.offset.set(1.0F, 24.0F, 0.0F);
					}
					this.game.screen.drawImage(gl, ImageId.IMG_PLAY_BONUS_BG.getIndex());
				}
			}
			this.coinParticles.render(gl);
			
			// The signal icon frame is 4 minus the ping level: level 0 shows frame 4, level 4 shows
			// frame 0. A level above 4 gives a negative frame.
			pingFrame = 4;
			pingFrame -= this.game.pingLevel;
			
			pingSprite = this.game.screen.sprites[ImageId.IMG_PING.getIndex()];
			pingSprite.currentFrame = pingFrame;
			pingSprite.setScale(1.0F, 1.0F);
			pingSprite.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			this.game.screen.drawImage(gl, ImageId.IMG_PING.getIndex());
		}
	}



	/**
	 * Each part is shut down and then set to null. update, draw and start use these fields with no
	 * null check, so they must not run again until init has rebuilt the parts.
	 */
	public final void release() {

		if (this.playPanel != null) {
			this.playPanel.release();
		}
		this.playPanel = null;

		if (this.playButtons != null) {
			this.playButtons.releaseOverlay();
		}
		this.playButtons = null;

		if (this.reelBoard != null) {
			this.reelBoard.release();
		}
		this.reelBoard = null;

		if (this.bonusBoard != null) {
			this.bonusBoard.release();
		}
		this.bonusBoard = null;

		if (this.ruleController != null) {
			this.ruleController.clearTimers();
		}
		this.ruleController = null;

		this.connectionCheckTimer = null;

		this.infoController = null;

		if (this.coinParticles != null) {
			// Each particle is reset as a ReelController before the list is emptied, and the list
			// itself is then dropped.
			GoldCoinParticles effects = this.coinParticles;
			if (effects.particles != null) {
				for (int i = 0; i < effects.particles.size(); i++) {
					((ReelController) effects.particles.get(i)).reset();
				}
				effects.particles.clear();
			}
			effects.particles = null;
		}
		this.coinParticles = null;
	}



	public final void start() {

		// active is cleared only by init, so repeated start calls do nothing until init runs
		// again.
		if (!this.active) {
			this.active = true;

			this.playPanel.init();
			this.playButtons.bindButtons();
			this.reelBoard.loadResources();
			this.bonusBoard.loadResources();
			this.ruleController.update();

			this.coinParticles.initPool();
		}
	}



	/**
	 * Resets every part to its starting state and restarts idle music, but only while the screen
	 * is active.
	 */
	public final void lateUpdate() {

		if (this.active) {
			this.playPanel.reset();
			this.playButtons.resetState();
			this.reelBoard.reset();
			this.bonusBoard.reset();
			this.ruleController.reset();
			this.ruleController.clearTimers();
			this.ruleController.playIdleMusic();
			// Sets the connection check in update to once every 5 seconds (0.2 per second).
			this.connectionCheckTimer.setInterval(0.2F);
		}
	}

}
