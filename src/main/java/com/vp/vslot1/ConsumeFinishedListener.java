package com.vp.vslot1;

import com.vp.billing.BillingResult;
import com.vp.billing.OnConsumeFinishedListener;
import com.vp.billing.Purchase;

/**
 * Billing callback that reports a finished consume to the shop screen.
 */
final class ConsumeFinishedListener implements OnConsumeFinishedListener {

    final MainActivity activity;

    ConsumeFinishedListener(final MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onConsumeFinished(final Purchase purchase, final BillingResult result) {
        GD.trace("Consumption finished. Purchase: " + purchase + ", result: " + result);

        // A null helper means billing was torn down, so the result is dropped and the purchase
        // handler is not notified.
        if (activity.billingHelper == null) {
            return;
        }

        if (result.isSuccess()) {

            GD.trace();

            // The consumed product id and payload reach the purchase handler only on success.
            activity.app.screen.playController.shopScreen.sendBuyCoinRequest(purchase.getProductId(), purchase.getPayload());
        }
        else {
            // On failure the purchase handler is not called; the error is logged and shown.
            activity.logError("Error while consuming: " + result);
        }

        GD.trace();
    }

}
