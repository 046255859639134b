/*
 * Runnable that makes both login fields visible and invalidates each so it redraws; unlike the
 * hide task, it requires both fields to be non-null.
 */
package com.vp.vslot1.form;

import android.view.View;

final class ShowFieldsTask implements Runnable {
	final LoginInputPanel screen;

	
	ShowFieldsTask(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		screen.idField.setVisibility(View.VISIBLE);
		screen.idField.invalidate();
		screen.passwordField.setVisibility(View.VISIBLE);
		screen.passwordField.invalidate();
	}

}
