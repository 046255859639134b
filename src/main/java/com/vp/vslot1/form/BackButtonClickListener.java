package com.vp.vslot1.form;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {
	final OverlayWebView overlay;

	BackButtonClickListener(OverlayWebView o)
	{
		this.overlay = o;
	}


	@Override
	public final void onClick(View view)
	{
		// Closing is posted to the handler to run half a second later, rather than done inside the
		// click callback.
		overlay.game.activity.handler.postDelayed(new BackButtonDelayTask(this), 500);
	}
}
