package com.vp.vslot1;

import android.content.DialogInterface;

final class SuccessDismissListener implements DialogInterface.OnClickListener
{
  
  final SuccessDialogTask owner;
  
  SuccessDismissListener(SuccessDialogTask owner)
  {
    this.owner = owner;
  }
  
  /**
   * awaitingJoin is cleared only through OK, not when the dialog is cancelled another way.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    owner.activity.app.awaitingJoin = false;
  }
}
