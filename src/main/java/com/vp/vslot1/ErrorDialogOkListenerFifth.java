package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * OK handler for ErrorDialogOkTaskFifth.
 */
final class ErrorDialogOkListenerFifth implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogOkTaskFifth activity;

    ErrorDialogOkListenerFifth(
            final ErrorDialogOkTaskFifth errorDialogOkTaskFifth) {
        activity = errorDialogOkTaskFifth;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Only dismisses and leaves app flags unchanged.
        dialog.dismiss();

    }
}
