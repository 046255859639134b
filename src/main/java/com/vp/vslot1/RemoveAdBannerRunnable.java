/*
 * Tears down the ad banner built by CreateAdBannerRunnable and nulls both activity fields, so a
 * later create builds fresh views.
 */
package com.vp.vslot1;

import android.view.ViewManager;

final class RemoveAdBannerRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;

	RemoveAdBannerRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The parent is cast and used directly, so the layout must still be attached when this
		// runs.
		if (this.activity.adLayout != null) {
			((ViewManager) this.activity.adLayout.getParent())
					.removeView(this.activity.adLayout);
			if (this.activity.adLayout.getChildCount() > 0)
				this.activity.adLayout.removeAllViews();
			this.activity.adLayout = null;
		}
		// destroy runs after removeAllViews, and the field is cleared so no later runnable touches
		// the destroyed view.
		if (this.activity.adView != null) {
			this.activity.adView.removeAllViews();
			this.activity.adView.destroy();
			this.activity.adView = null;
		}
	}

}
