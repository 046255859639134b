/*
 * When run, shows a SUCCESS-titled dialog with the given message on activity.app.activity. Its OK,
 * through SuccessDismissListener, dismisses the dialog and clears awaitingJoin, the same way
 * FailureDialogTask's OK does.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Success notice; it is cancelable, so closing it without OK leaves awaitingJoin unchanged.
 */
final class SuccessDialogTask implements Runnable
{
  final MainActivity activity;
  
  private final int messageId;
  
  SuccessDialogTask(MainActivity activity, int messageId)
  {
    this.activity = activity;
    this.messageId = messageId;
  }
  
  public final void run()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity.app.activity);
    builder.setIcon(R.drawable.ic_launcher);
    builder.setTitle(activity.getString(R.string.SUCCESS));
    // messageId must name a string resource, because getString throws for an unknown id.
    builder.setMessage(activity.getString(this.messageId));
    builder.setPositiveButton(activity.getString(R.string.OK), new SuccessDismissListener(this));
    builder.show();
  }
}
