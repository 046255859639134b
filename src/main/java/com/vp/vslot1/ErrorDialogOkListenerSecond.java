package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Listener paired with ErrorDialogOkTaskSecond.
 */
final class ErrorDialogOkListenerSecond implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogOkTaskSecond activity;

    ErrorDialogOkListenerSecond(
            final ErrorDialogOkTaskSecond errorDialogOkTaskSecond) {
        activity = errorDialogOkTaskSecond;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Closing the dialog is the only effect, with no flags reset.
        dialog.dismiss();

    }
}
