/*
 * When run, shows an EXIT-titled confirmation dialog with the message resource given at
 * construction, using ExitConfirmListener and ExitCancelListener as its two buttons.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

final class ExitDialogTask implements Runnable
{
  final MainActivity activity;
  
  private final int messageId;
  
  ExitDialogTask(MainActivity activity, int messageId)
  {
    this.activity = activity;
    this.messageId = messageId;
  }
  
  public final void run()
  {
    // The dialog is attached to activity.app.activity while its strings are read through the
    // activity field, so both must be usable when run is called.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity.app.activity);
    builder.setIcon(R.drawable.ic_launcher);
    builder.setTitle(activity.getString(R.string.EXIT));
    builder.setMessage(activity.getString(this.messageId));
    // Confirming disconnects both servers and ends the app; cancelling only closes the dialog.
    builder.setPositiveButton(activity.getString(R.string.OK), new ExitConfirmListener(this));
    builder.setNegativeButton(activity.getString(R.string.CANCEL), new ExitCancelListener(this));
    builder.show();
  }
}
