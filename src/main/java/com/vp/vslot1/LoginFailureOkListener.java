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
        // which is not checked, since OK is the only button the dialog sets.
        dialog.dismiss();

        // Pressing OK clears app.awaitingLogin (a login in progress), so LOGIN can be pressed again.
        owner.activity.app.awaitingLogin = false;
    }
}
