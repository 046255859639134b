// Stand-in for the legacy AdMob SDK's internal logger (com.google.ads.util.a), see AdView.
package com.google.ads.util;

import android.util.Log;

public final class a {
	public static void a(String message) {
		Log.d("Ads", message);
	}
}
