package com.vp.vslot1;

import android.content.DialogInterface;

final class FailureDismissListener implements DialogInterface.OnClickListener
{
  final FailureDialogTask owner;
  
  FailureDismissListener(FailureDialogTask owner)
  {
    this.owner = owner;
  }
  
  /**
   * awaitingJoin is cleared only through OK, not on back or outside-tap cancel.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    owner.activity.app.awaitingJoin = false;
  }
}
