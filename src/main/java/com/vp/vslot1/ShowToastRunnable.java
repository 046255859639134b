package com.vp.vslot1;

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
  
  public final void run()
  {
    // Duration 0 is Toast.LENGTH_SHORT; the toast is kept on the activity so it can be reached
    // later.
    activity.toast = Toast.makeText(activity.app.activity, activity.getString(this.messageId), 0);
    // 16 is Gravity.CENTER_VERTICAL, so the toast sits mid-screen with no offset.
    activity.toast.setGravity(16, 0, 0);
    activity.toast.show();
  }
}
