package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Listener paired only with ErrorDialogBgTaskSecond dialogs.
 */
final class ErrorDialogBgListenerSecond implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogBgTaskSecond activity;

    ErrorDialogBgListenerSecond(
            final ErrorDialogBgTaskSecond errorDialogBgTaskSecond) {
        activity = errorDialogBgTaskSecond;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Clicking OK resets app.isMuted to false after dismissing the dialog.
        activity.activity.app.isMuted = false;

    }
}
