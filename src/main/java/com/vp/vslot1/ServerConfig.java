package com.vp.vslot1;

/**
 * The server configuration behind GD.serverConfig, filled from the gate XML (GD.gateKeys order):
 * m and g server addresses, web page URL bases, notice and support URLs, minimum version.
 */
public final class ServerConfig {
	/**
	 * Nothing is filled here; the gate XML sets these fields in GD.gateKeys order.
	 */
	public String mHost;
	public int mPort;
	public String gHost;
	public int gPort;
	public String rankUrl;
	public String gameCodeBoard;
	public String gameCodeFree;
	public String gameCodeSponsor;
	public String gameCodeCoupon;
	public String noticeUrl;
	public String supportUrl;
	/**
	 * The gate value "0.0.2" is read as 2, which is above versionCode 1 and brings up the update
	 * notice.
	 */
	public int minVersion;

	/**
	 * Puts every field back to null or 0, as it was before the gate XML was read.
	 */
	public final void reset() {
		mHost = gHost = rankUrl = gameCodeBoard = gameCodeFree = gameCodeSponsor = gameCodeCoupon = noticeUrl = supportUrl = null;
		mPort = gPort = minVersion = 0;
	}
}
