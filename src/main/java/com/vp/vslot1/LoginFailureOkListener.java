package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * OK handler for LoginFailureDialogTask dialogs.
 */
final class LoginFailureOkListener implements
        android.content.DialogInterface.OnClickListener {
    final LoginFailureDialogTask owner;

    LoginFailureOkListener(final LoginFailureDialogTask task) {
        owner = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();

        // Dismissing through OK resumes the app by clearing app.isPaused.
        owner.activity.app.isPaused = false;
    }
}
