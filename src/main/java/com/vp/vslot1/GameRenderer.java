/*
 * Drives the slot game's OpenGL rendering and spreads resource loading across frames. startLoading
 * builds the screen, its subsystems and the play screens once. It then sets game.stageTypeMask
 * through startStage and enters the loading state. In that state each onDrawFrame call handles one
 * image-table entry through loadNextImage and loadImage. Once no image remains, each frame handles
 * one sound, then one music track, and finally the state switches to E_GAME_ONEINIT. The surface
 * callbacks store the GL handle and set the surface flags that gate drawing. They use
 * textureManager, so startLoading must run before the surface is created. saveState persists the
 * play state, and release tears everything down.
 */
package com.vp.vslot1;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

import com.vp.ui.Bounds;
import com.vp.ui.FpsCounter;
import com.vp.engine.graphics.ContextWrapper;
import com.vp.engine.graphics.ContextHolder;
import com.vp.engine.graphics.Sprite;
import com.vp.audio.BackgroundMusicPlayer;
import com.vp.audio.SoundEffectManager;
import com.vp.vslot1.spin.ReelState;
import com.vp.vslot1.state.StateBlock;
import com.vp.vslot1.net.NetworkDispatcher;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.EffectType;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.resource.BgmType;
import com.vp.vslot1.resource.ResourceType;
import com.vp.vslot1.resource.ImageInfo;
import com.vp.vslot1.resource.ResourceInfo;
import com.vp.vslot1.resource.ResourceLoader;
import com.vp.vslot1.resource.TextValue;
import com.vp.vslot1.ui.PayTableScreen2;
import com.vp.vslot1.ui.LobbyScreen;
import com.vp.vslot1.ui.LoginScreen;
import com.vp.vslot1.ui.BingoScreen;
import com.vp.vslot1.ui.MemberJoinScreen;
import com.vp.vslot1.ui.MoreMenuScreen;
import com.vp.vslot1.ui.BetSelectBox;
import com.vp.vslot1.ui.PayTableScreen;
import com.vp.vslot1.ui.AutoSelectBox;
import com.vp.vslot1.ui.ShopScreen;
import com.vp.vslot1.ui.PlayScreen;
import com.vp.vslot1.sprite.SpriteManager;
import com.vp.vslot1.sprite.SpriteState;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * GLSurfaceView calls the three overridden methods on its rendering thread; the loading cursors
 * below are shared between startStage, loadNextImage, prepareNextImage and onDrawFrame.
 */
public final class GameRenderer implements GLSurfaceView.Renderer
{		
	private GD game = null;	
	/**
	 * Null until the first startLoading and again after release; onDrawFrame reads it on every
	 * frame once drawing is allowed.
	 */
	private GameScreen screen = null;
	private GlTextureManager textureManager = null;
	
	public GameRenderer(GD act) {
		this.game = act;
	}
	
