package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Failure dialog with a listener that unpauses the app; run it on the UI thread because it builds
 * a window.
 */
final class ErrorDialogBfTaskSecond implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogBfTaskSecond(final MainActivity activity,
            final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // app.activity supplies the window context for the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);

        builder.setTitle(activity.getString(R.string.FAILURE));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogBfListenerSecond(this));

        builder.show();

    }
}
