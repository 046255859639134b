package com.vp.vslot1;

import android.content.DialogInterface;

final class MarketLinkListener implements DialogInterface.OnClickListener
{
  final UpdateNoticeDialogTask owner;
  
  MarketLinkListener(UpdateNoticeDialogTask owner)
  {
    this.owner = owner;
  }
  
  /**
   * With dialogActionsOn 0 the dialog just closes without disconnecting or opening the store.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    if (owner.activity.app.dialogActionsOn != 0) {
    	if (owner.activity.app.mConnection != null) {
    		owner.activity.app.mConnection.disconnect();
        }
        if (owner.activity.app.gConnection != null) {
        	owner.activity.app.gConnection.disconnect();
        }
        // open the app's store page
        owner.activity.app.activity.openUrl("market://details?id=" + "com.vp.vslot1");
    }
    dialog.dismiss();
  }
}
