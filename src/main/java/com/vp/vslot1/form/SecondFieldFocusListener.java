/*
 * Focus listener for the password field that, on focus loss, hides the soft keyboard, but only
 * while the input method is active for that field.
 */
package com.vp.vslot1.form;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SecondFieldFocusListener implements View.OnFocusChangeListener {
	final InputFormView owner;
	SecondFieldFocusListener(InputFormView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void	onFocusChange( View _view, boolean _hasFocus )
	{
		if( _hasFocus == false ) {
			InputMethodManager manager = (InputMethodManager)owner.host.activity.getSystemService(
					Context.INPUT_METHOD_SERVICE );
			if( manager.isActive( owner.passwordField ) == true ) {
				// The field's window token ties the hide request to the window the field sits in.
				manager.hideSoftInputFromWindow( owner.passwordField.getWindowToken(), 0 );
			}
		}
	}
}
