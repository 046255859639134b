/*
 * Runnable posted by InputFormView.hide to the activity handler; it makes each of the four fields
 * invisible and skips any that is null, as after release.
 */
package com.vp.vslot1.form;

import android.view.View;

final class HideFieldsRunnable implements Runnable	{

	final InputFormView owner;
	HideFieldsRunnable(InputFormView owner)
	{
		this.owner = owner;
	}

	@Override
    public final void run()
    {							
		if( owner.idField != null )
			owner.idField.setVisibility( View.INVISIBLE );
		if( owner.passwordField != null )
			owner.passwordField.setVisibility( View.INVISIBLE );
		if( owner.passwordConfirmField != null )
			owner.passwordConfirmField.setVisibility( View.INVISIBLE );
		if( owner.emailField != null )
			owner.emailField.setVisibility( View.INVISIBLE );				
    }
}
