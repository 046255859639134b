package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Shows a plain alert built from a string resource, with no format arguments.
 */
final class ShowStringAlertRunnable implements Runnable {
	/**
	 * alert messageId
	 */
	private final int messageId;

	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	
	/**
	 * Constructor for ShowStringAlertRunnable.
	 * 
	 * @param activity
	 *            arg for MainActivity
	 * @param messageId
	 */
	ShowStringAlertRunnable(MainActivity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// Built with app.activity as context, so run this on the UI thread.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity.app.activity);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(activity.getString(R.string.title_activity_main));

		// Unlike the formatted alert, the text is used as is, so a percent sign is shown
		// literally.
		builder.setMessage(activity.getString(this.messageId));

		builder.setPositiveButton(activity.getString(R.string.OK),
				new DismissStringAlertListener(this));
		builder.show();
	}
}
