package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses; the owner is stored but unused here.
 */
final class DismissStringAlertListener implements DialogInterface.OnClickListener {
	final ShowStringAlertRunnable owner;

	/**
	 * Constructor for DismissStringAlertListener.
	 * 
	 * @param owner
	 *            the runnable that shows the dialog
	 */
	DismissStringAlertListener(ShowStringAlertRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

		// Nothing else happens on OK; game state is left untouched.
		dialog.dismiss();

	}

}
