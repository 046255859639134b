/*
 * Drives one frame of the game. update polls the connection dispatcher, advances the frame timer
 * and FPS counter, runs the logic for the top-level GameState (loading, one-time init, play,
 * exit), then draws for the state that results. During play, input, sprite animation, per-screen
 * updates and drawing are routed by the PlayStateManager's PlayState to the matching sub-screen.
 * The side panel is handled first for states ordered before E_PLAY_PLAYING. The screen holds the
 * sprite table, buttons, effect states and BGM slots that the sub-screens reach through it. reset
 * clears that state, and addButton fills a button's settings before calling its initialize.
 */
package com.vp.vslot1;

import com.vp.audio.BackgroundMusicPlayer;
import com.vp.audio.SoundController;
import com.vp.engine.graphics.Color;
import com.vp.engine.graphics.ContextHolder;
import com.vp.engine.graphics.ContextWrapper;
import com.vp.engine.graphics.Sprite;
import com.vp.engine.graphics.Vector3;
import com.vp.ui.Bounds;
import com.vp.ui.ButtonEvent;
import com.vp.ui.ButtonSettings;
import com.vp.ui.ButtonState;
import com.vp.ui.ButtonType;
import com.vp.ui.FpsCounter;
import com.vp.ui.Scroller;
import com.vp.ui.TextFont;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.resource.BgmType;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.EffectType;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.resource.ResourceLoader;
import com.vp.vslot1.sprite.SpriteManager;
import com.vp.vslot1.sprite.SpriteState;
import com.vp.vslot1.spin.ReelState;
import com.vp.vslot1.ui.LobbyScreen;
import com.vp.vslot1.ui.PlayScreen;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL11;

public final class GameScreen
{
	GD game = null;
	public SpriteManager spriteManager = null;
	public ResourceLoader resourceLoader = null;
	/**
	 * Indexed by an ImageId index; a slot may be null, and the drawImage helpers skip null slots.
	 */
	public Sprite[] sprites = null;
	public SoundController soundEffects = null;
	public BackgroundMusicPlayer[] musicPlayers = null;
	/**
	 * drawLoading and the game-type loading bar crop their bars by loadProgress / loadMax, and
	 * both rewrite a loadMax of 0 or less to 1 before dividing.
	 */
	int loadMax = 0;
	int loadProgress = 0;
	String loadText = "";
	/**
	 * update does nothing beyond the timers while this is E_GAME_NULL.
	 */
	public GameState state = GameState.E_GAME_NULL;
	public Bounds frameTimer = null;
	public FpsCounter fpsCounter = null;
	public ContextHolder contextHolder = null;
	public ContextWrapper contextWrapper = null;
	/**
	 * Filled during E_GAME_ONEINIT with one entry per ImageId; a CopyOnWriteArrayList iterator
	 * works on a snapshot, so entries added while the animation loop runs do not disturb it.
	 */
	public CopyOnWriteArrayList<SpriteState> spriteStates = null;
	public Button[] buttons = null;
	/**
	 * reset clears each entry's active flag, cache, hits and misses.
	 */
	public ReelState[] effects = null;
	public TouchInput touchInput = null;
	public PlayStateManager playController = null;
	public Scroller fontRenderer = null;

	public GameScreen(GD gameContext)
	{
		game = gameContext;
	}
	
