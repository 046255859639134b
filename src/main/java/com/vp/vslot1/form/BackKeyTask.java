/*
 * Runnable for the web view's back key that first tries the activity browser's goBack, and closes
 * the overlay only when that returns false.
 */
package com.vp.vslot1.form;

final class BackKeyTask implements Runnable {
	final BackKeyListener keyListener;

	BackKeyTask(BackKeyListener k)
	{
		this.keyListener = k;
	}


	@Override
	public final void run()
	{
		if (!keyListener.overlay.game.activity.browser.goBack())
		{
			keyListener.overlay.close();
		}
	}
}
