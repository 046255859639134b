/*
 * Shows a billing alert with the given text and a single OK button. That button's listener only
 * dismisses the dialog.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

final class ShowBillingAlertRunnable implements Runnable {
	/**
	 * alert message
	 */
	private final String message;

	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	
	ShowBillingAlertRunnable(MainActivity activity, String message) {
		this.activity = activity;
		// The message is stored as given and shown unformatted in run.
		this.message = message;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity.app.activity);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle("Billing");

		builder.setMessage(message);
		// The listener keeps a reference to this runnable as its owner.
		builder.setPositiveButton(activity.getString(R.string.OK),
				new DismissBillingAlertListener(this));
		builder.show();
	}

}
