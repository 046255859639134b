package com.vp.vslot1.form;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * On focus loss it hides the keyboard if it is active for nicknameField, not for the view losing
 * focus.
 */
final class PasswordFocusListener implements View.OnFocusChangeListener
{
  final InputFormView owner;
  
  PasswordFocusListener(InputFormView owner)
  {
    this.owner = owner;
  }
  
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (!hasFocus)
    {
      InputMethodManager inputManager = (InputMethodManager)owner.activity.activity.getSystemService("input_method");
      if (inputManager.isActive(owner.nicknameField)) {
        inputManager.hideSoftInputFromWindow(owner.nicknameField.getWindowToken(), 0);
      }
    }
  }
}
