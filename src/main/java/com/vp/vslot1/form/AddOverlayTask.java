/*
 * Runnable posted by addView that puts the overlay container back into the activity, filling the
 * whole window; it is skipped when the container is null.
 */
package com.vp.vslot1.form;

import android.view.ViewGroup.LayoutParams;

final class AddOverlayTask implements Runnable {
	final OverlayWebView overlay;

	AddOverlayTask(OverlayWebView o)
	{
		this.overlay = o;
	}


	@Override
	public final void run()
	{
		if (overlay.container != null)
			overlay.game.activity.addContentView(overlay.container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
