package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Listener paired only with ErrorDialogOkTaskFourth.
 */
final class ErrorDialogOkListenerFourth implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogOkTaskFourth activity;

    ErrorDialogOkListenerFourth(
            final ErrorDialogOkTaskFourth errorDialogOkTaskFourth) {
        activity = errorDialogOkTaskFourth;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Only closes the dialog, with no side effects on app state.
        dialog.dismiss();

    }
}
