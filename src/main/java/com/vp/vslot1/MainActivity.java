/*
 * Runs the Android side of the game. onCreate creates the shared GD context and fills in its
 * locale, device and version strings. It installs the GL view with its renderer, builds the login,
 * join, notice and web panels, listens for call state and starts billing setup. The lifecycle
 * callbacks pass pause, resume and destroy on to the renderer, the panels and the connections.
 * Methods the game calls post their UI work through handler, which is created on the UI thread, so
 * dialogs, toasts, ads and focus changes run there.
 */
package com.vp.vslot1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdView;
import com.vp.billing.BillingHelper;
import com.vp.billing.BillingResult;
import com.vp.billing.OnConsumeFinishedListener;
import com.vp.billing.OnQueryInventoryFinishedListener;
import com.vp.billing.Purchase;
import com.vp.vslot1.form.InputFormView;
import com.vp.vslot1.form.LoginInputPanel;
import com.vp.vslot1.form.MessageBanner;
import com.vp.vslot1.form.OverlayWebView;

import java.util.Locale;

/**
 * The activity Android starts: builds the game context, the GL view with its renderer and the
 * native panels over it, and posts every dialog, toast and view change onto the UI thread.
 */
public class MainActivity extends Activity {
	/**
	 * Request code given to every purchase flow; onActivityResult hands each result to
	 * billingHelper, which decides whether the result is its own.
	 */
	static final int PURCHASE_REQUEST = 10001;

