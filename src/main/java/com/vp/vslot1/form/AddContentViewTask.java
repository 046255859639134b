/*
 * Runnable that adds the login panel's view to the host activity at its wrapped content size, and
 * does nothing when the panel is null.
 */
package com.vp.vslot1.form;

import android.view.ViewGroup.LayoutParams;

final class AddContentViewTask implements Runnable {
	final LoginInputPanel screen;

	
	AddContentViewTask(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		if (screen.panel != null)
		{
			screen.host.activity.addContentView(screen.panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}

}
