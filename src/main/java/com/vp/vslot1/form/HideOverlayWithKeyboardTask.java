/*
 * Runnable posted through pause and stop that hides the overlay the same way as the close path.
 * Before doing so, it dismisses the soft keyboard if the overlay was showing.
 */
package com.vp.vslot1.form;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideOverlayWithKeyboardTask implements Runnable {
	final OverlayWebView overlay;

	HideOverlayWithKeyboardTask(OverlayWebView o)
	{
		this.overlay = o;
	}


	@Override
	public final void run()
	{
		if (overlay.webView != null && overlay.container != null)
		{
			// active is set only by OpenUrlTask, so the keyboard is hidden only while a page is
			// shown; the flags and clearing below run either way.
			if (overlay.active)
			{
				InputMethodManager service  = ((InputMethodManager)overlay.game.activity.getSystemService(Context.INPUT_METHOD_SERVICE));
				service.hideSoftInputFromWindow(overlay.webView.getApplicationWindowToken(), 0);
			}
			
			overlay.active = false;
			overlay.closed = true;

			overlay.webView.clearView();
			overlay.webView.clearCache(true);
			overlay.webView.clearHistory();

			overlay.container.setVisibility(View.INVISIBLE);
		}
	}
}
