package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Click handler for the ErrorDialogBgTask dialog's OK button.
 */
final class ErrorDialogBgListener implements
        android.content.DialogInterface.OnClickListener {
    final ErrorDialogBgTask activity;

    ErrorDialogBgListener(final ErrorDialogBgTask errorDialogBgTask) {
        activity = errorDialogBgTask;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Pressing OK clears app.isMuted, so the closed dialog leaves the app unmuted.
        activity.activity.app.isMuted = false;

    }
}
