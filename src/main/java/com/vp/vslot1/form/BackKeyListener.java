package com.vp.vslot1.form;

import android.view.KeyEvent;
import android.view.View;

/**
 * Handles the hardware back key while the WebView has focus.
 */
final class BackKeyListener implements View.OnKeyListener {
	final OverlayWebView overlay;
	
	BackKeyListener(OverlayWebView o)
	{
		this.overlay = o;
	}

	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// on down, call the back function, and close the overlay if we can't go back
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Posted so that goBack and close run on the handler outside key dispatch. Both down
			// and up events are consumed, because only down reaches here and up falls through.
			overlay.game.activity.handler.post(new BackKeyTask(this));

			// consume
			return true;
		}

		// don't consume
		return false;
	}
}
