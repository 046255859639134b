/*
 * Cancels whatever toast is currently held in activity.toast, which the show-toast runnables store
 * there.
 */
package com.vp.vslot1;

final class CancelToastRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;

	CancelToastRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The toast field must already be set, because cancel is called on it directly.
		this.activity.toast.cancel();
	}
}