	/**
	 * Builds the screen and its subsystems only on the first call, creating each field only if it
	 * is null. Every call resets the screen, restarts image, sound and music loading with type
	 * 1023, and enters E_GAME_LOADING.
	 */
	public void startLoading() {
	
		GD.logDebug();
		if(null == this.textureManager)
			this.textureManager = new GlTextureManager(this.game);
		
		// Runs on every call, not only the first, so a restart picks up the current screen size.
		this.textureManager.initScreenSize();
		
		if( null == this.screen ) {
			this.screen = new GameScreen(this.game);
			
			GameScreen screen = this.screen;
			// The game context holds the same GameScreen instance, so code reaching the screen
			// through game sees the objects built here.
			screen.game.screen = screen;
			screen.state = GameState.E_GAME_NULL;
			screen.loadMax = 0;
			screen.loadProgress = 0;
			screen.loadText = "";
			
			if( null == screen.buttons ) {
				// Each array has one slot per entry below the MAX marker of its enum, and every
				// slot is filled, so later loops can index it without null checks.
				screen.buttons = new Button[ButtonObject.E_BTNOBJ_MAX.getIndex()];
				for( int i = 0; i < ButtonObject.E_BTNOBJ_MAX.getIndex(); i++ ) {
					screen.buttons[i] = new Button(screen.game);
				}
			}
			if( null == screen.effects ) {
				screen.effects = new ReelState[EffectType.E_EFFECT_MAX.getIndex()];
				for( int i = 0; i < EffectType.E_EFFECT_MAX.getIndex(); i++ ) {
					screen.effects[i] = new ReelState(screen.game);
				}
			}
			if( null == screen.touchInput )
				screen.touchInput = new TouchInput(screen.game);
			if( null == screen.spriteManager )
				screen.spriteManager = new SpriteManager(screen.game);
			if( null == screen.resourceLoader )
				screen.resourceLoader = new ResourceLoader(screen.game);
			
			if( null != screen.game.imageGroups ) {
				// Group i gets the single bit 1 << i, so group 0 has bit 1 and group 4 has bit 16;
				// Java masks the shift count to five bits, so from index 32 on the bits repeat.
				for( int i = 0; i < screen.game.imageGroups.length; i++ ) {
					if( null == screen.game.imageGroups[i] )
						screen.game.imageGroups[i] = new TextValue();
					// imageGroups[i] is filled from the static table by the same index, so that table
					// must be at least as long as imageGroups.
					screen.game.imageGroups[i].bit = 1 << i;
					screen.game.imageGroups[i].name = GD.IMAGE_GROUP_NAMES[i];
				}
			}
			
			// Both tables must be parsed here, because the counts read just below and the info
			// lookups in loadImage and onDrawFrame come from the resource loader.
			screen.resourceLoader.loadResources(ResourceType.eRESOURCE_IMAGE.getIndex());
			screen.resourceLoader.loadResources(ResourceType.eRESOURCE_SOUND.getIndex());
			
			if( null == screen.sprites )
				screen.sprites = new Sprite[ImageId.IMG_MAX.getIndex()];
			if( null == screen.soundEffects )
				screen.soundEffects = new SoundEffectManager(screen.game);
			if( null == screen.musicPlayers )
				screen.musicPlayers = new BackgroundMusicPlayer[BgmType.MUSIC_MAX.getIndex()];
			
			screen.loadMax = 0;
			screen.loadMax += screen.resourceLoader.getTotalFrameCount();
			screen.loadMax += screen.resourceLoader.getSoundCount();
			screen.loadMax += screen.resourceLoader.getMusicCount();
			screen.loadMax += 20.0f;
			screen.loadProgress = 0;
			
			if( null == screen.spriteStates )
				screen.spriteStates = new CopyOnWriteArrayList<>();
			if( null == screen.frameTimer )
				screen.frameTimer = new Bounds();
			if( null == screen.fpsCounter )
				screen.fpsCounter = new FpsCounter();
			if( null == screen.contextHolder )
				screen.contextHolder = new ContextHolder(screen.game);
			if( null == screen.contextWrapper )
				screen.contextWrapper = new ContextWrapper(screen.game);
			if( null == screen.playController )
				screen.playController = new PlayStateManager(screen.game);
			
			// The play controller starts with both the current and the previous state at
			// E_PLAY_NULL; saveState later stores these two fields.
			PlayStateManager controller = screen.playController;
			controller.stateTime = 0L;
			controller.state = PlayState.E_PLAY_NULL;
			controller.prevState = PlayState.E_PLAY_NULL;
			if( null == controller.loginScreen )
				controller.loginScreen = new LoginScreen(controller.game);
			if( null == controller.memberJoinScreen )
				controller.memberJoinScreen = new MemberJoinScreen(controller.game);
			if( null == controller.lobbyScreen )
				controller.lobbyScreen = new LobbyScreen(controller.game);
			if( null == controller.sidePanel )
				controller.sidePanel = new BingoScreen(controller.game);
			if( null == controller.moreMenuScreen )
				controller.moreMenuScreen = new MoreMenuScreen(controller.game);
			if( null == controller.helpScreen )
				controller.helpScreen = new PayTableScreen(controller.game);
			// init is called only when the play screen is first built, not on later calls of
			// startLoading.
			if( null == controller.playScreen ) {
				controller.playScreen = new PlayScreen(controller.game);
				controller.playScreen.init();
			}
			if( null == controller.payTableScreen )
				controller.payTableScreen = new PayTableScreen2(controller.game);
			if( null == controller.autoSelectBox )
				controller.autoSelectBox = new AutoSelectBox(controller.game);
			if( null == controller.shopScreen )
				controller.shopScreen = new ShopScreen(controller.game);
			if( null == controller.betSelectBox )
				controller.betSelectBox = new BetSelectBox(controller.game);
			
			if( null == screen.game.userInfo )
				screen.game.userInfo = new StateBlock(screen.game);
			if( null == screen.game.dispatcher )
				screen.game.dispatcher = new NetworkDispatcher(screen.game);
		}	
		
		// reset runs on every call, including repeat calls that skip the construction block.
		this.screen.reset();
		
		// The sound and music cursors restart at zero, so onDrawFrame walks every sound and music
		// entry again after each startLoading.
		this.soundIndex = 0;
		this.musicIndex = 0;
		
		this.soundCount = this.screen.resourceLoader.getSoundCount();
		this.musicCount = this.screen.resourceLoader.getMusicCount();
		
		// startStage zeroes loadMax and sets it to the frame count of types in mask 1023, meaning
		// any of bits 0 to 9. After the three additions below, loadMax equals stage frames plus
		// sounds plus music tracks plus 20. For example, 300 frames, 12 sounds and 4 tracks give
		// 336.
		this.startStage(1023);
		
		this.screen.loadMax += this.soundCount;
		this.screen.loadMax += this.musicCount;
		this.screen.loadMax += 20.0f;

		// From this state onDrawFrame starts calling loadNextImage on every frame.
		this.screen.state = GameState.E_GAME_LOADING;
	}

