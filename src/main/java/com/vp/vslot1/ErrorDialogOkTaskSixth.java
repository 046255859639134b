package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Informational dialog titled with the app name; OK changes no app state.
 */
final class ErrorDialogOkTaskSixth implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    ErrorDialogOkTaskSixth(final MainActivity activity, final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // Uses app.activity as the window context; messageRes must be a valid string resource.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new ErrorDialogOkListenerSixth(this));

        builder.show();

    }
}
