package com.vp.vslot1;

import android.widget.Toast;

final class ShowToastThree implements Runnable
{
  final MainActivity activity;
  
  private final int messageId;
  
  ShowToastThree(MainActivity activity, int messageId)
  {
    this.activity = activity;
    this.messageId = messageId;
  }
  
  public final void run()
  {
    // Duration 0 is Toast.LENGTH_SHORT; the new toast overwrites the activity's stored toast
    // reference.
    activity.toast = Toast.makeText(activity.app.activity, activity.getString(this.messageId), 0);
    // 16 is Gravity.CENTER_VERTICAL, centring the toast vertically with zero offsets.
    activity.toast.setGravity(16, 0, 0);
    activity.toast.show();
  }
}
