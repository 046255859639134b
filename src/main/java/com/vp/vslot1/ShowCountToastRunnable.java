package com.vp.vslot1;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast whose integer argument is the room minimum money for the current load state.
 */
final class ShowCountToastRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	
	/**
	 * toast message id.
	 */
	private final int messageId;

	ShowCountToastRunnable(MainActivity act, int msgId) {
		this.activity = act;
		this.messageId = msgId;
	}

	@Override
	public final void run() {
		// The resource needs one integer specifier; loadState must index roomMinMoney.
		String text = String
				.format(activity.getString(this.messageId),
						new Object[] { Integer
								.valueOf(activity.app.gameSetup.roomMinMoney[activity.app.loadState]), });
		// The toast is stored so CancelToastRunnable can cancel it.
		this.activity.toast = Toast.makeText(activity.app.activity,
				text, Toast.LENGTH_SHORT);
		// Vertical center, with no offset.
		this.activity.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		this.activity.toast.show();
	}

}
