/*
 * Focus listener for the login panel that hides the soft keyboard when focus leaves, but only if
 * the keyboard is currently serving the id field.
 */
package com.vp.vslot1.form;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FocusLostHideKeyboardFirst implements View.OnFocusChangeListener {
	final LoginInputPanel screen;
	
	
	FocusLostHideKeyboardFirst(LoginInputPanel i)
	{
		this.screen = i;
	}

	
	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		if (!hasFocus)
		{
	    	final InputMethodManager service = ((InputMethodManager)screen.host.activity.getSystemService(Context.INPUT_METHOD_SERVICE));
	    	// isActive checks the id field itself, so the keyboard stays up when it belongs to
	    	// another view such as the password field.
	    	if (service.isActive(screen.idField)) service.hideSoftInputFromWindow(screen.idField.getWindowToken(), 0);
		}		
	}
}
