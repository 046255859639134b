// Stand-in for the in-app billing helper's inventory query finished callback, see BillingHelper.
package com.vp.billing;

public interface OnQueryInventoryFinishedListener {
	void onQueryInventoryFinished(BillingResult result);
}
