/*
 * Shows an alert with the string resource messageId. Its OK button goes to
 * LoginAlertClickListener, which dismisses the dialog. When dialogActionsOn is nonzero, that
 * listener also closes the server connections and switches to the login state.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

final class ShowLoginAlertRunnable implements Runnable {
	/**
	 * alert messageId
	 */
	private final int messageId;

	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;

	ShowLoginAlertRunnable(MainActivity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity.app.activity);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(activity.getString(R.string.title_activity_main));

		// The resource is shown as is, with no format arguments.
		builder.setMessage(activity.getString(this.messageId));
		// The listener reaches the activity through this runnable's activity field.
		builder.setPositiveButton(activity.getString(R.string.OK),
				new LoginAlertClickListener(this));

		builder.show();
	}

}
