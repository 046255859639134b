/*
 * Builds the bottom ad banner once and attaches it to the activity window, hidden. The banner is
 * an AdView wrapped in a transparent vertical LinearLayout that fills the window. Each part is
 * created only while its MainActivity field is null, so running this again reuses the existing
 * view and layout. SetAdVisibilityRunnable later shows it, and RemoveAdBannerRunnable tears it
 * down and clears both fields.
 */
package com.vp.vslot1;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

final class CreateAdBannerRunnable implements Runnable {
	/**
	 * MainActivity의 instance variable을 접근하는 포인터.
	 */
	final MainActivity activity;

	CreateAdBannerRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The size is AdSize.c when either screen-size check on the activity passes, and AdSize.a
		// otherwise.
		if (this.activity.adView == null) {
			if ((MainActivity.isLargeScreen(this.activity.app.activity))
					|| (this.activity
							.isLargeDisplay(this.activity.app.activity)))
				this.activity.adView = new AdView(this.activity.app.activity,
						AdSize.c, "YOUR_ADMOB_PUBLISHER_ID");
			else
				this.activity.adView = new AdView(this.activity.app.activity,
						AdSize.a, "YOUR_ADMOB_PUBLISHER_ID");
			this.activity.adView.loadAd(new AdRequest());
		}
		// This block reads adView, so the view must be created above before the layout is built.
		if (this.activity.adLayout == null) {
			this.activity.adLayout = new LinearLayout(
					this.activity.app.activity);
			// Transparent, so the container does not hide the game underneath.
			this.activity.adLayout.setBackgroundColor(Color.TRANSPARENT);
			this.activity.adLayout.setOrientation(LinearLayout.VERTICAL);
			this.activity.adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

			// The cast applies to scaleHeight before the multiply. A scaleHeight of 1.5 therefore
			// gives 1 × 35 = 35 pixels of padding above and below.
			int padding = (int) this.activity.app.scaleHeight * 35;
			this.activity.adLayout.setPadding(0, padding, 0, padding);

			LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			this.activity.adView.setLayoutParams(adParams);

			this.activity.adLayout.addView(this.activity.adView);

			// Fills the window, layered over the existing content.
			this.activity.app.activity.addContentView(this.activity.adLayout,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));

			// The banner starts as GONE, so it shows only after a later visibility change.
			this.activity.adView.setVisibility(View.GONE);
		}
	}

}
