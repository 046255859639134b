package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * Billing alert OK handler; only dismisses.
 */
final class DismissBillingAlertListener implements DialogInterface.OnClickListener {
	final ShowBillingAlertRunnable owner;

	/**
	 * Constructor for DismissBillingAlertListener.
	 * 
	 * @param owner
	 *            the runnable that shows the dialog
	 */
	DismissBillingAlertListener(ShowBillingAlertRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// No billing action follows the dismiss.
		dialog.dismiss();
	}

}
