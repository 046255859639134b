package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Listener paired with ErrorDialogOkTaskSixth.
 */
final class ErrorDialogOkListenerSixth implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogOkTaskSixth activity;

    ErrorDialogOkListenerSixth(
            final ErrorDialogOkTaskSixth errorDialogOkTaskSixth) {
        activity = errorDialogOkTaskSixth;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Only closes the dialog; no pause or mute flag is reset.
        dialog.dismiss();

    }
}