	/**
	 * Draws the loading background, then the bar and tree images cropped by padding in proportion
	 * to the load still remaining, then loadText in parentheses.
	 */
	private void drawLoading(GL11 gl) {
		drawImage(gl, ImageId.IMG_LOADING_BG.getIndex());
		{
			int index = ImageId.IMG_LOADING_BAR.getIndex();		
			Sprite sprite = sprites[index];			
			if (sprite != null)	{				
				sprite.setOffset(-3.0f , -182.0f);
				
				sprite.setScale(1.0f, 1.0f);
				
				float per = 0.0f;
				int p = loadProgress;
				
				// The field itself is rewritten, so later divisions by loadMax also see at least
				// 1.
				if (loadMax <=	0)
					loadMax = 1;
				// per is the share still to load: loadProgress 30 with loadMax 120 gives 1 - 0.25
				// = 0.75, so 0.75 of the bar width goes into padding and a quarter is shown.
				per = 1.0f - (float)p / loadMax;
				
				float fWidth = sprite.getWidth() ;
				sprite.setPadding(0,0, fWidth * per, 0);

				sprite.draw(gl);		
			}
			
		}
		
		{
			int index = ImageId.IMG_LOADING_TREE.getIndex();		
			Sprite sprite = sprites[index];			
			if (sprite != null)	{			
			
				float per = 0.0f;
				int p = loadProgress;				
				if (loadMax <=	0)
					loadMax = 1;
				per = 1.0f - (float)p / loadMax;			
				float  height = sprite.getHeight() ;				
				// The same ratio is applied to the height through the second padding value, so the
				// visible tree grows as loadProgress rises.
				sprite.setPadding(	0, height * per, 0, 0);

				sprite.draw(gl);		
			}
			
		}
		
			game.screen.fontRenderer.setColor(game.colorGray);
			game.screen.fontRenderer.beginDraw();
			String text = String.format("(%s)", loadText);
			game.screen.fontRenderer.drawText(gl, text, game.loadingTextX, game.loadingTextY);
			return;			
	}
	
	
	/**
	 * Returns the screen to a fresh state: clears load progress, buttons and effects, releases
	 * sounds, stops the three BGM slots, and zero-fills both session keys.
	 */
	public final void reset() {
		loadProgress = 0;
		loadText = "";
			if (buttons != null) {				
				// buttons must hold at least E_BTNOBJ_MAX entries, all non-null.
				for (int i = 0; i < ButtonObject.E_BTNOBJ_MAX.getIndex(); ++i) {
					buttons[i].reset();
				}
				
				game.buttonEventRunning = false;
				game.buttonHoldsTouch = false;
			}
			
			
			if (effects != null) {				
				for (int i = 0; i < EffectType.E_EFFECT_MAX.getIndex(); ++i) {
					effects[i].active = false;
									
					if (effects[i].cache != null) {
						effects[i].cache.reset();
					}	
					effects[i].hits = 0;
					effects[i].misses = 0;
				}
			}
			if(soundEffects!=null) {
				soundEffects.release();
			}
			// stopBgm skips empty slots, but musicPlayers itself must be non-null here.
			game.screen.stopBgm(BgmType.GAME_IDLE_BGM.getIndex());
			game.screen.stopBgm(BgmType.MUSIC_BGM.getIndex());
			game.screen.stopBgm(BgmType.LOBBY_BGM.getIndex());
			Arrays.fill(game.loginId, (byte)0);		
			Arrays.fill(game.loginPassword, (byte)0);
			
			
			if (game.webOverlay != null)
				game.webOverlay.close();
	}
	

	/**
	 * soundEffects must be set; unlike the BGM helpers there is no null check.
	 */
	public final void playSound(int effectIndex) {				
		soundEffects.play(effectIndex);
	}

	/**
	 * Sets every image slot of buttons[index] to idle and makes it an image button with a 100 by
	 * 100 bounds box, unit scale, white tint and onClick as its event, then calls initialize. An
	 * idle of -1 looks up no sprite and leaves the position as it was; otherwise the position is
	 * copied from that sprite's offset.
	 */
	public final void addButton(int index, int idle, ButtonEvent onClick)
	{		
		ButtonSettings buttonConfig = buttons[index].config;

		for (int i = 0; i < buttonConfig.imageIds.length; ++i)
			buttonConfig.imageIds[i] = idle;
		
		buttonConfig.type = ButtonType.E_BTNTYPE_IMAGE;
		buttonConfig.text = "";				
		buttonConfig.state = ButtonState.E_BTNSTATE_NORMAL;

		Sprite sprite = buttonConfig.imageIds[0] == -1 ? null : sprites[buttonConfig.imageIds[0]];
		if (sprite != null)
			buttonConfig.position.set(sprite.offset);
		
		buttonConfig.bounds.set(0.0f, 0.0f, 100.0f, 100.0f);
		buttonConfig.scale.set(1.0f, 1.0f, 1.0f);
		buttonConfig.offset.set(0.0f, 0.0f, 0.0f);
		buttonConfig.tint.set(1.0f, 1.0f, 1.0f, 1.0f);		
		buttonConfig.font = TextFont.E_FONT_NORMAL;
		buttonConfig.event = onClick;
		buttons[index].initialize();
	}
	
	

