package com.vp.vslot1.form;

import android.view.View;
import android.view.ViewManager;

/**
 * Detaches the whole panel and then hides both fields. The panel must still have a parent, since
 * getParent() is cast without a check.
 */
final class RemoveAndHideFieldsTask implements Runnable {
	final InputScreen screen;

	
	RemoveAndHideFieldsTask(InputScreen i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// pull the entire view
		if (screen.panel != null)
		{
			((ViewManager) screen.panel.getParent()).removeView(screen.panel);

			// hide the fields
			screen.firstField.setVisibility(View.INVISIBLE);
			screen.secondField.setVisibility(View.INVISIBLE);
		}
	}

}
