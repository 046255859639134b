/*
 * Runnable that makes both login fields invisible and skips any that is null; INVISIBLE keeps
 * their layout space.
 */
package com.vp.vslot1.form;

import android.view.View;

final class HideFieldsTask implements Runnable {
	final LoginInputPanel screen;

	
	HideFieldsTask(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		if (screen.idField != null) screen.idField.setVisibility(View.INVISIBLE);
		if (screen.passwordField != null) screen.passwordField.setVisibility(View.INVISIBLE);
	}

}
