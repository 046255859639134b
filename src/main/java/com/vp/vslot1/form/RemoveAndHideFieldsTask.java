/*
 * Runnable that detaches the login panel from its parent and hides both fields; the panel must be
 * attached and both fields non-null, because they are used without checks.
 */
package com.vp.vslot1.form;

import android.view.View;
import android.view.ViewManager;

final class RemoveAndHideFieldsTask implements Runnable {
	final LoginInputPanel screen;

	
	RemoveAndHideFieldsTask(LoginInputPanel i)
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
			screen.idField.setVisibility(View.INVISIBLE);
			screen.passwordField.setVisibility(View.INVISIBLE);
		}
	}

}
