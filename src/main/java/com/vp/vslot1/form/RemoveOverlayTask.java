/*
 * Runnable posted by removeView that detaches the overlay container from the view group currently
 * holding it.
 */
package com.vp.vslot1.form;

import android.view.ViewManager;

final class RemoveOverlayTask implements Runnable {
	final OverlayWebView overlay;

	RemoveOverlayTask(OverlayWebView o)
	{
		this.overlay = o;
	}


	@Override
	public final void run()
	{
		if (overlay.container != null) ((ViewManager) overlay.container.getParent()).removeView(overlay.container);
	}
}
