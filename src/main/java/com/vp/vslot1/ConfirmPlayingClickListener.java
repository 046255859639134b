package com.vp.vslot1;

import android.content.DialogInterface;

import com.vp.vslot1.message.OutRoomRequest;

/**
 * OK handler for the formatted alert; may leave the current room before closing.
 */
final class ConfirmPlayingClickListener implements DialogInterface.OnClickListener {
	final ShowFormattedAlertRunnable owner;

	/**
	 * 생성자
	 * 
	 * @param owner
	 *            the runnable that shows the dialog
	 */
	ConfirmPlayingClickListener(ShowFormattedAlertRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// An out-room request is sent only when dialogActionsOn is nonzero and play is loading or
		// running.
		if (owner.activity.app.dialogActionsOn != 0
				&& (owner.activity.app.screen.playController.state == PlayState.E_PLAY_PLAYING || owner.activity.app.screen.playController.state == PlayState.E_PLAY_GAME_TYPE_LOADING)) {
			OutRoomRequest req = new OutRoomRequest(owner.activity.app);
			req.sendOutRoom();
			// The request is queued on gConnection after sendOutRoom prepares it.
			owner.activity.app.gConnection.pendingPacket = req;
		}
		dialog.dismiss();
	}

}
