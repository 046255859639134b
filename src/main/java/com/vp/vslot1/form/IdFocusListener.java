/*
 * When the watched view loses focus, hides the soft keyboard only if the input method is active
 * for the owner's passwordConfirmField; gaining focus does nothing.
 */
package com.vp.vslot1.form;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class IdFocusListener implements View.OnFocusChangeListener
{
  final InputFormView owner;
  
  IdFocusListener(InputFormView owner)
  {
    this.owner = owner;
  }
  
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (!hasFocus)
    {
      InputMethodManager inputManager = (InputMethodManager)owner.host.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      // Checking isActive first means the keyboard is hidden only when it serves that particular
      // field.
      if (inputManager.isActive(owner.passwordConfirmField)) {
        inputManager.hideSoftInputFromWindow(owner.passwordConfirmField.getWindowToken(), 0);
      }
    }
  }
}
