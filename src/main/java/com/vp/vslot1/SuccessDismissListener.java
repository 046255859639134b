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
   * isMuted is cleared only through OK, not when the dialog is cancelled another way.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    owner.activity.app.isMuted = false;
  }
}
