package com.vp.vslot1;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Same as ShowCountToastRunnable except it reads lobbyMinMoney instead of roomMinMoney.
 */
final class ShowAltCountToastRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	
	/**
	 * toast message id.
	 */
	private final int messageId;

	ShowAltCountToastRunnable(MainActivity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public final void run() {
		// loadState must be a valid index into lobbyMinMoney.
		String text = String
				.format(activity.getString(this.messageId),
						new Object[] { Integer
								.valueOf(activity.app.gameSetup.lobbyMinMoney[activity.app.loadState]), });
		// The stored reference replaces any earlier toast.
		this.activity.toast = Toast.makeText(activity.app.activity,
				text, Toast.LENGTH_SHORT);
		this.activity.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		this.activity.toast.show();
	}

}
