/*
 * Shows a dialog with the app icon, the main title, the message for a given resource id, and an OK
 * button.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

final class ShowMessageRunnable implements Runnable {
    final MainActivity activity;
    private final int messageId;

    ShowMessageRunnable(MainActivity activity, int messageId) {
        this.activity = activity;
        this.messageId=messageId;
    }
    @Override public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(this.messageId));
        // DismissMessageListener closes the dialog; nothing else happens on OK.
        builder.setPositiveButton(activity.getString(R.string.OK), new DismissMessageListener(this));
        builder.show();
    }
}
