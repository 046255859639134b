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
   * With selectedIndex 0 the dialog just closes without disconnecting or opening the store.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    if (owner.activity.app.selectedIndex != 0) {
    	if (owner.activity.app.bgTexture != null) {
    		owner.activity.app.bgTexture.disconnect();
        }
        if (owner.activity.app.fgTexture != null) {
        	owner.activity.app.fgTexture.disconnect();
        }
        // open the app's store page
        owner.activity.app.activity.openUrl("market://details?id=" + "com.vp.vslot1");
    }
    dialog.dismiss();
  }
}
