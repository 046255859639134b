package com.vp.vslot1;

import android.content.DialogInterface;

/**
 * OK handler that dismisses, then returns to login when dialogActionsOn is nonzero.
 */
final class LoginAlertClickListener implements DialogInterface.OnClickListener {
	final ShowLoginAlertRunnable owner;

	/**
	 * Constructor for LoginAlertClickListener.
	 * 
	 * @param owner
	 *            the runnable that shows the dialog
	 */
	LoginAlertClickListener(ShowLoginAlertRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Dismiss comes first so the dialog closes even if the state change below throws.
		dialog.dismiss();
		if (owner.activity.app.dialogActionsOn != 0) {
			// Either server connection may be null; each is closed only when present.
			if (owner.activity.app.mConnection != null) {
				owner.activity.app.mConnection.close();
			}
			if (owner.activity.app.gConnection != null) {
				owner.activity.app.gConnection.close();
			}
			// setState is skipped when already at login so prevState is not overwritten with
			// login.
			if (owner.activity.app.screen.playController.state != PlayState.E_PLAY_LOGIN)
				owner.activity.app.screen.playController
						.setState(PlayState.E_PLAY_LOGIN);
		}
	}

}
