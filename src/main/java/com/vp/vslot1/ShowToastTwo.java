package com.vp.vslot1;

import android.widget.Toast;

final class ShowToastTwo implements Runnable
{
  final MainActivity activity;
  
  private final int messageId;
  
  ShowToastTwo(MainActivity activity, int messageId)
  {
    this.activity = activity;
    this.messageId = messageId;
  }
  
  public final void run()
  {
    // Duration 0 is Toast.LENGTH_SHORT; the toast replaces any earlier one stored on the activity.
    activity.toast = Toast.makeText(activity.app.activity, activity.getString(this.messageId), 0);
    // 16 is Gravity.CENTER_VERTICAL, placing the toast mid-screen with zero offsets.
    activity.toast.setGravity(16, 0, 0);
    activity.toast.show();
  }
}
