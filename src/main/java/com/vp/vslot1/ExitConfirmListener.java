package com.vp.vslot1;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
  
  final ExitDialogTask owner;
  
  ExitConfirmListener(ExitDialogTask owner)
  {
    this.owner = owner;
  }
  
  /**
   * Either server connection may be null, so each is checked before it is disconnected;
   * exitApp, which ends the activity, comes last.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    if (owner.activity.app.mConnection != null) {
    	owner.activity.app.mConnection.disconnect();
    }
    if (owner.activity.app.gConnection != null) {
    	owner.activity.app.gConnection.disconnect();
    }
    owner.activity.app.activity.exitApp();
  }
}
