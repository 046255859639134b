package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Informational dialog under the app title; OK just closes it and changes no app state.
 */
final class ErrorDialogOkTaskThird implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogOkTaskThird(final MainActivity activity, final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // The dialog window comes from app.activity, so that activity must still exist.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogOkListenerThird(this));

        builder.show();

    }
}
