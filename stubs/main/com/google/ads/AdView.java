// Stand-in for the legacy AdMob SDK's banner view (com.google.ads), which can't be had here:
// a plain, empty view group that loads no ads.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	/**
	 * Size and ad unit id are ignored, so no banner size applies.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
