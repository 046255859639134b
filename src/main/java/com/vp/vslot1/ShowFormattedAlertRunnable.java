package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Builds an alert whose message template gets one integer, the lobby minimum money for the
 * current load state.
 */
final class ShowFormattedAlertRunnable implements Runnable {
	/**
	 * alert messageId
	 */
	private final int messageId;

	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	
	/**
	 * Constructor for ShowFormattedAlertRunnable.
	 * 
	 * @param activity
	 *            arg for MainActivity
	 * @param messageId
	 */
	ShowFormattedAlertRunnable(MainActivity activity, int messageId) {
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
		// The builder uses app.activity as its context, so this must run on that activity's UI
		// thread.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity.app.activity);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(activity.getString(R.string.title_activity_main));

		// The string resource must hold exactly one integer format specifier; loadState must be a
		// valid index into lobbyMinMoney.
		builder.setMessage(String.format(
				activity.getString(this.messageId),
				new Object[] { Integer.valueOf(activity.app.gameSetup.lobbyMinMoney[activity.app.loadState]) }));

		builder.setPositiveButton(activity.getString(R.string.OK),
				new ConfirmPlayingClickListener(this));
		builder.show();
	}

}
