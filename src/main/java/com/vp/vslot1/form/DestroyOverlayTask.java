/*
 * Runnable posted by destroyView that drops the overlay's back button, web view and container
 * references; the web view is destroyed before its reference is cleared.
 */
package com.vp.vslot1.form;

final class DestroyOverlayTask implements Runnable {
	final OverlayWebView overlay;

	DestroyOverlayTask(OverlayWebView o)
	{
		this.overlay = o;
	}


	@Override
	public final void run()
	{
		if (overlay.backButton != null)
		{
			overlay.backButton = null;
		}

		if (overlay.webView != null)
		{
			overlay.webView.destroy();
			overlay.webView = null;
		}

		if (overlay.container != null)
		{
			overlay.container = null;
		}
	}
}
