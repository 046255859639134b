package com.vp.vslot1.form;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vp.vslot1.GD;

/**
 * Keeps every link inside the overlay's WebView instead of handing it to another app.
 */
final class OverlayWebViewClient extends WebViewClient {
	final OverlayWebView overlay;

	OverlayWebViewClient(OverlayWebView o)
	{
		this.overlay = o;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		GD.debugLog("url in : " + url);
		
		view.loadUrl(url);

		overlay.container.setVisibility(View.VISIBLE);

		// Only the first intercepted url becomes startUrl; later ones only raise the count.
		if (overlay.loadCount == 0) overlay.startUrl = url;
		overlay.loadCount++;


		return true;
	}

}
