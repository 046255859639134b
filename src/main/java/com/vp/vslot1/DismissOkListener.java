package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * OK handler that only dismisses the dialog. The stored owner is unused.
 */
final class DismissOkListener implements DialogInterface.OnClickListener {
    final ShowOkMessageRunnable owner;

    DismissOkListener(ShowOkMessageRunnable owner) {
        this.owner=owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