	public final void addButton(int index, int idle, ButtonEvent onClick, float x, float y)
	{	
		// addButton(index, idle, onClick) runs first because it calls initialize. The scroll
		// offsets are applied afterwards so that they are not reset.
		addButton(index, idle, onClick);
		buttons[index].scrollX = x;
		buttons[index].scrollY = y;
	}
		
	
	/**
	 * Touches are handled only in E_GAME_PLAY. The side panel receives the touch first for states
	 * that are not null, ordered before E_PLAY_PLAYING and not game-type loading. The screen for
	 * the current state then receives it as well; in E_PLAY_PLAYING only the play buttons get it.
	 */
	public final void dispatchTouch(TouchEvent touch, float x, float y)
	{
		if (state != GameState.E_GAME_PLAY)
			return;
		PlayStateManager stateManager = playController;
		if (stateManager.state != PlayState.E_PLAY_NULL && stateManager.state.getValue() < PlayState.E_PLAY_PLAYING.getValue()
				&& stateManager.state != PlayState.E_PLAY_GAME_TYPE_LOADING)
			stateManager.sidePanel.onTouch(touch, x, y);

		// dispatch on the current play state
		switch (stateManager.state)
		{
			case E_PLAY_LOGIN:
				stateManager.loginScreen.onTouch(touch, x, y);
				break;
			case E_PLAY_MEMBERJOIN:
				stateManager.memberJoinScreen.onTouch(touch, x, y);
				break;
			case E_PLAY_CHANNEL:
				stateManager.lobbyScreen.onTouch(touch, x, y);
				break;
			case E_PLAY_MORE:
				stateManager.moreMenuScreen.onTouch(touch, x, y);
				break;
			case E_PLAY_SHOP:
				stateManager.shopScreen.onTouch(touch, x, y);
				break;
			case E_PLAY_PLAYING:
			{
				PlayScreen playScreen = stateManager.playScreen;
				playScreen.playButtons.onTouch(touch, x, y);
				break;
			}
			case E_PLAY_PAY_TABLE:
				stateManager.payTableScreen.onTouch(touch, x, y);
				break;
			case E_PLAY_HELP:
				stateManager.helpScreen.onTouch(touch, x, y);
				break;
			case E_PLAY_AUTOPLAY_SELECT:
				stateManager.autoSelectBox.onTouch(touch, x, y);
				break;
			case E_PLAY_BET_SELECT:
				stateManager.betSelectBox.onTouch(touch, x, y);
				break;
			default:
				break;
		}
	}
	

	public final void drawImage(GL11 gl, int index) {
		Sprite sprite = sprites[index];
		if (sprite != null) {
			sprite.draw(gl);			
		}	
	}
	

	/**
	 * The new offset stays on the sprite, so later drawImage calls on the same index draw it at
	 * (x, y).
	 */
	public final void drawImageAt(GL11 gl, int index, float x, float y) {
		Sprite sprite = sprites[index];
		if (sprite != null) {
			sprite.offset.x = x;
			sprite.offset.y = y;
			sprite.draw(gl);			
		}
	}

	/**
	 * Colour, scale, offset and the rotation taken from position stay on the sprite after drawing.
	 */
	public final void drawImage(GL11 gl, int index, Vector3 offset, Color color, Vector3 scale, Vector3 position) {
		Sprite sprite = sprites[index];
		if (sprite != null) {
			sprite.setColor(color);
			sprite.setScale(scale);
			sprite.setRotation(position);
			sprite.setOffset(offset);
			
			sprite.draw(gl);		
		}
	}

