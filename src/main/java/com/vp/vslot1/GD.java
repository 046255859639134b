/*
 * Holds the state shared across the game: the activity, the GL handle, connections, decoded
 * records, layout scales, login buffers and the fixed game sizes, with a few pass-throughs to the
 * activity. MainActivity builds it in onCreate, and the other parts read and write its public
 * fields directly, with no locking and no change notice. Its constructor builds four state records
 * and hands each this instance, and onScreenSizeChanged keeps the two scale factors in step with
 * the surface size.
 */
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
	/**
	 * Ascending bet steps, 23 entries from 1 to 1000; the array is static, so every GD instance
	 * shares it.
	 */
	public static int[] betValues = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 200, 300, 500, 1000 };
	public static int[] autoSpinCounts = { 5, 10, 15, 20, 25, 30, 40, 50, 100 };
	/** The packet scramble key, shared with the server. */
	public static final byte[] lookupTable = new byte[256];
	static {
		for (int i = 0; i < 256; i++)
			lookupTable[i] = (byte) ((i * 167 + 13) & 0xFF);
	}
	/** The LOAD_* groups of ResourceLoader's image table, in table order. */
	static final String[] IMAGE_GROUP_NAMES = { "LOAD_LOADING", "LOAD_COMMON", "LOAD_CHANNEL", "LOAD_MORE", "LOAD_SHOP",
			"LOAD_LOGIN", "LOAD_MEMBERJOIN", "LOAD_ETC", "LOAD_GAME_COMMON", "LOAD_GAME_TYPE" };

	public MainActivity activity;
	public GameScreen screen;
	public NetworkDispatcher dispatcher;
	public NetworkConnection mConnection;
	public NetworkConnection gConnection;
	public ByteCodec byteCodec = new ByteCodec();
	public PhysicsWorld fieldSizes = new PhysicsWorld();
	public ServerConfig serverConfig = new ServerConfig();
	public SurfaceFlags surfaceFlags = new SurfaceFlags();
	public StateBlock userInfo;
	public KeyState joinInfo;
	public SizedBufferRecord shopItemFlags;
	public IntSlotRecord gameSetup;
	public TextValue[] imageGroups;
	public GL11 gl;
	public OverlayWebView webOverlay;
	public Color enabledButtonColor = new Color();
	public Color colorGray = new Color(0.5f, 0.5f, 0.5f, 1.0f);
	public Color colorWhite = new Color();
	public Vec2 iconSpacing = new Vec2();

	public boolean buttonEventRunning, buttonHoldsTouch, awaitingReply, awaitingLogin, awaitingJoin, mClosed, gClosed, networkErrorShown, autoLogin, hasNotice;

	public int reelCount = 5;
	public int symbolsPerReel = 32;
	/**
	 * Computed once, when the field initializers run, from the two values above: 5 * 32 = 160.
	 * Changing reelCount or symbolsPerReel later does not update it.
	 */
	public int totalSymbols = reelCount * symbolsPerReel;
	public int rowCount = 3;
	public int maxPayLines = 20;
	public int eventMinCount = 3;
	public int bonusMinCount = 3;
	public int bonusTickCount = 0;
	public int spinQueueSize = 10;
	public int bonusSpinQueueSize = 10;
	public int itemRecordCount = 5;
	public int shopItemCount = 5;
	public int gameType, stageTypeMask, loadState, pingLevel, spinCount, moneyMismatchCount;
	/** Nonzero: the dialogs' OK buttons act (store link, leaving the room, back to login). */
	public int dialogActionsOn = 1;
	public long pingSentMs, totalBet, totalWon;
	public float screenWidth, screenHeight, scaleWidth, scaleHeight, noticeTimer;
	public float loadingTextX = 0.0f, loadingTextY = -210.0f, versionTextX = 340.0f, versionTextY = -225.0f;
	/**
	 * Fixed-size buffers of 32 bytes each, and 64 for the signature below; ByteCodec.decode reads
	 * text from such a field only up to its first NUL byte.
	 */
	public byte[] loginId = new byte[32];
	public byte[] loginPassword = new byte[32];
	public byte[] guestId = new byte[32];
	public byte[] guestPassword = new byte[32];
	public byte[] loginSignature = new byte[64];
	public String gateUrl, httpResponse, noticeText, countryCode, androidId, phoneNumber, versionName;
	/**
	 * Twelve keys in the same order as the twelve ServerConfig fields, from m_host for mHost down
	 * to min_version for minVersion.
	 */
	public String[] gateKeys = { "m_host", "m_port", "g_host", "g_port", "rank_url", "board_url",
			"free_url", "sponsor_url", "coupon_url", "notice_url", "support_url", "min_version" };
	public String[] gameListKeys = { "game1", "game2", "game3", "game4", "game5" };
	/**
	 * One empty package name for each of the five gameListKeys entries.
	 */
	public String[] sisterGamePackages = { "", "", "", "", "" };

	public GD(MainActivity activity) {
		this.activity = activity;
		// GameRenderer.startLoading fills one entry per image group
		imageGroups = new TextValue[IMAGE_GROUP_NAMES.length];
		// Icons sit 136 design units apart along x.
		iconSpacing.set(136.0f, 0.0f);
		// Field initializers have already run by now, so byteCodec, fieldSizes and the colors
		// exist before these four records are handed this.
		shopItemFlags = new SizedBufferRecord(this);
		joinInfo = new KeyState(this);
		userInfo = new StateBlock(this);
		gameSetup = new IntSlotRecord(this);
	}

	public final AssetManager getAssets() {
		return activity.getAssets();
	}

	public final Object getSystemService(String name) {
		return activity.getSystemService(name);
	}

	/**
	 * Scales against the 800 by 480 design size; a 1280 by 720 surface gives scaleWidth 1.6 and
	 * scaleHeight 1.5, so the two factors can differ.
	 */
	public final void onScreenSizeChanged(int w, int h) {
		screenWidth = w;
		screenHeight = h;
		scaleWidth = w / 800f;
		scaleHeight = h / 480f;
	}

	/**
	 * Moves the value into the upper 16 bits: 3 becomes 196608, and bits above 15 are lost, so
	 * 65536 becomes 0.
	 */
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
	/**
	 * These are empty hooks too, like the logging calls above.
	 */
	public static void onButtonClick() {}
	public static void onButtonPressed() {}
	public static void releaseMemory() {}
}
