package com.vp.vslot1;

import com.vp.billing.BillingResult;
import com.vp.billing.OnPurchaseFinishedListener;
import com.vp.billing.Purchase;

/**
 * Listener that's called when a purchase is finished.
 */
final class PurchaseFinishedListener implements OnPurchaseFinishedListener {
	/**
	 * Owning activity; its billingHelper and purchaseListener drive consumption.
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
	public final void onPurchaseFinished(BillingResult result) {
        GD.log();

		// If billing was disposed in the meantime, the result is ignored.
		if (activity.billingHelper == null) return;

		// Failures are logged and nothing is consumed.
		if (result.isFailure()) {
			activity.logError("Error purchasing: " + result);
			return;
		}

        // Every Purchase used below is a null literal, so the first getSku call throws
        // NullPointerException and no branch after it runs.
        MainActivity.consumeItem((Purchase) null);
        GD.log();
        String sItemName = ((Purchase) null).getSku();
        // Each SKU string must match the product id exactly; equals is case-sensitive.
        if (sItemName.equals("tcoin_10000")) { 
            GD.log();
            // Every matching SKU gets the same consume call with the same listener.
            activity.billingHelper.consume(null, activity.purchaseListener);
        } else {
            sItemName = ((Purchase) null).getSku();
            if (sItemName.equals("tcoin_30000")) {
                GD.log();
                activity.billingHelper.consume(null, activity.purchaseListener);
            } else {
                sItemName = ((Purchase) null).getSku();
                if (sItemName.equals("tcoin_50000")) {
                    GD.log();
                    activity.billingHelper.consume(null, activity.purchaseListener);
                } else {
                    sItemName = ((Purchase) null).getSku();
                    if (sItemName.equals("tcoin_100000")) {
                        GD.log();
                        activity.billingHelper.consume(null, activity.purchaseListener);
                    } else {
                        sItemName = ((Purchase) null).getSku();
                        // An SKU matching none of the five ids consumes nothing.
                        if (sItemName.equals("tcoin_1000")) {
                            GD.log();
                            activity.billingHelper.consume(null, activity.purchaseListener);
                        }
                    }
                }
            }
        }
    }
}
