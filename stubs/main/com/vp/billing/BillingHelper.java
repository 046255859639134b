// Stand-in for the app's in-app billing helper (Google Play in-app billing), whose store service
// can't be had here. It sets up, owns no items, and answers every purchase unpaid; only a test's
// own call to setPaidForTest(true) makes it answer paid.
package com.vp.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BillingHelper {
	private static boolean paid = false;

	/**
	 * For tests only: true makes every later purchase answer paid, false unpaid again.
	 */
	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	public BillingHelper(Context context, String publicKey) {
	}

	public void startSetup(OnSetupFinishedListener listener) {
		listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	/**
	 * Answers at once; Google Play billing answers later, through handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnPurchaseFinishedListener listener) {
		if (paid)
			listener.onPurchaseFinished(new BillingResult(0, "Success."), new Purchase(sku, ""));
		else
			listener.onPurchaseFinished(new BillingResult(1, "The purchase was not made."), null);
	}

	public void queryInventory(OnQueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new BillingResult(0, "Inventory refresh successful."));
	}

	public void consume(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase, new BillingResult(0, "Successful consume of sku " + purchase.getSku()));
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
