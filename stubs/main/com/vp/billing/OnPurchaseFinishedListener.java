// Stand-in for the in-app billing helper's purchase finished (purchase is null unless paid) callback, see BillingHelper.
package com.vp.billing;

public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
