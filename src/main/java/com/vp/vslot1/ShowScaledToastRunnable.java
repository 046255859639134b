package com.vp.vslot1;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast showing ten times the lobby minimum money minus one.
 */
final class ShowScaledToastRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	
	/**
	 * toast message id.
	 */
	private final int messageId;

	ShowScaledToastRunnable(MainActivity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public final void run() {
		// For a lobbyMinMoney of 100 the shown number is 10 times 100 minus 1, which is 999; very
		// large values overflow int.
		String text = String
				.format(activity.getString(this.messageId),
						new Object[] { Integer
								.valueOf((10 * activity.app.gameSetup.lobbyMinMoney[activity.app.loadState])
										- 1) });
		// Short toast; the reference is kept for cancelling.
		this.activity.toast = Toast.makeText(activity.app.activity,
				text, Toast.LENGTH_SHORT);
		this.activity.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		this.activity.toast.show();
	}

}