	/**
	 * Stores the current and previous play state in shared preferences synchronously with commit,
	 * then resets the screen. Nothing happens if the screen was never created.
	 */
	public void saveState() {
		
		GD.logDebug();

		if( null == this.screen ) {
			return;
		}
		
		if( null != this.game.screen.playController ) {
			PlayStateManager controller = this.game.screen.playController;
			MainActivity activity = controller.game.activity;
			// Mode 0 is Context.MODE_PRIVATE; the states are stored as their integer values under
			// the two keys below.
			SharedPreferences.Editor editor = activity.getSharedPreferences("VSLOT1.PLAYSTATE_INFO", 0).edit();
			editor.putInt("PlayState", controller.state.getValue());
			editor.putInt("PrevPlayState", controller.prevState.getValue());
			editor.commit();
			GD.logDebug("StateSave() state " + controller.state.getValue() + " prev " + controller.prevState.getValue());
		}
						
		this.screen.reset();
	}
	
	/**
	 * Tears the screen down in order: buttons, effects, screens, dialog, UI objects, then GL
	 * sprites using game.gl, then music, sounds and resources. Both session keys are zeroed and
	 * the screen is dropped, so startLoading must rebuild everything.
	 */
	public void release() {

		GD.logDebug();
		if( null == this.screen ) {
			return;
		}
		
		GameScreen screen = this.screen;
		screen.state = GameState.E_GAME_NULL;
		
		// Buttons are reset in place rather than dropped, and the two global button flags are
		// cleared, so no touch stays captured by a released button.
		if( null != screen.buttons ) {
			for( int i = 0; i < ButtonObject.E_BTNOBJ_MAX.getIndex(); i++ ) {
				Button buttonObject = screen.buttons[i];
				buttonObject.reset();
			}
			screen.game.buttonEventRunning = false;
			screen.game.buttonHoldsTouch = false;
		}
		
		if( null != screen.effects ) {
			for( int i = 0; i < EffectType.E_EFFECT_MAX.getIndex(); i++ ) {
				screen.effects[i].reset();
			}
		}
		
		// The play screens are dropped by nulling their references; only playScreen and
		// payTableScreen get an explicit release call first.
		if( null != screen.playController ) {
			PlayStateManager controller = screen.playController;
			// the input views only exist while one of the account screens is shown
			if( controller.state == PlayState.E_PLAY_LOGIN ||
				controller.state == PlayState.E_PLAY_MEMBERJOIN ||
				controller.state == PlayState.E_PLAY_CHANNEL ) {
				controller.game.activity.loginPanel.release();
				controller.game.activity.memberJoinPanel.release();
				controller.game.activity.noticeBanner.release();
			}
			controller.moreMenuScreen = null;
			controller.helpScreen = null;
			controller.lobbyScreen = null;
			controller.sidePanel = null;
			controller.loginScreen = null;
			controller.memberJoinScreen = null;
			if( null != controller.playScreen ) {
				controller.playScreen.release();
				controller.playScreen = null;
			}
			if( null != controller.payTableScreen )
				controller.payTableScreen.release();
			controller.payTableScreen = null;
			controller.autoSelectBox = null;
			controller.shopScreen = null;
			controller.betSelectBox = null;
		}
		screen.playController = null;
		
		if( null != screen.game.webOverlay ) {
			screen.game.webOverlay.close();
			screen.game.webOverlay = null;
		}
		
		if( null != screen.spriteStates ) {
			// spriteStates is a CopyOnWriteArrayList, so the loop walks a snapshot, and release
			// calls that change the list cannot disturb the iteration before the clear.
			for( SpriteState uiObject : screen.spriteStates ) {
				uiObject.release();
			}
			screen.spriteStates.clear();
		}
		
		if( null != screen.spriteManager ) {
			SpriteManager controller = screen.spriteManager;
			// Textures are freed with the GL handle saved in onSurfaceCreated, so this step needs
			// that handle to still refer to the current context.
			GL11 gl = screen.game.gl;
			for( Sprite sprite : (CopyOnWriteArrayList<Sprite>)controller.items ) {
				sprite.release(gl);
			}
			controller.items.clear();
			controller.items = null;
			screen.spriteManager = null;
		}
		
		for( int i = 0; i < BgmType.MUSIC_MAX.getIndex(); i++ ) {
			// musicPlayers is not null-checked here, unlike the other fields.
			if( null != screen.musicPlayers[i] ) {
				screen.musicPlayers[i].release();
				screen.musicPlayers[i] = null;
			}
		}
		
		if( null != screen.soundEffects ) {
			screen.soundEffects.release();
			screen.soundEffects.clear();
			screen.soundEffects = null;
		}
		
		if( null != screen.resourceLoader ) {
			screen.resourceLoader.clearAll();
			screen.resourceLoader = null;
		}
		
		Arrays.fill(screen.game.loginId, (byte)0);
		Arrays.fill(screen.game.loginPassword, (byte)0);
		
		this.screen = null;
	}
	
