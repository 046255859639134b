/*
 * Shows or hides the ad banner, with the direction fixed in the constructor. PlayStateManager uses
 * it when entering and leaving MORE.
 */
package com.vp.vslot1;

import android.view.View;

final class SetAdVisibilityRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;
	/**
	 * boolean to visibilize the advertisement.
	 */
	private final boolean visible;

	SetAdVisibilityRunnable(MainActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public final void run() {
		// It returns before createAdBanner has built both parts, so the request is dropped.
		if ((this.activity.adLayout == null) || (this.activity.adView == null))
			return;
		if (this.visible) {
			this.activity.adLayout.setVisibility(View.VISIBLE);
			this.activity.adView.setVisibility(View.VISIBLE);
		} else {
			// GONE also frees the banner's layout space, while INVISIBLE would keep it.
			this.activity.adLayout.setVisibility(View.GONE);
			this.activity.adView.setVisibility(View.GONE);
		}
	}

}
