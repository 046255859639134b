// Stand-in for the in-app billing helper's setup finished callback, see BillingHelper.
package com.vp.billing;

public interface OnSetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
