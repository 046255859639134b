package com.vp.vslot1.form;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.CacheManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vp.vslot1.GD;
import com.vp.vslot1.message.LobbyInfoRequest;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Owns the full-screen web overlay: a black vertical container holding a back button above a
 * WebView, laid over the game's content view. All view work is posted to the activity handler.
 */
public final class OverlayWebView extends WebViewClient {
	GD game;

	public LinearLayout container = null;
	public WebView webView = null;
	public ImageButton backButton = null;

	public String startUrl = "";
	public int loadCount = 0;
	public String pendingUrl = "";

	public boolean active = false;
	public boolean closed = false;

	public OverlayWebView(GD game)
	{
		this.game = game;
	}

	// hide the overlay and the keyboard via the activity handler
	private void hideOverlay()
	{
		game.activity.handler.post(new HideOverlayWithKeyboardTask(this));
	}

	
	// build the webview overlay
	public final void buildView()
	{		
		// The two sizes are swapped below so that width is always the longer side, whatever the
		// current orientation.
		int width = ((WindowManager) game.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		int height = ((WindowManager) game.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();

		if (width < height)
		{
			int temp = width;
			width = height;
			height = temp;
		}

		// scale relative to the 800x480 base layout
		final float scaleX = width / 800.0f;
		// For example, a 1280x720 display gives scaleX = 1.6 and scaleY = 1.5, so the 160x54 back
		// button becomes 256x81.
		final float scaleY = height / 480.0f;


		// Existing views are reused when present, so calling this again reconfigures them instead
		// of replacing them.
		if (this.container == null) this.container = new LinearLayout(game.activity);
		// the button and webview are taken out, to be added again below
		this.container.removeAllViews();
		this.container.setBackgroundColor(Color.BLACK);
		this.container.setFocusable(false);
		this.container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.container.setOrientation(LinearLayout.VERTICAL);
		
		if (this.webView == null) this.webView = new WebView(game.activity);
		this.webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		
		final WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		
		// disable caching on SHW-M110 devices
		if (Build.DEVICE.contains("SHW-M110"))
		{
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			
	        // Reflection is used because the call is not public API; any failure is swallowed and
	        // only the cache-mode setting above applies.
	        try {
				Method m = CacheManager.class.getDeclaredMethod("setCacheDisabled", boolean.class);
				m.setAccessible(true);
				m.invoke(null, true);
			}
			catch (Throwable t) {}
		}
		
		// Page loads go through OverlayWebViewClient, which records the first loaded url as the
		// start url for goBack.
		this.webView.setWebViewClient(new OverlayWebViewClient(this));
		
		// no scrollbars
		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.setHorizontalScrollBarEnabled(false);
		
		// black background
		this.webView.setBackgroundColor(Color.BLACK);
		
		// clear the existing view, cache, history, and set up listener
		this.webView.clearView();
		this.webView.clearCache(true);
		this.webView.clearHistory();
		this.webView.setOnKeyListener(new BackKeyListener(this));
		
		
		if (this.backButton == null) this.backButton = new ImageButton(game.activity);
		
		AssetManager assetManager = game.getAssets();
		InputStream inputStream = null;

		// get the back button bitmap
		try
		{
		inputStream = assetManager.open("Image/Common/BackButton.png");
		}
		catch (IOException ioe)
		{
		ioe.printStackTrace();
		}

		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inSampleSize = 1;
		options.inPurgeable = false;
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		// If the asset failed to open, inputStream is still null here and decoding cannot produce
		// a bitmap to scale.
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);		
		try
		{
		if (inputStream != null) inputStream.close();
		}
		catch (IOException ioe)
		{
		ioe.printStackTrace();
		}
		
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
				(int) (160.0f * scaleX), (int) (54.0f * scaleY), false);
		
		this.backButton.setImageBitmap(scaledBitmap);
		this.backButton.setBackgroundColor(0);
		this.backButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		this.backButton.setPadding(0, 0, 0, 0);
		this.backButton.setOnTouchListener(new FieldTouchListener(this));				
		this.backButton.setOnClickListener(new BackButtonClickListener(this));
		this.backButton.setOnKeyListener(new BackButtonKeyListener(this));

		// add button, make the webview focusable
		this.container.addView(this.backButton);		
		this.webView.setFocusable(true);

		// add the webview to the main activity over all current views
		this.container.addView(this.webView);
		// Added with MATCH_PARENT so it covers every view already in the activity, unless it is
		// there already.
		if (this.container.getParent() == null)
			game.activity.addContentView(this.container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// wait until later to show it
		this.container.setVisibility(View.INVISIBLE);

		// reset the start url and load counter
		this.startUrl = "";
		// A zero loadCount makes the next intercepted load record its url as startUrl.
		this.loadCount = 0;		
	}

	
	// show the overlay for the selected url
	public final void open(String url)
	{
		// save the pending url and open it
		this.pendingUrl = url;
		
		// The url is handed over through pendingUrl, so a second open before the task runs
		// replaces the first url.
		game.activity.handler.post(new OpenUrlTask(this));
	}


	// destroy the overlay
	public final void destroyView()
	{		
		game.activity.handler.post(new DestroyOverlayTask(this));
	}
	
	// remove from the activity
	public final void removeView()
	{
		game.activity.handler.post(new RemoveOverlayTask(this));
	}

	
	// add it to the activity
	public final void addView()
	{
		game.activity.handler.post(new AddOverlayTask(this));
	}
	
	
	// go back
	public final boolean goBack()
	{
		// if we have a valid current url and the web page matches then don't worry about the history
		if (this.startUrl != null && this.startUrl.equals(this.webView.getUrl()))
		{
			game.debugLog();
			return false;
		}
		// not on the start url and the web view can go back
		else if (this.webView.canGoBack())
		{
			this.webView.goBack();
			return true;
		}
		else
		{
			game.debugLog();
			return false;
		}		
	}
	
	
		
	/**
	 * Hides the overlay and then asks for fresh lobby info. The request is queued for the sender
	 * thread (close runs on the UI thread), while the hide is queued on the handler.
	 */
	public final void close()
	{		
		game.activity.handler.post(new HideOverlayTask(this));

		// request updated lobby info
		final LobbyInfoRequest lobbyInfoRequest = new LobbyInfoRequest(game);
		lobbyInfoRequest.requestLobbyInfo();
		game.gConnection.pendingPacket = lobbyInfoRequest;
	}
	
	
	// pause activity, hide overlay if present
	public final void pause()
	{
		hideOverlay();
	}
	
	
	// stop activity, hide overlay if present
	public final void stop()
	{
		hideOverlay();
	}
}
