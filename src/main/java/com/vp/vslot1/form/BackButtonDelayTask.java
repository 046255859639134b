package com.vp.vslot1.form;

import com.vp.vslot1.GD;
import com.vp.vslot1.LogLevel;

final class BackButtonDelayTask implements Runnable {
	final BackButtonClickListener clickListener;

	BackButtonDelayTask(BackButtonClickListener c)
	{
		this.clickListener = c;
	}


	@Override
	public final void run()
	{
		try {
			// Waits half a second before closing. This blocks the handler's thread for that time,
			// and if interrupted it logs and closes at once.
			Thread.sleep(500);
		}
	    catch (InterruptedException ex) {
	    	GD game = clickListener.overlay.game;
	    	LogLevel level = LogLevel.L_E;
	    	game.logError();
	    }

		clickListener.overlay.close();
	}
}
