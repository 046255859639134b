/*
 * Key listener for the login panel that consumes only the Enter key-down, so that press never
 * reaches the field; every other event is logged and passed on.
 */
package com.vp.vslot1.form;

import android.view.KeyEvent;
import android.view.View;

import com.vp.vslot1.GD;

final class KeyDismissListener implements View.OnKeyListener {
	final LoginInputPanel screen;
	
	KeyDismissListener(LoginInputPanel i)
	{
		this.screen = i;
	}

	
	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent)
	{
		// Enter is logged here for both down and up; an Enter up is logged again below, since only
		// the down returns early.
		if (keyCode == KeyEvent.KEYCODE_ENTER)
		{
			GD.debugLog("KeyEvent.ACTION_DOWN " + keyCode);
		}

		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (keyCode == KeyEvent.KEYCODE_ENTER)
			{
				return true;
			}

			GD.debugLog("KeyEvent.ACTION_DOWN " + keyCode);
		}
		
		GD.debugLog("KeyEvent.ACTION_DOWN " + keyCode);
		
		// consume only enter key down, let everything else through
		return false;
	}
}
