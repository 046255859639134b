/*
 * Runnable posted by hideForm that detaches the form layout from its parent and then makes the
 * four fields invisible; it does nothing when the layout is null.
 */
package com.vp.vslot1.form;

import android.view.View;
import android.view.ViewManager;

final class HideFormRunnable implements Runnable	{
	final InputFormView owner;
	HideFormRunnable(InputFormView owner)
	{
		this.owner = owner;
	}	

	@Override
    public final void run()
    {
		if( owner.formLayout != null ) {
			((ViewManager)(owner.formLayout.getParent())).removeView( owner.formLayout );			
						
			owner.idField.setVisibility( View.INVISIBLE );
			owner.passwordField.setVisibility( View.INVISIBLE );
			owner.passwordConfirmField.setVisibility( View.INVISIBLE );
			owner.emailField.setVisibility( View.INVISIBLE );									
		}
    }
}
