/*
 * Closes the dialog built by ShowMessageRunnable when its OK button is tapped; the index i is
 * ignored.
 */
package com.vp.vslot1;

import android.content.DialogInterface;

final class DismissMessageListener implements DialogInterface.OnClickListener {
    final ShowMessageRunnable owner;

    DismissMessageListener(ShowMessageRunnable owner) {
        this.owner=owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
