package com.vp.vslot1;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows a toast, closes both server connections, then forces the login state.
 */
final class ShowToastAndLoginRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	/**
	 * toast message id.
	 */
	private final int messageId;

	/**
	 * Constructor for ShowToastAndLoginRunnable.
	 * 
	 * @param activity
	 * @param messageId
	 */
	ShowToastAndLoginRunnable(MainActivity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public final void run() {
		// The toast is kept for cancelling.
		this.activity.toast = Toast.makeText(activity.app.activity,
				activity.getString(this.messageId), Toast.LENGTH_SHORT);
		this.activity.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		this.activity.toast.show();

		// Each connection is closed only if it exists.
		if (this.activity.app.mConnection != null) {
			this.activity.app.mConnection.close();
		}

		if (this.activity.app.gConnection != null) {
			this.activity.app.gConnection.close();
		}
		// Guarded so an existing login state keeps its prevState.
		if (this.activity.app.screen.playController.state != PlayState.E_PLAY_LOGIN)
			this.activity.app.screen.playController
					.setState(PlayState.E_PLAY_LOGIN);
	}

}
