package com.vp.vslot1;

import com.vp.billing.BillingResult;
import com.vp.billing.OnSetupFinishedListener;

/**
 * Listener for the billing setup result; on success it starts the inventory query.
 */
final class BillingSetupListener implements OnSetupFinishedListener {
	final MainActivity activity;

	/**
	 * Constructor for BillingSetupListener.
	 * 
	 * @param act
	 *            for accessing activity
	 */
	BillingSetupListener(MainActivity act) {
		this.activity = act;
	}
    
	@Override
	public final void onSetupFinished(BillingResult result) {
        GD.log();
        // On setup failure the error is logged and shown; the inventory is not queried.
        if (!result.isSuccess()) {
            activity.logError("Problem setting up in-app billing: " + result);
            return;
        }

        // The helper may be gone by the time setup finishes, so the query is guarded.
        if(activity.billingHelper != null) {
            GD.log();
            activity.billingHelper.queryInventory(activity.inventoryListener);
        }
    }
}