	/**
	 * Decodes one asset into a 16-bit RGB_565 bitmap at full size, without dithering. The loop
	 * body runs once, because every path ends in break. Any Exception, such as a missing asset,
	 * logs and returns null. An Error, such as running out of memory, first recycles whatever
	 * bitmap was already made and then returns null. Callers treat null as a failed load.
	 */
	private Bitmap loadBitmap(String name) {
		
		Bitmap ret = null;
		Bitmap texBmp = null;
		InputStream is = null;
		
		while(true)
		{
			try {
				is   = this.game.getAssets().open(name);
				BitmapFactory.Options opts = new BitmapFactory.Options();
			    opts.inSampleSize = 1;
				opts.inPurgeable = false;
				opts.inDither = false;
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
			    
			    // ret is still null on this first and only pass, so the decoded copy always
			    // becomes the result.
			    texBmp = Bitmap.createBitmap(BitmapFactory.decodeStream(is, null, opts));

			    if( null == ret )
			    	ret = texBmp;

			    break;
			}
			catch( Exception excp ) {
				GD.logError("error : BitmapLoad exception " + name);
				break;
			}
			catch( Error e ) {
				
				if( null != texBmp ) {
					texBmp.recycle();
					texBmp = null;    
				}
				if( null != ret ) {
					ret.recycle();
					ret = null;    
				}
		        GD.logError("error : BitmapLoad Error" + name);
		        break;
			}
			finally {
				// the asset is closed whether the decode worked or not
				try {
					if( null != is )
						is.close();
				}
				catch( IOException e ) {
				}
			}
		}

		return ret;
	}
	
	/**
	 * imageIndex is the cursor into the whole image table, and textureCount counts textures made
	 * in the current stage; startStage resets both.
	 */
	public int imageIndex = 0;
	public int textureCount = 0;
	/**
	 * totalImageCount is the number of table entries, and stageImageCount is the frame count of
	 * the entries that match the stage mask; loadNextImage stops at whichever limit is reached
	 * first.
	 */
	private int totalImageCount = 0;
	private int stageImageCount = 0;
	/**
	 * Cursors and totals for the sound and music tables, set in startLoading and advanced one
	 * entry per frame by onDrawFrame.
	 */
	private int soundIndex = 0;
	private int musicIndex = 0;
	private int soundCount = 0;
	private int musicCount = 0;
	
