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
		// Null checks let this run safely after release has cleared the fields.
		if( owner.nameField != null )
			owner.nameField.setVisibility( View.INVISIBLE );
		if( owner.passwordField != null )
			owner.passwordField.setVisibility( View.INVISIBLE );
		if( owner.passwordConfirmField != null )
			owner.passwordConfirmField.setVisibility( View.INVISIBLE );
		if( owner.nicknameField != null )
			owner.nicknameField.setVisibility( View.INVISIBLE );				
    }
}
