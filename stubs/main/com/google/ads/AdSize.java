// Stand-in for the legacy AdMob SDK's banner sizes (a: 320x50 banner, c: 728x90 leaderboard),
// see AdView.
package com.google.ads;

public final class AdSize {
	public static final AdSize a = new AdSize(320, 50);
	public static final AdSize c = new AdSize(728, 90);
	public final int width;
	public final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