	/**
	 * Walks the image table one entry per call with the same cursor as loadNextImage. For each
	 * entry whose type matches the stage mask, it removes the sprite with that index from the
	 * sprite manager. It returns false once the cursor reaches the table size, so a caller loops
	 * until false. A missing entry is logged and skipped, and the cursor still advances.
	 */
	public boolean prepareNextImage(GL11 gl) {
		
		ImageInfo imageInfo;
		
		if( this.imageIndex == this.totalImageCount ) {
			return false;
		}
		
		imageInfo = this.screen.resourceLoader.getImageInfo(this.imageIndex);
		if( null == imageInfo ) {
			GD.logError("error : loadImage GetImageNode nIndexID " + this.imageIndex);
		}
		else {
			// An image is handled only if its type mask shares a bit with stageTypeMask, which
			// startStage sets.
			if( (imageInfo.type & (this.game.stageTypeMask)) > 0 ) {
				this.screen.spriteManager.removeById(gl, this.imageIndex);
			}
		}
		
		this.imageIndex++;
		return true;
	}
	
	/**
	 * nType is a bit mask matched against each image's type. For example, 1023 covers bits 0 to 9,
	 * while 512 alone selects only type 512 images. Both cursors, the progress value and loadMax
	 * restart here, so a new stage reports progress from zero.
	 */
	public void startStage(int nType) {
		
		this.game.stageTypeMask = nType;
		
		this.imageIndex = 0;
		this.textureCount = 0;
		this.totalImageCount = this.screen.resourceLoader.getImageCount();
		this.stageImageCount = this.screen.resourceLoader.getFrameCountForType(nType);
		
		this.screen.loadProgress = 0;
		this.screen.loadMax = 0;
		this.screen.loadMax += this.stageImageCount;
	}
	
	/**
	 * Handles one table entry per call, loading it only if its type matches the stage mask. The
	 * cursor advances even for skipped or missing entries, so each call makes progress. It returns
	 * false when the table is exhausted or when textureCount reaches the stage frame count, and
	 * onDrawFrame then moves on to sounds.
	 */
	public boolean loadNextImage(GL11 gl) {
		
		ImageInfo imageInfo;
		
		if( this.imageIndex == this.totalImageCount || this.textureCount == this.stageImageCount) {
			return false;
		}
		
		imageInfo = this.screen.resourceLoader.getImageInfo(this.imageIndex);
		if( null == imageInfo ) {
			GD.logError("error : loadImage GetImageNode nIndexID " + this.imageIndex);
		}
		else {
			if( (imageInfo.type & (this.game.stageTypeMask)) > 0 ) {
				this.loadImage(gl, this.imageIndex);
			}
		}
		
		this.imageIndex++;
		return true;
	}
	
