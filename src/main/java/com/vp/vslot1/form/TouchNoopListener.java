/*
 * Touch listener attached to the login panel that acts on no event and leaves each touch to the
 * view's own handling.
 */
package com.vp.vslot1.form;

import android.view.MotionEvent;
import android.view.View;

final class TouchNoopListener implements View.OnTouchListener {
	final LoginInputPanel screen;
	
	TouchNoopListener(LoginInputPanel i)
	{
		this.screen = i;
	}

	
	// touches are never consumed
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
		}

		if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
		}		
		
		return false;
	}
}
