package com.vp.vslot1.form;

import android.view.KeyEvent;
import android.view.View;

import com.vp.vslot1.GameContext;

final class KeyDismissListener implements View.OnKeyListener {
	final InputScreen screen;
	
	KeyDismissListener(InputScreen i)
	{
		this.screen = i;
	}

	
	@Override
	public final boolean onKey(View arg0, int keyCode, KeyEvent keyEvent)
	{
		// Enter is logged on both down and up. Only the down event is consumed, which stops it
		// acting on the field.
		if (keyCode == KeyEvent.KEYCODE_ENTER)
		{
			GameContext game = screen.game;
			final String desc = "KeyEvent.ACTION_DOWN " + keyCode;
			game.debugLog();
		}

		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (keyCode == KeyEvent.KEYCODE_ENTER)
			{
				return true;
			}

			GameContext game = screen.game;
			final String desc = "KeyEvent.ACTION_DOWN " + keyCode;
			game.debugLog();
		}
		
		GameContext game = screen.game;
		final String desc = "KeyEvent.ACTION_DOWN " + keyCode;
		game.debugLog();
		
		// consume only enter key down, let everything else through
		return false;
	}
}
