package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * OK handler used by ErrorDialogOkTaskThird.
 */
final class ErrorDialogOkListenerThird implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogOkTaskThird activity;

    ErrorDialogOkListenerThird(
            final ErrorDialogOkTaskThird errorDialogOkTaskThird) {
        activity = errorDialogOkTaskThird;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Dismisses only, so pause and mute flags keep their values.
        dialog.dismiss();

    }
}
