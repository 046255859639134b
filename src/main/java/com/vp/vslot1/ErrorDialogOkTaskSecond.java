package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Dialog titled with the app name that only informs; its OK button changes no app flags.
 */
final class ErrorDialogOkTaskSecond implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogOkTaskSecond(final MainActivity activity,
            final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // The context is app.activity; messageRes must be a valid string resource id.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogOkListenerSecond(this));

        builder.show();

    }
}
