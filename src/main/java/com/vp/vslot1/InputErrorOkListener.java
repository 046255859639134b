package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Click handler for the InputErrorDialogTask dialog's OK button.
 */
final class InputErrorOkListener implements
        android.content.DialogInterface.OnClickListener {
    final InputErrorDialogTask owner;

    InputErrorOkListener(final InputErrorDialogTask task) {
        owner = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // which is not checked, since OK is the only button the dialog sets.
        dialog.dismiss();
        // Pressing OK clears app.awaitingJoin (a member join in progress), so JOIN can be pressed again.
        owner.activity.app.awaitingJoin = false;

    }
}
