package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog; the owner reference is kept but never read
 * here.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
	final ShowFormattedMessageRunnable owner;

	/**
	 * Constructor for DismissClickListener.
	 * 
	 * @param owner
	 *            the runnable that shows the dialog
	 */
	DismissClickListener(ShowFormattedMessageRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

		// Dismissing is the whole action; no game state changes on this button.
		dialog.dismiss();
	}

}