	/**
	 * Logic and drawing both read state, so a state change made during logic takes effect in the
	 * same frame's drawing. E_GAME_ONEINIT switches to E_GAME_PLAY, which then draws as play.
	 */
	public final void update(GL11 gl, long elapsedTime, float totalTime) {	
		if(game.dispatcher != null) {
			game.dispatcher.pollConnections();	
		}		
		
		long deltaTime = elapsedTime;
		float fixRatio = totalTime;
		// For example, totalTime 1.7 becomes 1.0 and 0.4 stays 0.4; this capped value is what the
		// buttons, panels and screens receive.
		fixRatio = fixRatio > 1.0f ? 1.0f : fixRatio;
		frameTimer.update(deltaTime, fixRatio);	
		fpsCounter.update(deltaTime);
		
		
		// This return skips both logic and drawing, so nothing is drawn until playController is
		// set.
		if (state == GameState.E_GAME_NULL || playController == null)
			return;
		
		if (state == GameState.E_GAME_LOADING) {
			// The font renderer is built once, on the first loading frame. A failed font load is
			// only printed, and the viewport is still set.
			if (fontRenderer == null) {
				fontRenderer = new Scroller(game, game.gl);
				
				try {
					String path = "Image/Font/ArialAlpha.bff";
					fontRenderer.loadFont(path, game.gl);
				} catch (IOException e) {
					e.printStackTrace();
				}
				fontRenderer.setViewport(game.scaleWidth, game.scaleHeight, game.screenWidth, game.screenHeight);
			}		
		}	else if (state == GameState.E_GAME_ONEINIT) {
			GD.log(getClass().getName());
			if(game.dispatcher != null) {
				game.dispatcher.resetConnections();
			}	
			
			// This branch initialises every sub-screen and sets PlayState to E_PLAY_NULL. It then
			// builds the sprite states, resets touch input and moves to E_GAME_PLAY, all within
			// one frame.
			PlayStateManager stateManager = playController;
			stateManager.sidePanel.init();
			stateManager.loginScreen.init();
			stateManager.memberJoinScreen.init();
			stateManager.lobbyScreen.init();
			stateManager.moreMenuScreen.init();
			stateManager.shopScreen.init();
			stateManager.payTableScreen.init();
			stateManager.helpScreen.init();
			stateManager.autoSelectBox.init();
			stateManager.betSelectBox.init();
			
			stateManager.setState(PlayState.E_PLAY_NULL);
			GD.log(getClass().getName());
						
			// Creates one SpriteState per image id, with imageId set to that id. The update loop
			// then indexes images by imageId.
			for (int i = 0; i < ImageId.IMG_MAX.getIndex(); ++i) {
				SpriteState anim = new SpriteState();
				anim.frameIndex = 0;
				anim.frameCount = 0;
				anim.spriteId = 0;				
				anim.visible = true;
				anim.inView = true;
				anim.imageId = i;
				Sprite sprite = sprites[anim.imageId];					
				anim.animTimer = 0;
				if (sprite != null)
					anim.frameTimer.setInterval(sprite.speed);
				
				anim.depth = 0;
				
				if (sprite != null)
					anim.zOrder = sprite.getFrameCount();
				
				anim.offsetX = 0;				
				anim.offsetY = Integer.MAX_VALUE;
				
				anim.scale.set(1.0f, 1.0f, 1.0f);
				anim.velocity.set(0.0f, 0.0f, 0.0f);
				
				if (sprite != null)
					anim.position.set(sprite.offset);
								
				anim.alpha = 1.0f;
				spriteStates.add(anim);
			}			
	
			{
				touchInput.reset();
			}					
		
			if (game.autoLogin) {				
				game.activity.loginPanel.fillSavedId();
				game.activity.loginPanel.fillSavedPassword();
			}
			// The state changes before the network check. Without a network, only a toast is shown
			// and play still begins on the next frame.
			state = GameState.E_GAME_PLAY;	
			
			if(game.activity.isNetworkAvailable()) {
				if(game.dispatcher!=null) {					
					game.dispatcher.loadGateConfig();
					game.dispatcher.loadGameList();
					// awaitingLogin is set before connecting. While it is true, the update step
					// below does not redirect to login.
					game.awaitingLogin = true;
					// connectSecondary is tried only when connectPrimary returns true.
					if (game.dispatcher.connectPrimary()) game.dispatcher.connectSecondary();
				}
			}
			else {
				game.activity.showToast(R.string.NETWORK_NOT_USE);	
			}				
		} else if (state == GameState.E_GAME_PLAY) {
			// Set when any button owns the touch this frame; when none does, buttonHoldsTouch is
			// cleared.
			int pressed = 0;
			
			{
				TouchInput touch = touchInput;
				touch.pressTime = deltaTime;				
				for (int i = 0; i < ButtonObject.E_BTNOBJ_MAX.getIndex(); ++i){
					touch.game.screen.buttons[i].update(fixRatio);
					if(touch.game.screen.buttons[i].ownsTouch)
						pressed=1;						
				}		

				if (pressed == 0)
					touch.game.buttonHoldsTouch = false;
			}
			
			{
				GameScreen screen = touchInput.game.screen;
				if (screen.state == GameState.E_GAME_PLAY)
				{
					PlayState playState;
					// without a login, every screen but login and member join goes back to login
					if (screen.game.gConnection != null && !screen.game.gConnection.connected
							&& (playState = screen.game.screen.playController.state) != PlayState.E_PLAY_LOGIN
							&& playState != PlayState.E_PLAY_MEMBERJOIN) {
						screen.game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
					} else {
						PlayStateManager stateManager = screen.playController;
						if (stateManager.state != PlayState.E_PLAY_NULL && stateManager.state.getValue() < PlayState.E_PLAY_PLAYING.getValue()
								&& stateManager.state != PlayState.E_PLAY_GAME_TYPE_LOADING)
							stateManager.sidePanel.handleInput();

						switch (stateManager.state)
						{
							case E_PLAY_LOGIN:
								stateManager.loginScreen.handleInput();
								break;
							case E_PLAY_MEMBERJOIN:
								stateManager.memberJoinScreen.handleInput();
								break;
							case E_PLAY_CHANNEL:
								stateManager.lobbyScreen.handleInput();
								break;
							case E_PLAY_MORE:
								stateManager.moreMenuScreen.handleInput();
								break;
							case E_PLAY_SHOP:
								stateManager.shopScreen.handleInput();
								break;
							case E_PLAY_PLAYING:
							{
								PlayScreen playScreen = stateManager.playScreen;
								playScreen.playButtons.handleButtonPress();
								break;
							}
							case E_PLAY_PAY_TABLE:
								stateManager.payTableScreen.handleInput();
								break;
							case E_PLAY_HELP:
								stateManager.helpScreen.handleInput();
								break;
							case E_PLAY_AUTOPLAY_SELECT:
								stateManager.autoSelectBox.handleInput();
								break;
							case E_PLAY_BET_SELECT:
								stateManager.betSelectBox.handleInput();
								break;
							default:
								break;
						}
					}
				}
			}
			
			{				
				// Runs for each sprite state whose sprite exists, when the sprite's timer fires
				// and startFrame is below endFrame. stepSize 1 moves forward by cycles frames,
				// wraps past the end and adds one to startFrame per wrap. When startFrame reaches
				// endFrame, the frame is pinned to the last one. stepSize -1 mirrors this
				// backwards and pins to frame 0.
				for (SpriteState s : spriteStates) {	
					Sprite sprite = sprites[s.imageId];
					if (sprite != null ) {
						sprite.frameTimer.setInterval(sprite.speed);						
						
						if (sprite.frameTimer.tick(deltaTime) && sprite.startFrame < sprite.endFrame) {
							if (sprite.stepSize == 1) {
								// With 4 frames, currentFrame 3 and cycles 2, the frame becomes 5,
								// wraps to 1 and startFrame rises by one. If that makes startFrame
								// equal endFrame, currentFrame is set to 3 instead.
								sprite.currentFrame += (int)(1.0f * sprite.cycles);							
								while (sprite.currentFrame > sprite.frames.size() - 1) {
									sprite.currentFrame -= sprite.frames.size();
									
									++sprite.startFrame;								
									if (sprite.startFrame == sprite.endFrame) {	
										sprite.currentFrame = sprite.frames.size() - 1;
										break;
									}
								}							
							} else if (sprite.stepSize == -1) {
								sprite.currentFrame -= (int)(1.0f * sprite.cycles);
								while (sprite.currentFrame < 0) {
									sprite.currentFrame += sprite.frames.size();
									++sprite.startFrame;
									if (sprite.startFrame == sprite.endFrame) {	
										sprite.currentFrame = 0;
										break;
									}
								}							
							}
						}	
					}	
				}				
			}			
		   { 		
				{
					PlayStateManager stateManager = playController;
					// The timer accumulates fixRatio and is held at 61 once it passes 60.
					stateManager.game.noticeTimer += fixRatio;
					if (stateManager.game.noticeTimer > 60.0f) {
						stateManager.game.noticeTimer = 60.0f + 1.0f;
					}
				}
				
				{
					PlayStateManager stateManager = playController;
					// This check also requires awaitingLogin to be false, which the input check
					// above does not.
					if (stateManager.game.gConnection != null && !stateManager.game.gConnection.connected && !stateManager.game.awaitingLogin
							&& stateManager.state != PlayState.E_PLAY_LOGIN && stateManager.state != PlayState.E_PLAY_MEMBERJOIN) {
						stateManager.game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
					} else {
						if (stateManager.state != PlayState.E_PLAY_NULL && stateManager.state.getValue() < PlayState.E_PLAY_PLAYING.getValue())
							stateManager.sidePanel.update(deltaTime, fixRatio);

						switch (stateManager.state)
						{
							case E_PLAY_CHANNEL:
							{
								LobbyScreen lobby = stateManager.lobbyScreen;
								lobby.channelScroller.update(deltaTime, fixRatio);
								// Once the scroller stops, pageOffset follows pageIndex if the
								// position maps to it. With position.x 599 and spacing.x 300, (599
								// + 1) / 300 gives 2, so pageIndex 2 matches.
								if (!lobby.channelScroller.moving && lobby.pageIndex == (int)((lobby.channelScroller.position.x + 1.0f) / lobby.spacing.x)) {
									lobby.pageOffset = lobby.pageIndex;
								}
								break;
							}
							case E_PLAY_MORE:
								stateManager.moreMenuScreen.update();
								break;
							case E_PLAY_GAME_TYPE_LOADING:
								// loads the selected game type in steps, one step per frame
								if (stateManager.stateTime != 0L) {
									// stateTime 1 starts the stage, and 2 prepares every image in
									// one loop. At 3, one image is loaded per frame: the decrement
									// below is undone by the increment at the end, keeping
									// stateTime at 3. When loading finishes, the next frame
									// reaches 4 and switches to E_PLAY_PLAYING. At stateTime 0
									// nothing happens.
									if (stateManager.stateTime == 1L) {
										stateManager.game.activity.renderer.startStage(512);
										break;
									}
									if (stateManager.stateTime == 2L) {
										while (stateManager.game.activity.renderer.prepareNextImage(gl)) {}
										// Restarts the image cursor at row 141, just before the
										// game-type rows, and clears the counters before step 3.
										stateManager.game.activity.renderer.imageIndex = 141;
										stateManager.game.activity.renderer.textureCount = 0;
										stateManager.game.screen.loadProgress = 0;
										break;
									}
									if (stateManager.stateTime == 3L) {
										if (!stateManager.game.activity.renderer.loadNextImage(gl)) {
											// When nothing is left to load, the bar is forced full
											// before the play screen starts and the reel spin
											// restarts.
											stateManager.game.screen.loadProgress = stateManager.game.screen.loadMax;
											stateManager.playScreen.start();
											stateManager.playScreen.lateUpdate();
											stateManager.playScreen.reelBoard.restartSpin();
											stateManager.playScreen.reelBoard.gameType = stateManager.game.gameType;
											break;
										}
										// stay on this step while there is more to load
										stateManager.stateTime -= 1L;
										break;
									}
									stateManager.setState(PlayState.E_PLAY_PLAYING);
								}
								break;
							case E_PLAY_PLAYING:
								stateManager.playScreen.update(deltaTime, fixRatio);
								break;
							case E_PLAY_PAY_TABLE:
								stateManager.playScreen.update(deltaTime, fixRatio);
								break;
							case E_PLAY_HELP:
								stateManager.playScreen.update(deltaTime, fixRatio);
								break;
							case E_PLAY_AUTOPLAY_SELECT:
								stateManager.playScreen.update(deltaTime, fixRatio);
								break;
							case E_PLAY_BET_SELECT:
								stateManager.playScreen.update(deltaTime, fixRatio);
								break;
							default:
								break;
						}
						// Guards the increment so that it can never leave stateTime at -1.
						if ((stateManager.stateTime += 1L) == -1L) {
							stateManager.stateTime = 0L;
						}
					}
				}				
			}				
		} else if (state == GameState.E_GAME_EXIT) {
			// nothing to update while exiting
		}
		
		if (state == GameState.E_GAME_LOADING) {		
			drawLoading(gl);
		}
		
		else if (state == GameState.E_GAME_ONEINIT) {	
			drawLoading(gl);
		}
		
		else if (state == GameState.E_GAME_PLAY) {
			PlayStateManager stateManager = playController;

			// With no PlayState yet, the loading screen is drawn and update returns.
			if (stateManager.state == PlayState.E_PLAY_NULL) {		
				drawLoading(gl);
				return;
			}

			PlayState state = stateManager.state;

			if (state != PlayState.E_PLAY_NULL && state.getValue() < PlayState.E_PLAY_PLAYING.getValue())
				stateManager.sidePanel.draw(gl);
				
			switch (stateManager.state)
			{		
				// Game-type loading draws the lobby and then the bar twice at double height: first
				// full and black, then white and cropped to the progress.
				case E_PLAY_GAME_TYPE_LOADING:
					
					 stateManager.lobbyScreen.draw(gl); 
				{
					int progressImage = ImageId.IMG_LOADING_BAR.getIndex();	
					GameScreen screen = stateManager.game.screen;
					Sprite sprite = screen.sprites[progressImage];					
					
					if (sprite != null)	{				
						sprite.setOffset(-3.0f, 0.0f);
						sprite.setScale(1.0f, 2.0f);
						
						sprite.setPadding(0.0f, 0.0f, 0.0f, 0.0f);								
						
						sprite.setColor(0.0f, 0.0f, 0.0f, 1.0f);						
						sprite.draw(gl);
						
						sprite.setColor(1.0f, 1.0f, 1.0f, 1.0f);
						
						// show at least 5% progress
						int progress = screen.loadProgress;
						// For example, loadMax 200 gives a floor of 10. The floor is computed
						// before loadMax is corrected, so a loadMax of 0 gives a floor of 0.
						if (progress < screen.loadMax / 20) {
							progress = screen.loadMax / 20;
						}
						
						if (screen.loadMax <= 0) {
							screen.loadMax = 1;	
						}
						
						float fWidth = sprite.getWidth();
						float percentage = 1.0f - (float)progress / screen.loadMax;
						
						sprite.setPadding( 0,0, fWidth * percentage, 0);
						sprite.draw(gl);
					}
				}
					break;
				case E_PLAY_LOGIN: 
					stateManager.loginScreen.draw(gl);
					break;
					
				case E_PLAY_MEMBERJOIN:
					
					stateManager.memberJoinScreen.draw(gl);
					break;
					
				case E_PLAY_CHANNEL:
					
					stateManager.lobbyScreen.draw(gl); 
										
					// Only the notice bar's scale and colour are set here; its slot is used
					// without a null check.
					if (stateManager.game.hasNotice) {
						int noticeBar = ImageId.IMG_NOTICE_BAR.getIndex();
						GameScreen screen = stateManager.game.screen;
						screen.sprites[noticeBar].setScale(1.0f,	2.0f);
						screen.sprites[noticeBar].setColor(0.5f, 0.5f, 0.5f, 0.5f);
					}					
					break;

				case E_PLAY_MORE:
					
					stateManager.moreMenuScreen.draw(gl);
					 break;
					 
				case E_PLAY_SHOP:
					
					stateManager.shopScreen.draw(gl);
					break;					
					 
				case E_PLAY_PLAYING:  
						stateManager.playScreen.draw(gl, fixRatio);
					
					break;	
					
				case E_PLAY_PAY_TABLE:
												
					stateManager.payTableScreen.draw(gl, fixRatio);
					break;
					
				case E_PLAY_HELP:
									
					stateManager.helpScreen.draw(gl, fixRatio);
					break;
					
				case E_PLAY_AUTOPLAY_SELECT:
					// The select box is drawn after the play screen, so it appears on top of it.
					stateManager.playScreen.draw(gl, fixRatio);
					stateManager.autoSelectBox.draw(gl);
					break;
					
				case E_PLAY_BET_SELECT:
					stateManager.playScreen.draw(gl, fixRatio);
					stateManager.betSelectBox.draw(gl); 
					break;
							
				default:
					break;
			}
			return;
		}
	else if (state == GameState.E_GAME_EXIT) {
			return;
		}
	}	
	
	
	/**
	 * Slots with no player are skipped, for both stop and play.
	 */
	public final void stopBgm(int index) {
		if (musicPlayers[index] != null)
			musicPlayers[index].stopAll();		
	}	
	
	public final void playBgm(int index) {
		if (musicPlayers[index] != null)
			musicPlayers[index].play();			
	}	
}
