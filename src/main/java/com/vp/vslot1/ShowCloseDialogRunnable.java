/*
 * Shows a dialog with the app icon, the main title, the message for the resource id it was given,
 * and one close button that only dismisses it. The dialog is built on activity.app.activity, while
 * its strings come from activity.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

final class ShowCloseDialogRunnable implements Runnable {

    final MainActivity activity;
    private final int messageId;

    ShowCloseDialogRunnable(MainActivity activity, int messageId) {
        this.activity = activity;
        this.messageId=messageId;
    }

    @Override public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(this.messageId));


        builder.setPositiveButton(activity.getString(R.string.CLOSE), new DismissCloseListener(this));
        // Must run on the UI thread, as Android requires for showing a dialog.
        builder.show();
    }
}
