package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Click handler for the InputErrorDialogTask dialog's OK button.
 */
final class InputErrorOkListener implements
        android.content.DialogInterface.OnClickListener {
    final InputErrorDialogTask activity;

    InputErrorOkListener(final InputErrorDialogTask errorDialogBgTask) {
        activity = errorDialogBgTask;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Pressing OK clears app.isMuted, so the closed dialog leaves the app unmuted.
        activity.activity.app.isMuted = false;

    }
}
