/*
 * Runnable posted by InputFormView.show that makes all four fields visible and redraws each;
 * unlike the hiding runnable, it needs every field to be non-null.
 */
package com.vp.vslot1.form;

import android.view.View;

final class ShowFieldsRunnable implements Runnable	{

	final InputFormView owner;
	ShowFieldsRunnable(InputFormView owner)
	{
		this.owner = owner;
	}
	@Override
    public final void run()
    {
		owner.idField.setVisibility( View.VISIBLE );
		owner.idField.invalidate();
		owner.passwordField.setVisibility( View.VISIBLE );
		owner.passwordField.invalidate();
		owner.passwordConfirmField.setVisibility( View.VISIBLE );
		owner.passwordConfirmField.invalidate();
		owner.emailField.setVisibility( View.VISIBLE );
		owner.emailField.invalidate();
    }
}
