package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Failure dialog whose OK press unpauses the app; post it to the UI thread before running.
 */
final class ErrorDialogBfTaskThird implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogBfTaskThird(final MainActivity activity, final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // The builder uses app.activity as its context rather than the activity field.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);

        builder.setTitle(activity.getString(R.string.FAILURE));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogBfListenerThird(this));

        builder.show();

    }
}
