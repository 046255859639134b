// Stand-in for the in-app billing helper's consume finished callback, see BillingHelper.
package com.vp.billing;

public interface OnConsumeFinishedListener {
	void onConsumeFinished(Purchase purchase, BillingResult result);
}
