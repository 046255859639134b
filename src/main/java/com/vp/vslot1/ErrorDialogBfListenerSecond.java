package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Listener created only by ErrorDialogBfTaskSecond.
 */
final class ErrorDialogBfListenerSecond implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogBfTaskSecond activity;

    ErrorDialogBfListenerSecond(
            final ErrorDialogBfTaskSecond errorDialogBfTaskSecond) {
        activity = errorDialogBfTaskSecond;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();

        // After the dialog closes, app.isPaused is set to false so the paused state ends.
        activity.activity.app.isPaused = false;
    }
}
