package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Shows a message dialog with an OK button. It must be run on the UI thread.
 */
final class ShowOkMessageRunnable implements Runnable {
    final MainActivity activity;
    private final int messageId;

    ShowOkMessageRunnable(MainActivity activity, int mid) {
        this.activity = activity;
        this.messageId=mid;
    }
    @Override public final void run() {
        int id = this.messageId;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(id));
        builder.setPositiveButton(activity.getString(R.string.OK), new DismissOkListener(this));
        builder.show();
    }
}
