/*
 * Closes the dialog built by ShowCloseDialogRunnable when its button is tapped, whatever index i
 * it is given.
 */
package com.vp.vslot1;

import android.content.DialogInterface;

final class DismissCloseListener implements DialogInterface.OnClickListener{
    final ShowCloseDialogRunnable owner;

    DismissCloseListener(ShowCloseDialogRunnable owner) {
        this.owner=owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
