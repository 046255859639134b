/*
 * Runnable posted by open that loads pendingUrl into a freshly cleared web view, shows the
 * container, and marks the overlay active and not closed.
 */
package com.vp.vslot1.form;

import android.view.View;

import com.vp.vslot1.GD;

final class OpenUrlTask implements Runnable {
	final OverlayWebView overlay;

	OpenUrlTask(OverlayWebView o)
	{
		this.overlay = o;
	}


	@Override
	public final void run()
	{
		if (overlay.webView != null && overlay.container != null)
		{
			overlay.active = true;
			overlay.closed = false;

			overlay.webView.clearView();
			overlay.webView.clearCache(true);
			overlay.webView.clearHistory();

			overlay.webView.loadUrl(overlay.pendingUrl);

			overlay.container.setVisibility(View.VISIBLE);

			// Resetting to zero makes the client record the next intercepted url as startUrl,
			// which goBack treats as the page where going back stops.
			overlay.loadCount = 0;

			GD.debugLog("url open : " + overlay.pendingUrl);
		}
	}
}