	/**
	 * Builds one sprite from a table entry. It derives each frame's asset name, decodes the bitmap
	 * and scales it to power-of-two sides. It then uploads a texture and adds one frame per image.
	 * The finished sprite gets its table index as priority and is stored both in the manager list
	 * and in sprites[nIndex]. Failures are logged and leave no sprite registered.
	 */
	private void loadImage(GL11 gl, int nIndex) {
		
		ImageInfo imageInfo = this.screen.resourceLoader.getImageInfo(nIndex);
		if( null == imageInfo ) {
			GD.logError("error : loadImage GetImageNode nIndexID " + nIndex);
			return;
		}
		
		int typeMask = imageInfo.type;
		if( (this.game.stageTypeMask & typeMask) == 0 )
			return;
		
		int 	nImageId = 0;
		int		nImageCount = 0;
		int 	nTextureId = 0;
		
		float	x = 0.0f;
		float	y = 0.0f;
		float	width = 0.0f;
		float	height = 0.0f;
		
		boolean bNumber = false;
		int		nDecimal = 0;
		
		int nTextureWidth = 0;
		int nTextureHeight = 0;
		
		String name = null;
		String extension = null;
		String basic = null;
		String token = ".";

		int i;
		
		Sprite newSprite = null;
		nImageId = imageInfo.startFrame;
		nImageCount = imageInfo.frameMax;
		x = imageInfo.x;
		y = imageInfo.y;
		width = imageInfo.width;
		height = imageInfo.height;
		// The load text shown to the player is the file name with its last extension removed, for
		// example "reel01" for "reel01.png".
		int nIdx = imageInfo.fileName.lastIndexOf(token);
		if( nIdx != -1 ) {
			this.screen.loadText = imageInfo.fileName.substring(0, nIdx);
		}
		else {
			this.screen.loadText = imageInfo.fileName;
		}
		
		newSprite = this.screen.spriteManager.createFromTemplate(imageInfo);
		if( null == newSprite ) {
			GD.logError("error : loadImage SPRITE_ADD_IOS name " + imageInfo.fileName);
			return;
		}
		
		// number of digits in the frame numbers of a sequence
		int nImageEnd = nImageId+nImageCount-1;
		if( nImageEnd < 10 ) {
			nDecimal = 1;
		}
		else if( nImageEnd < 100) {
			nDecimal = 2;
		}
		else {
			nDecimal = 3;
		}
		
		name = imageInfo.fileName;
		if( nImageCount > 1 ) {
			
			// A name whose first dot is at index 0 keeps its full text as the base and gets an
			// empty extension.
			if( name.indexOf(token) == 0 ) {
				extension = "";
			}
			else {
				nIdx = name.lastIndexOf(token);
				basic = name.substring(0, nIdx);
				extension = name.substring(nIdx+1, name.length());
				name = basic;
			}
			
			// a base name without a trailing digit means all frames lie in one image
			nIdx = name.length();
			byte [] strbyte = name.getBytes();
			if( 0x30 <= strbyte[nIdx-1] && strbyte[nIdx-1] <= 0x39 ) {
				bNumber = false;
			}
			else
				bNumber = true;
			
			// The trailing digits are cut off to get the prefix. For example, "reel01" with 2
			// digits leaves "reel", and frames 1 and 12 then become "reel01.png" and "reel12.png".
			basic = name.substring(0, nIdx-nDecimal);
		}
		else {
			basic = "";
			extension = "";
		}
		
		Bitmap newBuffer = null;
		String path = "";
		
		for( i = 0; i < nImageCount; i++ ) {
			
			if( !bNumber ) {
				if( nImageCount > 1 ) {
					
					// Frame numbers are zero-padded to nDecimal digits. With 3 digits, frame 7
					// becomes "007" and frame 42 becomes "042".
					String numBuffer = String.valueOf((imageInfo.startFrame+i));
					if( nDecimal == 1 ) {
						name = basic + numBuffer + token + extension;
					}
					else if( nDecimal == 2 ) {
						if( imageInfo.startFrame+i < 10 )
							name = basic + "0" + numBuffer + token + extension;
						else
							name = basic + numBuffer + token + extension;
					}
					else if(nDecimal == 3) {
						
						if( imageInfo.startFrame+i < 10 )
							name = basic + "00" + numBuffer + token + extension;
						else if( imageInfo.startFrame+i < 100 )
							name = basic + "0" + numBuffer + token + extension;
						else
							name = basic + numBuffer + token + extension;
					}
				}
				else
				{
					name = imageInfo.fileName;
				}

				path = String.format("%s%s", imageInfo.dir,name);

				// Images with type mask 512 have "XTYPEX" in their path replaced according to
				// gameType. For any other gameType the path stays unchanged.
				if( typeMask == 512 ) {
					if( 0 == this.game.gameType ) {
						path = path.replaceFirst("XTYPEX", "Animal");
					}
					if( 1 == this.game.gameType ) {
						path = path.replaceFirst("XTYPEX", "Fruit");
					}
				}
				
				newBuffer = loadBitmap(path);
				if( null == newBuffer ) {
					GD.logDebug("error : loadImage OnCreateTexure_IOS name " + imageInfo.fileName + " imagecur " + i);
					// the frames loaded before this one give back their textures
					newSprite.release(gl);
					return;
				}
				
				// A zero width or height in the table means the bitmap's own size is used.
				if (width == 0) width = newBuffer.getWidth();
				if (height == 0) height = newBuffer.getHeight();
				// GL texture sides here are powers of two. For example, a 300x200 image is
				// stretched to 512x256, while the frame keeps the 300x200 drawing size.
				nTextureWidth = nextPowerOfTwo((int)width);
				nTextureHeight = nextPowerOfTwo((int)height);
				
				if( nTextureWidth != width || nTextureHeight != height ) {
					Bitmap tempBuffer = Bitmap.createScaledBitmap(newBuffer, nTextureWidth, nTextureHeight, true);
					newBuffer.recycle();
					newBuffer = tempBuffer;
				}

				nTextureId = this.textureManager.generateTextureId(gl);
				if( -1 == nTextureId ) {
					GD.logError("error : loadImage GetTextureId name " + imageInfo.fileName + " indexid " + nIndex);
				}
				else if( 0 != this.textureManager.loadBitmapTexture(gl, newBuffer) ) {
					GD.logError("error : loadImage GetTextureImage name " + imageInfo.fileName + " indexid " + nIndex);
				}
				
				newSprite.addFrame(nTextureId, x, y, width, height, nTextureWidth, nTextureHeight, bNumber, 0, 0);
				// In this branch every frame owns its texture, so textureCount rises once per
				// frame.
				this.textureCount++;
			}
			else {
				// all frames share the texture loaded for the first one
				if( i == 0 ) {
					name = imageInfo.fileName;
					
					path = String.format("%s%s", imageInfo.dir,name);
					
					if( typeMask == 512 ) {
						if( 0 == this.game.gameType ) {
							path = path.replace("XTYPEX", "Animal");
						}
						if( 1 == this.game.gameType ) {
							path = path.replace("XTYPEX", "Fruit");
						}
					}
					
					newBuffer = loadBitmap(path);
					if( null == newBuffer ) {
						GD.logDebug("error : loadImage OnCreateTexure_IOS name " + imageInfo.fileName + " indexid " + nIndex);
						return;
					}
					
					if (width == 0) width = newBuffer.getWidth();
					if (height == 0) height = newBuffer.getHeight();
					nTextureWidth = nextPowerOfTwo((int)width);
					nTextureHeight = nextPowerOfTwo((int)height);
					
					if( nTextureWidth != width || nTextureHeight != height ) {
						Bitmap tempBuffer = Bitmap.createScaledBitmap(newBuffer, nTextureWidth, nTextureHeight, true);
						newBuffer.recycle();
						newBuffer = tempBuffer;
					}
					
					nTextureId = this.textureManager.generateTextureId(gl);
					if( -1 == nTextureId ) {
						GD.logError("error : loadImage GetTextureId name " + imageInfo.fileName + " indexid " + nIndex);
					}
					else if( 0 != this.textureManager.loadBitmapTexture(gl, newBuffer) ) {
						GD.logError("error : loadImage GetTextureImage name " + imageInfo.fileName + " indexid " + nIndex);
					}
				}
				
				int frameWidth = newBuffer.getWidth();
				// Each frame of the shared image records its index and the padded bitmap width,
				// and textureCount rises only once, on the last frame.
				newSprite.addFrame(nTextureId, x, y, width, height, nTextureWidth, nTextureHeight, bNumber, i, frameWidth);
				if( i == nImageCount - 1 )
					this.textureCount++;
			}

			// Progress rises once per frame in both branches, matching the frame counts summed
			// into loadMax.
			this.screen.loadProgress++;
		}
			
		// If the sprite cannot finish its setup, its textures are released and the last bitmap is
		// recycled, so nothing is registered.
		boolean hr = newSprite.init();
		if( !hr ) {
			newSprite.release(gl);
			if( null != newBuffer ) {
				newBuffer.recycle();
			}
			
			GD.logDebug("error : loadImage OnCreateVerTex_IOS name " + imageInfo.fileName + " hr " + hr);
			return;
		}

		newSprite.priority = nIndex;
		SpriteManager controller = this.screen.spriteManager;
		if( null != newSprite )
			controller.items.add(newSprite);
		this.screen.sprites[nIndex] = newSprite;
		
		GD.logDebug("loadImage type " + typeMask + " Id " + nIndex + " Tex " + this.textureCount + " w " + width
		+ " h " + height + " frm " + nImageCount + " name " + imageInfo.fileName);
	}
	
