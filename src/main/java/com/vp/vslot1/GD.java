package com.vp.vslot1;

import android.content.res.AssetManager;

import com.vp.engine.graphics.Color;
import com.vp.engine.graphics.Vec2;
import com.vp.ui.PhysicsWorld;
import com.vp.vslot1.form.OverlayWebView;
import com.vp.vslot1.net.NetworkConnection;
import com.vp.vslot1.net.NetworkDispatcher;
import com.vp.vslot1.resource.TextValue;
import com.vp.vslot1.state.IntSlotRecord;
import com.vp.vslot1.state.KeyState;
import com.vp.vslot1.state.SizedBufferRecord;
import com.vp.vslot1.state.StateBlock;

import javax.microedition.khronos.opengles.GL11;

/**
 * The game context: created once by MainActivity and handed to every part of the game.
 */
public final class GD {
	public static int[] betValues = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 200, 300, 500, 1000 };
	public static int[] autoValues = { 5, 10, 15, 20, 25, 30, 40, 50, 100 };
	/** The packet scramble key, shared with the server. */
	public static final byte[] lookupTable = new byte[256];
	static {
		for (int i = 0; i < 256; i++)
			lookupTable[i] = (byte) ((i * 167 + 13) & 0xFF);
	}
	/** The LOAD_* groups of ResourceLoader's image table, in table order. */
	static final String[] MODEL_NAMES = { "LOAD_LOADING", "LOAD_COMMON", "LOAD_CHANNEL", "LOAD_MORE", "LOAD_SHOP",
			"LOAD_LOGIN", "LOAD_MEMBERJOIN", "LOAD_ETC", "LOAD_GAME_COMMON", "LOAD_GAME_TYPE" };

	public MainActivity activity;
	public GameScreen renderer;
	public NetworkDispatcher soundPlayer;
	public NetworkConnection bgTexture;
	public NetworkConnection fgTexture;
	public ByteCodec charsetDecoder = new ByteCodec();
	public PhysicsWorld resourceLoader = new PhysicsWorld();
	public ServerConfig sceneManager = new ServerConfig();
	public SurfaceFlags netHelper = new SurfaceFlags();
	public StateBlock shopScreen;
	public KeyState profileScreen;
	public SizedBufferRecord rankingScreen;
	public IntSlotRecord menuScreen;
	public TextValue[] models;
	public GL11 gl;
	public OverlayWebView dialog;
	public Color clearColor = new Color();
	public Color colorGray = new Color(0.5f, 0.5f, 0.5f, 1.0f);
	public Color colorWhite = new Color();
	public Vec2 shadowColor = new Vec2();

	public boolean isLoading, isReady, isDirty, isPaused, isMuted, isSaving, isInitialized, isConnected, isLoggedIn, isVerified;

	public int reelCount = 5;
	public int symbolsPerReel = 32;
	public int totalSymbols = reelCount * symbolsPerReel;
	public int payLines = 3;
	public int maxPayLines = 20;
	public int freeSpins = 3;
	public int scatterCount = 3;
	public int bonusTickCount = 0;
	public int spinSpeedA = 10;
	public int spinSpeedB = 10;
	public int pollCount = 5;
	public int maxHistory = 5;
	public int bonusIndex, currentModel, loadState, retryCount, state, lastWin;
	/** Nonzero: the dialogs' OK buttons act (store link, leaving the room, back to login). */
	public int selectedIndex = 1;
	public long lastTimeMs, coinCount, creditBalance;
	public float screenWidth, screenHeight, scaleWidth, scaleHeight, volumeLevel;
	public float hudTop = 0.0f, hudLeft = -210.0f, posX = 340.0f, posY = -225.0f;
	public byte[] sessionKeyA = new byte[32];
	public byte[] sessionKeyB = new byte[32];
	public byte[] sessionKeyC = new byte[32];
	public byte[] sessionKeyD = new byte[32];
	public byte[] sessionBuffer = new byte[64];
	public String lastToken, lastUserId, countryCode, sessionToken, phoneNumber, avatarUrl, currentTitle;
	public String[] serverKeys = { "m_host", "m_port", "g_host", "g_port", "rank_url", "board_url",
			"free_url", "sponsor_url", "coupon_url", "notice_url", "support_url", "min_version" };
	public String[] gameNames = { "game1", "game2", "game3", "game4", "game5" };
	public String[] pendingGames = { "", "", "", "", "" };

	public GD(MainActivity activity) {
		this.activity = activity;
		// GameRenderer.startLoading fills one entry per image group
		models = new TextValue[MODEL_NAMES.length];
		shadowColor.set(136.0f, 0.0f);
		rankingScreen = new SizedBufferRecord(this);
		profileScreen = new KeyState(this);
		shopScreen = new StateBlock(this);
		menuScreen = new IntSlotRecord(this);
	}

	public final AssetManager getAssets() {
		return activity.getAssets();
	}

	public final Object getSystemService(String name) {
		return activity.getSystemService(name);
	}

	public final void onScreenSizeChanged(int w, int h) {
		screenWidth = w;
		screenHeight = h;
		scaleWidth = w / 800f;
		scaleHeight = h / 480f;
	}

	public static int shiftLeft16(int v) {
		return v << 16;
	}

	// Logging is off: the calls do nothing with their message.
	public static void log() {}
	public static void log(String message) {}
	public static void logDebug() {}
	public static void logDebug(String message) {}
	public static void logError() {}
	public static void logError(String message) {}
	public static void logInfo() {}
	public static void trace() {}
	public static void trace(String message) {}
	public static void debugLog() {}
	public static void debugLog(String message) {}
	public static void onButtonClick() {}
	public static void onButtonPressed() {}
	public static void releaseMemory() {}
}
