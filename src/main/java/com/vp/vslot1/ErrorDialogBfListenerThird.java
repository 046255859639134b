package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * OK button handler for ErrorDialogBfTaskThird.
 */
final class ErrorDialogBfListenerThird implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogBfTaskThird activity;

    ErrorDialogBfListenerThird(
            final ErrorDialogBfTaskThird errorDialogBfTaskThird) {
        activity = errorDialogBfTaskThird;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();

        // Pressing OK clears app.isPaused and lets the app continue.
        activity.activity.app.isPaused = false;

    }
}
