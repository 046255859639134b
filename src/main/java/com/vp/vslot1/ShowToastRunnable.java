package com.vp.vslot1;

import android.view.Gravity;
import android.widget.Toast;

final class ShowToastRunnable implements Runnable
{
  final MainActivity activity;
  
  private final int messageId;
  
  ShowToastRunnable(MainActivity activity, int messageId)
  {
    this.activity = activity;
    this.messageId = messageId;
  }
  
  /**
   * Toast.makeText needs a thread with a Looper, so this must be posted to the UI thread.
   */
  public final void run()
  {
    // The toast is kept on the activity so it can be reached later.
    activity.toast = Toast.makeText(activity.app.activity, activity.getString(this.messageId), Toast.LENGTH_SHORT);
    // The toast sits mid-screen with no offset.
    activity.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    activity.toast.show();
  }
}
