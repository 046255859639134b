// Stand-in for the in-app billing helper's purchase record (product id and developer payload),
// see BillingHelper.
package com.vp.billing;

public class Purchase {
	private final String sku;
	private final String payload;

	public Purchase(String sku, String payload) {
		this.sku = sku;
		this.payload = payload;
	}

	public String getSku() {
		return sku;
	}

	public String getProductId() {
		return sku;
	}

	public String getPayload() {
		return payload;
	}

	public String toString() {
		return "Purchase: " + sku;
	}
}
