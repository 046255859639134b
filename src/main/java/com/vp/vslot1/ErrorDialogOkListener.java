/*
 * Handles the OK button of the dialog that ErrorDialogOkTask builds.
 */
package com.vp.vslot1;

import android.content.DialogInterface;

final class ErrorDialogOkListener implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogOkTask owner;

    ErrorDialogOkListener(final ErrorDialogOkTask task) {
        owner = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Only dismisses; no app waiting flag is cleared here.
        dialog.dismiss();

    }
}
