package com.vp.vslot1;

import android.content.DialogInterface;

final class NoticeOkListener implements DialogInterface.OnClickListener
{
  final NoticeDialogTask owner;
  
  NoticeOkListener(NoticeDialogTask owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    // With dialogActionsOn 0 nothing is disconnected and the game state stays as is; only awaitingLogin
    // clears.
    if (owner.activity.app.dialogActionsOn != 0) {
    	if (owner.activity.app.mConnection != null) {
    		owner.activity.app.mConnection.disconnect();
        }
        if (owner.activity.app.gConnection != null) {
        	owner.activity.app.gConnection.disconnect();
        }
        // return to the login screen while playing
        if (owner.activity.app.screen.state == GameState.E_GAME_PLAY) {
            // Guarded so setState is not re-entered when the controller is already at login.
            if (owner.activity.app.screen.playController.state != PlayState.E_PLAY_LOGIN) {
            	owner.activity.app.screen.playController.setState(PlayState.E_PLAY_LOGIN);
            }
          }
    }
    // awaitingLogin clears on every path, whether or not the servers were disconnected.
    owner.activity.app.awaitingLogin = false;
    dialog.dismiss();
  }
}
