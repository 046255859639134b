/*
 * When run, shows a notice titled with the title_activity_main string and the message given at
 * construction; its only button is handled by NoticeDismissListener.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Non-cancelable notice whose OK always disconnects both servers and ends the app.
 */
final class ExitNoticeDialogTask implements Runnable
{
  final MainActivity activity;
  
  private final int messageId;
  
  ExitNoticeDialogTask(MainActivity activity, int messageId)
  {
    this.activity = activity;
    this.messageId = messageId;
  }
  
  public final void run()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity.app.activity);
    builder.setIcon(R.drawable.ic_launcher);
    builder.setTitle(activity.getString(R.string.title_activity_main));
    builder.setMessage(activity.getString(this.messageId));
    // Back and outside taps are disabled, so the only way to close the notice is OK, which runs
    // the disconnect-and-exit path.
    builder.setCancelable(false);
    builder.setPositiveButton(activity.getString(R.string.OK), new NoticeDismissListener(this));
    builder.show();
  }
}
