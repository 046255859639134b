/*
 * Runnable posted by close that marks the overlay inactive and closed, clears the web view's page,
 * cache and history, and hides the container.
 */
package com.vp.vslot1.form;

import android.view.View;

final class HideOverlayTask implements Runnable {
	final OverlayWebView overlay;

	HideOverlayTask(OverlayWebView o)
	{
		this.overlay = o;
	}


	@Override
	public final void run()
	{
		// Both views must be built; before buildView, or after the destroy task has nulled them,
		// the task does nothing.
		if (overlay.webView != null && overlay.container != null)
		{
			overlay.active = false;
			overlay.closed = true;

			overlay.webView.clearView();
			overlay.webView.clearCache(true);
			overlay.webView.clearHistory();

			overlay.container.setVisibility(View.INVISIBLE);
		}
	}
}
