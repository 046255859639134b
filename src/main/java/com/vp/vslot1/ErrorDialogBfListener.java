package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * OK handler for ErrorDialogBfTask dialogs.
 */
final class ErrorDialogBfListener implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogBfTask activity;

    ErrorDialogBfListener(final ErrorDialogBfTask errorDialogBfTask) {
        activity = errorDialogBfTask;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();

        // Dismissing through OK resumes the app by clearing app.isPaused.
        activity.activity.app.isPaused = false;
    }
}
