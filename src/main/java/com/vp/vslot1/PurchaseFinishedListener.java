/*
 * Completes an in-app purchase. A missing billing helper or a failed result ends the call early,
 * and a failure is logged. On success the purchase goes to MainActivity.consumeItem. For five coin
 * SKUs it is then handed to billingHelper.consume with the activity's consumeListener.
 */
package com.vp.vslot1;

import com.vp.billing.BillingResult;
import com.vp.billing.OnPurchaseFinishedListener;
import com.vp.billing.Purchase;

/**
 * Listener that's called when a purchase is finished.
 */
final class PurchaseFinishedListener implements OnPurchaseFinishedListener {
	/**
	 * Owning activity; its billingHelper and consumeListener drive consumption.
	 */
	final MainActivity activity;

	/**
	 * Constructor for PurchaseFinishedListener.
	 * 
	 * @param act
	 *            for accessing activity
	 */
	PurchaseFinishedListener(MainActivity act) {
		this.activity = act;
	}
    
	@Override
	public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
        GD.log();

		// The helper check comes before the result check, so with no helper even a failure is
		// neither logged nor shown.
		if (activity.billingHelper == null) return;

		if (result.isFailure()) {
			activity.logError("Error purchasing: " + result);
			return;
		}

        // consumeItem runs for every successful purchase, whatever its SKU, before the SKU is
        // compared.
        MainActivity.consumeItem(purchase);
        GD.log();
        // equals is called on the SKU, so it must not be null.
        String sItemName = purchase.getSku();
        if (sItemName.equals("tcoin_10000")) { 
            GD.log();
            activity.billingHelper.consume(purchase, activity.consumeListener);
        } else {
            sItemName = purchase.getSku();
            if (sItemName.equals("tcoin_30000")) {
                GD.log();
                activity.billingHelper.consume(purchase, activity.consumeListener);
            } else {
                sItemName = purchase.getSku();
                if (sItemName.equals("tcoin_50000")) {
                    GD.log();
                    activity.billingHelper.consume(purchase, activity.consumeListener);
                } else {
                    sItemName = purchase.getSku();
                    if (sItemName.equals("tcoin_100000")) {
                        GD.log();
                        activity.billingHelper.consume(purchase, activity.consumeListener);
                    } else {
                        sItemName = purchase.getSku();
                        // An SKU that matches none of the five names is never passed to
                        // billingHelper.consume.
                        if (sItemName.equals("tcoin_1000")) {
                            GD.log();
                            activity.billingHelper.consume(purchase, activity.consumeListener);
                        }
                    }
                }
            }
        }
    }
}
