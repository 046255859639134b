/*
 * Touch listener for the overlay's back button image. It tints the image while a finger is down or
 * moving, and clears the tint on any other action. On the first press of an unfocused button, it
 * takes focus and hides the soft keyboard. It always returns false, so the button still handles
 * the tap and its click listener runs.
 */
package com.vp.vslot1.form;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

final class FieldTouchListener implements View.OnTouchListener {
	final OverlayWebView overlay;

	FieldTouchListener(OverlayWebView o)
	{
		this.overlay = o;
	}

	
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		final ImageView imageView = (ImageView) view;

		// if the touch was moved or pushed, then tint the image to show something happened
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
			imageView.setColorFilter(0x88111155, PorterDuff.Mode.SRC_OVER);
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
		{
			imageView.setColorFilter(0x88111155, PorterDuff.Mode.SRC_OVER);
		}
		else
		{
			// Up, cancel and every other action set a fully transparent colour drawn SRC_OVER,
			// which leaves the image as it is, so the tint disappears.
			imageView.setColorFilter(0, PorterDuff.Mode.SRC_OVER);
		}
		
		switch (motionEvent.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// Focus is requested and the keyboard hidden only when the button does not already
				// have focus, so repeated presses skip this.
				if (!view.hasFocus())
				{
					// on the first touch, take focus and hide the keyboard
					view.requestFocus();
					InputMethodManager service = ((InputMethodManager)overlay.game.activity.getSystemService(Context.INPUT_METHOD_SERVICE));
					service.hideSoftInputFromWindow(overlay.webView.getApplicationWindowToken(), 0);
				}			
				break;

		}
		
		return false;
	}

}
