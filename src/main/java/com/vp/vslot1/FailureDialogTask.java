/*
 * When run, shows a FAILURE-titled dialog with the message given at construction; its OK, through
 * FailureDismissListener, closes the dialog and clears activity.app.awaitingJoin.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Failure notice; it is cancelable, so dismissing by back leaves awaitingJoin unchanged.
 */
final class FailureDialogTask implements Runnable
{
  final MainActivity activity;
  
  private final int messageId;
  
  FailureDialogTask(MainActivity activity, int messageId)
  {
    this.activity = activity;
    this.messageId = messageId;
  }
  
  public final void run()
  {
    // The dialog is built on activity.app.activity, so it belongs to that activity's window.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity.app.activity);
    builder.setIcon(R.drawable.ic_launcher);
    builder.setTitle(activity.getString(R.string.FAILURE));
    builder.setMessage(activity.getString(this.messageId));
    builder.setPositiveButton(activity.getString(R.string.OK), new FailureDismissListener(this));
    builder.show();
  }
}
