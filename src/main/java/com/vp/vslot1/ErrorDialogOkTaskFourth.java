package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Informational dialog titled with the app name; its OK listener changes no app flags.
 */
final class ErrorDialogOkTaskFourth implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogOkTaskFourth(final MainActivity activity,
            final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // Builds on app.activity; messageRes must name an existing string resource.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogOkListenerFourth(this));

        builder.show();

    }
}
