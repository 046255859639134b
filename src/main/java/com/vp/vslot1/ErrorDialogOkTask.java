/*
 * Runnable that shows an alert with the launcher icon, the main activity title and a message from
 * a string resource; its OK button only dismisses it.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

final class ErrorDialogOkTask implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogOkTask(final MainActivity activity, final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // The builder uses app.activity as its context rather than this activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogOkListener(this));

        builder.show();

    }
}
