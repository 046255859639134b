/*
 * Handles the exit dialog's cancel button by only dismissing the dialog, leaving the connections
 * and the app untouched.
 */
package com.vp.vslot1;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener
{
  final ExitDialogTask owner;
  
  ExitCancelListener(ExitDialogTask owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
