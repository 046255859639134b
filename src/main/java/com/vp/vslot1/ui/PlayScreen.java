package com.vp.vslot1.ui;

import com.vp.engine.graphics.Sprite;
import com.vp.ui.FrameTimer;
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

/**
 * Owns the play-screen controllers, created once in init, prepared in start, and reset in
 * lateUpdate.
 */
public final class PlayScreen { // class : PlayScreen {

	public boolean active = false;
	public ReelBoard cellController = null;
	public GoldCoinParticles effectController = null;
	int frameCount = 0;
	GD game = null;
	public GameRef infoController = null;

	FrameTimer timer = null;
	public PlayPanel spinController = null;
	public PlayButtons lineController = null;
	public ReelBoard playController = null;
	public RuleController bonusController = null;

    
	// constructors
    
	public PlayScreen(GD gameRef) {
		this.game = null;
		this.frameCount = 0;

		this.spinController = null;
		this.lineController = null;
		this.cellController = null;
		this.playController = null;
		this.bonusController = null;
		this.timer = null;
		this.infoController = null;
		this.effectController = null;
		this.active = false;
		
		this.game = gameRef;
	}


	public final void init() {  // init # {

		if (this.spinController == null) {
			this.spinController = new PlayPanel(this.game);
		}

		if (this.lineController == null) {
			this.lineController = new PlayButtons(this.game);
		}

		if (this.cellController == null) {
			this.cellController = new ReelBoard(this.game);
		}

		if (this.playController == null) {
			this.playController = new ReelBoard(this.game);
		}

		if (this.bonusController == null) {
			this.bonusController = new RuleController(this.game);
		}

		if (this.timer == null) {
			this.timer = new FrameTimer();
		}

		if (this.infoController == null) {
			this.infoController = new GameRef(this.game);
		}

		if (this.effectController == null) {
			this.effectController = new GoldCoinParticles(this.game);
		}
		// Controllers exist after init but stay unloaded until start sets active.
		this.active = false;
	}  // } init #


	public final void update(long timeMs, float deltaTime) {  // update # {

		if (this.active) {
			
			// periodic connection check while a play state is active
			if (this.game.screen.playController.state != PlayState.E_PLAY_NULL && this.timer.tick(timeMs)) {

				this.game.pingSentMs = System.currentTimeMillis();
				
				IntArrayMessage msg = new IntArrayMessage(this.game);
				
				msg.signalId = MessageType.COMM_MSG_ANTENA_CHECK.getValue();
				msg.writeSignal(msg.signalId);

				msg.writeInt(this.game.pingLevel);
				
				this.game.gConnection.send(msg);
			}

			this.spinController.update(deltaTime);

			this.lineController.clearPending();

			// Only one of the two reel controllers is updated per frame, chosen by the cell state;
			// drawing follows the same split.
			if (this.cellController.state == CellState.E_CELL_EVENT_PLAY) {
				this.playController.update(deltaTime);
			} else {
				this.cellController.update(deltaTime);
			}

			this.bonusController.tick();
			this.effectController.update(timeMs, deltaTime);
			this.frameCount++;

			// Wraps to 0 before the increment could overflow past Integer.MAX_VALUE into
			// negatives.
			if (this.frameCount == Integer.MAX_VALUE) {
				this.frameCount = 0;
			}
		}
	}  // } update #


	public final void draw(GL11 canvas, float deltaTime) {  // draw # {

		Sprite bg2 = null;

		int currentRetryCount = 0;

		Sprite pingSprite = null;
		if (this.active) {

			this.spinController.drawBackground(canvas);

			if (this.cellController.eventActive) {

				if (this.cellController.state == CellState.E_CELL_EVENT_PLAY) {
					if (this.playController.eventActive) {
						this.playController.drawCells(canvas);
					}
				} else {
					this.cellController.drawCells(canvas);
				}
			}
			this.spinController.draw(canvas, deltaTime);

			if (this.cellController.state == CellState.E_CELL_EVENT_PLAY) {
				this.playController.drawOverlay(canvas, deltaTime);
			} else {
				this.cellController.drawOverlay(canvas, deltaTime);
			}

			if (this.cellController.state == CellState.E_CELL_EVENT_PLAY) {
				
				bg2 = this.game.screen.sprites[ImageId.IMG_PLAY_BONUS_BG.getIndex()];
				
				if (bg2 != null) {
					
					bg2.setColor(1.0F, 1.0F, 1.0F, 0.5F);

					if (this.game.gameType == 1) {
						bg2.offset.set(1.0F, 27.0F, 0.0F);
					} else {
						bg2.offset.set(1.0F, 24.0F, 0.0F);
					}
					this.game.screen.drawImage(canvas, ImageId.IMG_PLAY_BONUS_BG.getIndex());
				}
			}
			this.effectController.render(canvas);
			
			// The signal icon frame is 4 minus the retry count: 0 retries shows frame 4, 4 retries
			// frame 0. A count above 4 gives a negative frame.
			currentRetryCount = 4;
			currentRetryCount -= this.game.pingLevel;
			
			pingSprite = this.game.screen.sprites[ImageId.IMG_PING.getIndex()];
			pingSprite.currentFrame = currentRetryCount;
			pingSprite.setScale(1.0F, 1.0F);
			pingSprite.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			this.game.screen.drawImage(canvas, ImageId.IMG_PING.getIndex());
		}
	}  // } draw #



	public final void release() {  // release # {

		if (this.spinController != null) {
			this.spinController.release();
		}
		this.spinController = null;

		if (this.lineController != null) {
			this.lineController.releaseOverlay();
		}
		this.lineController = null;

		if (this.cellController != null) {
			this.cellController.release();
		}
		this.cellController = null;

		if (this.playController != null) {
			this.playController.release();
		}
		this.playController = null;

		if (this.bonusController != null) {
			this.bonusController.clearTimers();
		}
		this.bonusController = null;

		this.timer = null;

		this.infoController = null;

		if (this.effectController != null) {
			// Each particle is released before the list is cleared and dropped, so none are left
			// unreleased.
			GoldCoinParticles effects = this.effectController;
			if (effects.particles != null) {
				for (int i = 0; i < effects.particles.size(); i++) {
					((ReelController) effects.particles.get(i)).reset();
				}
				effects.particles.clear();
			}
			effects.particles = null;
		}
		this.effectController = null;
	}  // } release #



	public final void start() {  // start # {

		// The guard makes start run only once per activation, so resources are not loaded twice.
		if (!this.active) {
			this.active = true;

			this.spinController.init();
			this.lineController.bindButtons();
			this.cellController.loadResources();
			this.playController.loadResources();
			this.bonusController.update();

			this.effectController.initPool();
		}
	}  // } start #



	public final void lateUpdate() {  // lateUpdate # {

		if (this.active) {
			this.spinController.reset();
			this.lineController.resetState();
			this.cellController.reset();
			this.playController.reset();
			this.bonusController.reset();
			this.bonusController.clearTimers();
			this.bonusController.playIdleMusic();
			// Sets the connection check in update to once every 5 seconds (0.2 per second).
			this.timer.setInterval(0.2F);
		}
	}  // } lateUpdate #

} // } class : PlayScreen
