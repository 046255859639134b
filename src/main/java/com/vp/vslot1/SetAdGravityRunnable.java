/*
 * Re-aligns the ad layout's content to the bottom center, with the gravity fixed in the
 * constructor.
 */
package com.vp.vslot1;

import android.view.Gravity;

final class SetAdGravityRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	private final int gravity;

	SetAdGravityRunnable(MainActivity activity) {
		this.activity = activity;
		this.gravity = Gravity.BOTTOM|Gravity.CENTER;
	}

	@Override
	public final void run() {
		// It does nothing until both banner parts exist.
		if ((this.activity.adLayout == null) || (this.activity.adView == null))
			return;
		this.activity.adLayout.setGravity(this.gravity);
	}

}
