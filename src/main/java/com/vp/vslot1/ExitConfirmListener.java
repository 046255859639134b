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
   * restartApp, which ends the activity, comes last.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    if (owner.activity.app.bgTexture != null) {
    	owner.activity.app.bgTexture.disconnect();
    }
    if (owner.activity.app.fgTexture != null) {
    	owner.activity.app.fgTexture.disconnect();
    }
    owner.activity.app.activity.restartApp();
  }
}