	/**
	 * Returns the smallest power of two that is at least size. For example, 300 gives 512 and 256
	 * gives 256, while any size of 1 or less gives 1.
	 */
	private static int  nextPowerOfTwo(int size)
	{
		int power;
		for (power = 1; power < size; power <<= 1);
		return power;
	}

	/**
	 * Wall-clock time of the previous frame, with 0 meaning no frame yet; it is used to compute
	 * deltatime.
	 */
	private long lastMillis = 0;
	
	@Override
	public void onSurfaceCreated( GL10 gl10, EGLConfig config ) {
		
		GD.logDebug();
	
		GL11 gl = (GL11)gl10;

		// The handle is saved in the game context because release uses it later to free sprite
		// textures.
		this.game.gl = gl;
		
		this.textureManager.setupGlState(gl);
		this.game.surfaceFlags.surfaceLost = false;
	}

	@Override
	public void onSurfaceChanged( GL10 gl10, int width, int height ) {
		
		GD.logDebug();
		
		GL11 gl = (GL11)gl10;

		// always report the longer side as the width
		if( width < height ) {
			int nTemp = width;
			width = height;
			height = nTemp;
		}
		
		this.game.onScreenSizeChanged(width, height);
		this.textureManager.setupProjection(gl);
		
		// Setting canDraw here is what lets onDrawFrame run past its first check.
		this.game.surfaceFlags.sizeReady = true;
		this.game.surfaceFlags.canDraw = true;
		this.game.surfaceFlags.surfaceLost = false;
	}
	
