package com.vp.vslot1;

import android.content.DialogInterface;

final class NoticeDismissListener implements DialogInterface.OnClickListener
{
  final ExitNoticeDialogTask owner;
  
  NoticeDismissListener(ExitNoticeDialogTask owner)
  {
    this.owner = owner;
  }
  
  /**
   * Both server connections are disconnected before the app ends; a null connection is
   * skipped.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    if (owner.activity.app.mConnection != null) {
    	owner.activity.app.mConnection.disconnect();
    }
    if (owner.activity.app.gConnection != null) {
    	owner.activity.app.gConnection.disconnect();
    }
    dialog.dismiss();
    owner.activity.app.activity.exitApp();
  }
}
