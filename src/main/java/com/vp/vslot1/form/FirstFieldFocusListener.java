package com.vp.vslot1.form;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FirstFieldFocusListener implements View.OnFocusChangeListener {
	final InputFormView owner;
	FirstFieldFocusListener(InputFormView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void	onFocusChange( View _view, boolean _hasFocus )
	{
		// Acts only on focus loss, and hides the keyboard only when the input method is currently
		// bound to idField.
		if( _hasFocus == false ) {
			InputMethodManager manager = (InputMethodManager)owner.host.activity.getSystemService(
					Context.INPUT_METHOD_SERVICE );
			if( manager.isActive( owner.idField ) == true ) {
				manager.hideSoftInputFromWindow( owner.idField.getWindowToken(), 0 );
			}
		}
	}
}
