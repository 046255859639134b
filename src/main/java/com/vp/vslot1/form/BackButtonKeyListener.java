package com.vp.vslot1.form;

import android.view.KeyEvent;
import android.view.View;

/**
 * Handles the back key while the back button has focus. Unlike BackKeyListener, it always closes
 * without stepping back through the page history.
 */
final class BackButtonKeyListener implements View.OnKeyListener {
	final OverlayWebView overlay;

	BackButtonKeyListener(OverlayWebView o)
	{
		this.overlay = o;
	}

	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// on back key down, close the overlay
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Only ACTION_DOWN posts the close, so one press closes once.
			overlay.game.activity.handler.post(new BackButtonKeyTask(this));
			return true;
		}

		// not us, don't consume
		return false;
	}
}
