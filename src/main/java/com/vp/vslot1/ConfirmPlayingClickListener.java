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
		// An out-room request is sent only when selectedIndex is nonzero and play is loading or
		// running.
		if (owner.activity.app.selectedIndex != 0
				&& (owner.activity.app.renderer.playController.state == PlayState.E_PLAY_PLAYING || owner.activity.app.renderer.playController.state == PlayState.E_PLAY_GAME_TYPE_LOADING)) {
			OutRoomRequest req = new OutRoomRequest(owner.activity.app);
			req.sendOutRoom();
			// The request is queued on fgTexture after sendOutRoom prepares it.
			owner.activity.app.fgTexture.packetWriter = req;
		}
		dialog.dismiss();
	}

}
