package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Same failure dialog as ErrorDialogBgTask, with its own listener class; it should be posted to
 * the UI thread.
 */
final class ErrorDialogBgTaskSecond implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogBgTaskSecond(final MainActivity activity, final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // The dialog is attached to app.activity, which may differ from the activity field.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);

        builder.setTitle(activity.getString(R.string.FAILURE));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogBgListenerSecond(this));

        builder.show();

    }
}
