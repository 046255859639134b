package com.vp.vslot1;

import android.content.DialogInterface;

final class ExitNoticeOkListener implements DialogInterface.OnClickListener
{
  final ExitNoticeDialogTask owner;
  
  ExitNoticeOkListener(ExitNoticeDialogTask owner)
  {
    this.owner = owner;
  }
  
  /**
   * Both server connections are disconnected before the app ends; a null connection is
   * skipped.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    if (owner.activity.app.bgTexture != null) {
    	owner.activity.app.bgTexture.disconnect();
    }
    if (owner.activity.app.fgTexture != null) {
    	owner.activity.app.fgTexture.disconnect();
    }
    dialog.dismiss();
    owner.activity.app.activity.restartApp();
  }
}
