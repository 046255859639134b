/*
 * Runnable posted by the back button's key listener that closes the overlay on the handler's
 * thread.
 */
package com.vp.vslot1.form;

final class BackButtonKeyTask implements Runnable {
	final BackButtonKeyListener keyListener;

	BackButtonKeyTask(BackButtonKeyListener k)
	{
		this.keyListener = k;
	}


	@Override
	public final void run()
	{
		keyListener.overlay.close();
	}
}
