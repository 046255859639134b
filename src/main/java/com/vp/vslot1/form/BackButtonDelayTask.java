package com.vp.vslot1.form;

final class BackButtonDelayTask implements Runnable {
	final BackButtonClickListener clickListener;

	BackButtonDelayTask(BackButtonClickListener c)
	{
		this.clickListener = c;
	}


	@Override
	public final void run()
	{
		// Runs half a second after the tap (the click listener posts it delayed), without holding
		// up the handler's thread.
		clickListener.overlay.close();
	}
}