	public GD app;
	public Handler handler;
	public Toast toast;
	public AdView adView;
	public LinearLayout adLayout;
	public BillingHelper billingHelper;
	public OnConsumeFinishedListener consumeListener;
	// No item stays unconsumed, so the inventory needs no work.
	public OnQueryInventoryFinishedListener inventoryListener = new OnQueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(BillingResult result) {
			GD.log();
		}
	};
	public GameRenderer renderer;
	public MainPanel mainPanel;
	public LoginInputPanel loginPanel;
	public InputFormView memberJoinPanel;
	public MessageBanner noticeBanner;
	public OverlayWebView browser;
	CallStateListener callStateListener;

	/**
	 * The GL view; touches go to the game's touch input, show() gives it the focus back from the
	 * form fields.
	 */
	public final class MainPanel extends GLSurfaceView {
		/**
		 * Focusable in touch mode as well, so requestFocus in show succeeds on a touch device and
		 * takes focus away from the form fields.
		 */
		MainPanel() {
			super(MainActivity.this);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		public final void show() {
			// Posted rather than called directly, so requestFocus runs on the UI thread whichever
			// thread calls show.
			handler.post(new Runnable() {
				public void run() {
					requestFocus();
				}
			});
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// The event is consumed even before a screen exists; returning true for the down event
			// keeps the rest of the gesture coming to this view.
			if (app.screen == null || app.screen.touchInput == null)
				return true;
			TouchInput touch = app.screen.touchInput;
			// ACTION_MASK drops the pointer index, so only the first pointer's coordinates are
			// used and extra pointers are ignored; a cancel is passed on as an up.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				touch.onTouchDown(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				touch.onTouchMove(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touch.onTouchUp(event.getX(), event.getY());
				break;
			}
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		handler = new Handler();
		// GD comes first because the renderer and every panel below take it in their constructors.
		app = new GD(this);
		// Web page parameters cc, android_id and phonenumber, and the version shown in the lobby.
		app.countryCode = Locale.getDefault().getCountry();
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null ANDROID_ID becomes an empty string, so this value is never null.
		app.androidId = androidId == null ? "" : androidId;
		app.phoneNumber = getPhoneNumber();
		try {
			app.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			app.versionName = "";
		}
		renderer = new GameRenderer(app);
		mainPanel = new MainPanel();
		mainPanel.setRenderer(renderer);
		setContentView(mainPanel);
		loginPanel = new LoginInputPanel(app);
		loginPanel.buildViews();
		memberJoinPanel = new InputFormView(app);
		memberJoinPanel.buildForm();
		noticeBanner = new MessageBanner(app);
		noticeBanner.buildViews();
		browser = new OverlayWebView(app);
		browser.buildView();
		callStateListener = new CallStateListener(this);
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		consumeListener = new ConsumeFinishedListener(this);
		billingHelper = new BillingHelper(this, "");
		billingHelper.startSetup(new BillingSetupListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The surface's callbacks need the scene startLoading builds.
		renderer.startLoading();
		mainPanel.onResume();
	}

	@Override
	protected void onPause() {
		// State is saved and the surface flags are set before the GL view pauses, so code reading
		// surfaceFlags sees canDraw false and surfaceLost true from this point on.
		renderer.saveState();
		app.surfaceFlags.canDraw = false;
		app.surfaceFlags.surfaceLost = true;
		mainPanel.onPause();
		browser.pause();
		// The toast is cancelled on the UI thread, and only if one exists.
		if (toast != null)
			handler.post(new CancelToastRunnable(this));
		super.onPause();
	}

	@Override
	protected void onStop() {
		browser.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The panels and the web view are released at once; the ad removal is posted and runs
		// after this method returns.
		renderer.release();
		loginPanel.release();
		memberJoinPanel.release();
		noticeBanner.release();
		browser.destroyView();
		handler.post(new RemoveAdBannerRunnable(this));
		if (app.dispatcher != null)
			app.dispatcher.resetConnections();
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		billingHelper.dispose();
		// Nulled after dispose so that onActivityResult passes any late result to the superclass.
		billingHelper = null;
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here, and only once a play controller exists; every other
		// key goes to the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK || app.screen == null || app.screen.playController == null)
			return super.onKeyDown(keyCode, event);
		// The web overlay takes the back key first: it steps back through its history and closes
		// once there is nothing left to go back to.
		if (browser.active) {
			if (!browser.goBack())
				browser.close();
			return true;
		}
		PlayStateManager screens = app.screen.playController;
		// Each play state maps back to its own step. States not listed do nothing, and the method
		// still returns true, so back never reaches the default handling from here.
		switch (screens.state) {
		case E_PLAY_LOGIN:
			showMessage(R.string.EXIT_WANT);
			break;
		case E_PLAY_CHANNEL:
			screens.lobbyScreen.showExitPrompt();
			break;
		case E_PLAY_MEMBERJOIN:
			screens.memberJoinScreen.goToLogin();
			break;
		case E_PLAY_MORE:
			screens.moreMenuScreen.goToChannel();
			break;
		case E_PLAY_SHOP:
			screens.shopScreen.goBack();
			break;
		case E_PLAY_PLAYING:
			// Confirming leaves the room for the channel.
			handler.post(new ShowFormattedAlertRunnable(this, R.string.EXIT_WANT));
			break;
		case E_PLAY_PAY_TABLE:
			screens.payTableScreen.closePayTable();
			break;
		case E_PLAY_HELP:
			screens.helpScreen.returnToPlay();
			break;
		case E_PLAY_AUTOPLAY_SELECT:
			screens.autoSelectBox.enterPlaying();
			break;
		case E_PLAY_BET_SELECT:
			screens.betSelectBox.enterPlaying();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Picks a dialog task by message id. JOIN_MIN gets the formatted message, login and connection
	 * failures get one task and registration failures another. A version failure gets the update
	 * notice, no network or maintenance gets the exit notice, and any other id goes to
	 * ErrorDialogOkTask.
	 */
	public void showError(int id) {
		if (id == R.string.JOIN_MIN)
			handler.post(new ShowFormattedMessageRunnable(this, id));
		else if (id == R.string.LOGIN_FAIL || id == R.string.CONNECT_CHECK || id == R.string.LOGIN_INFO_FAIL)
			handler.post(new LoginFailureDialogTask(this, id));
		else if (id == R.string.REGISTER_FAIL || id == R.string.ID_DUPLICATE || id == R.string.BLANK_ENTRY || id == R.string.NICK_DUPLICATE)
			handler.post(new FailureDialogTask(this, id));
		else if (id == R.string.VERSION_FAIL)
			handler.post(new UpdateNoticeDialogTask(this, id));
		else if (id == R.string.NETWORK_NOT_USE || id == R.string.SERVER_MAINTENANCE)
			handler.post(new ExitNoticeDialogTask(this, id));
		else
			handler.post(new ErrorDialogOkTask(this, id));
	}

	public void showErrorCode(int id) {
		handler.post(new InputErrorDialogTask(this, id));
	}

	public void showNotice(int id) {
		handler.post(new NoticeDialogTask(this, id));
	}

	/**
	 * EXIT_WANT gets the exit dialog, JOIN_MIN the same formatted message as in showError, and any
	 * other id a plain message.
	 */
	public void showMessage(int id) {
		if (id == R.string.JOIN_MIN)
			handler.post(new ShowFormattedMessageRunnable(this, id));
		else if (id == R.string.EXIT_WANT)
			handler.post(new ExitDialogTask(this, id));
		else
			handler.post(new ShowMessageRunnable(this, id));
	}

	public void showMessage(String message) {
		handler.post(new ShowBillingAlertRunnable(this, message));
	}

	public void showToast(int id) {
		handler.post(new ShowToastRunnable(this, id));
	}

	public void setAdVisible(boolean visible) {
		handler.post(new SetAdVisibilityRunnable(this, visible));
	}

	public void createAdBanner() {
		// Both runnables go to the same handler, so they run in posting order and the creation
		// runnable runs before the gravity one.
		handler.post(new CreateAdBannerRunnable(this));
		handler.post(new SetAdGravityRunnable(this));
	}

	public void returnToMain() {
		mainPanel.show();
	}

	/**
	 * Entering the channel after login: the notice strip becomes visible.
	 */
	public void showNoticeBanner() {
		handler.post(new Runnable() {
			public void run() {
				if (noticeBanner.textView != null)
					noticeBanner.textView.setVisibility(View.VISIBLE);
			}
		});
	}

	public void exitApp() {
		finish();
	}

	public void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public boolean isInstalled(String packageName) {
		// The package counts as installed when getPackageInfo succeeds; NameNotFoundException
		// means it is absent.
		try {
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void launchApp(String packageName) {
		startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
	}

	public int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public String getPhoneNumber() {
		try {
			// Reading the line number needs a phone permission; a SecurityException or a null
			// number both give an empty string.
			String number = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getLine1Number();
			return number == null ? "" : number;
		} catch (SecurityException e) {
			return "";
		}
	}

	public int getCoinCount() {
		return app.userInfo.coins;
	}

	public boolean isNetworkAvailable() {
		// getActiveNetworkInfo returns null when there is no default network, which counts as
		// unavailable.
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void onBuy10k() {
		// Each buy method launches the same flow with a fixed product id and the shared request
		// code; each flow gets a new listener for its result.
		billingHelper.launchPurchaseFlow(this, "tcoin_10000", PURCHASE_REQUEST, new PurchaseFinishedListener(this));
	}

	public void onBuy30k() {
		billingHelper.launchPurchaseFlow(this, "tcoin_30000", PURCHASE_REQUEST, new PurchaseFinishedListener(this));
	}

	public void onBuy50k() {
		billingHelper.launchPurchaseFlow(this, "tcoin_50000", PURCHASE_REQUEST, new PurchaseFinishedListener(this));
	}

	public void onBuy100k() {
		billingHelper.launchPurchaseFlow(this, "tcoin_100000", PURCHASE_REQUEST, new PurchaseFinishedListener(this));
	}

	public void onBuyRandom() {
		billingHelper.launchPurchaseFlow(this, "tcoin_1000", PURCHASE_REQUEST, new PurchaseFinishedListener(this));
	}

	/**
	 * A call rings or is taken: the music stream is muted until the phone is idle again.
	 */
	public void checkCallState() {
		// A ringing or off-hook call mutes the stream; with flags 0 the volume panel is not shown.
		boolean idle = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getCallState() == TelephonyManager.CALL_STATE_IDLE;
		((AudioManager) getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
				idle ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE, 0);
	}

	/**
	 * Billing errors are logged and shown to the user.
	 */
	public void logError(String message) {
		Log.e("VSLOT1", message);
		handler.post(new ShowBillingAlertRunnable(this, message));
	}

	public static boolean isLargeScreen(Context context) {
		// The masked size bucket is compared with LARGE, so both large and xlarge layouts return
		// true.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public boolean isLargeDisplay(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Measures the longer side in density-independent pixels: 1920 pixels at density 2.0 is
		// 960 and counts as large, while 1280 at 2.0 is 640 and does not.
		return Math.max(metrics.widthPixels, metrics.heightPixels) / metrics.density >= 960;
	}

	/**
	 * The developer payload check of a purchase; the payload is not used.
	 */
	static boolean consumeItem(Purchase purchase) {
		// Always true, so every purchase passes this check.
		return true;
	}
}
