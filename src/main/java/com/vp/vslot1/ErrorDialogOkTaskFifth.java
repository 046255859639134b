package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Dialog titled with the app name that only informs; run it on the UI thread.
 */
final class ErrorDialogOkTaskFifth implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogOkTaskFifth(final MainActivity activity, final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // app.activity provides the context that the dialog window attaches to.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogOkListenerFifth(this));

        builder.show();

    }
}