	@Override
	public void onDrawFrame( GL10 gl10 ) {
		
		long currentTime = 0;
		float deltatime = 0.0f;
		GL11 gl = null;
		
		if( false == this.game.surfaceFlags.canDraw )
			return;
		
		gl = (GL11)gl10;

		currentTime = System.currentTimeMillis();
		// On the first frame, or if the clock moved backwards, the previous time is reset to now,
		// so deltatime is 0 rather than huge or negative. A frame 16 ms after the last gives 0.016
		// seconds.
		if( this.lastMillis == 0 || this.lastMillis > currentTime )
			this.lastMillis = currentTime;

		deltatime = ((float)(currentTime - this.lastMillis) / 1000.0f);
		this.lastMillis = currentTime;

		gl.glClearColor(0,0,0,0);
		gl.glClear(GL11.GL_COLOR_BUFFER_BIT|
				GL11.GL_DEPTH_BUFFER_BIT);
		
		// The clear still happens in the null state, so the screen shows black.
		if( this.screen.state == GameState.E_GAME_NULL ) {
			return;
		}
		
		// once all images are in, load one sound, then one music track per frame
		if( this.screen.state == GameState.E_GAME_LOADING &&
			false == this.loadNextImage(gl) ) {
		
			boolean bLoaded = false;
			
			if( this.soundIndex != this.soundCount ) {
				int nType = this.soundIndex;
				ResourceInfo info = this.screen.resourceLoader.getSoundInfo(nType);
				if( null != info ) {
					int nIdx = 0;
					String token = ".";
					int retry = 0;
					// The file name only sets the load text. A NullPointerException is logged and
					// counted for up to 10 tries, and addSound runs afterwards either way.
					while( retry < 10 ) {
						try {
							nIdx = info.fileName.lastIndexOf(token);
							if (nIdx != -1) {
								this.screen.loadText = info.fileName.substring(0, nIdx);
							} else {
								this.screen.loadText = info.fileName;
							}
						}
						catch(NullPointerException e) {
							GD.logDebug("error : loadSound Id " + nType + " Name " + info.fileName);
							retry++;
							continue;
						}
						break;
					}
					
					this.screen.soundEffects.addSound(nType, info.loop);
					
					GD.logDebug("loadSound Id " + nType);
					this.screen.loadProgress++;
				}
				else {
					GD.logError("error : loadSound GetSoundNode nIndexID " + nType);
				}
				this.soundIndex++;
				bLoaded = true;
			}
			
			// Music is handled only in a frame where no sound was handled, so all sounds finish
			// before the first music player is made.
			if( false == bLoaded ) {
				if( this.musicIndex != this.musicCount ) {
					int nType = this.musicIndex;
					ResourceInfo info = this.screen.resourceLoader.getMusicInfo(nType);
					if( null == info ) {
						GD.logError("error : loadSound GetMusicNode nIndexID " + nType);
					}
					else {
						int nIdx = 0;
						String token = ".";
						
						nIdx = info.fileName.lastIndexOf(token);
						if( nIdx != -1 ) {
							this.screen.loadText = info.fileName.substring(0, nIdx);
						}
						else {
							this.screen.loadText = info.fileName;
						}
						
						// The player is built from the asset directory plus file name, with the
						// buffer count, volume and loop flag from the music table.
						this.screen.musicPlayers[nType] = new BackgroundMusicPlayer(this.game.activity, info.dir + info.fileName, info.bufferCount, info.volume, info.loop);
						
						GD.logDebug("loadMusic Id " + nType);
						this.screen.loadProgress++;
					}
					this.musicIndex++;
					bLoaded = true;
				}
				
				// Reached only when images, sounds and music are all done. The sound manager loads
				// its queued sounds, progress is forced to the maximum and the game leaves the
				// loading state.
				if( false == bLoaded ) {
					
					this.game.activity.renderer.screen.soundEffects.loadSounds();
					this.screen.loadProgress = this.screen.loadMax;
					this.screen.state = GameState.E_GAME_ONEINIT;
				}
			}
		}
		
		// The screen update runs every frame, including loading frames, with the current time in
		// milliseconds and the elapsed time in seconds.
		this.screen.update(gl, currentTime, deltatime);
	}
}
