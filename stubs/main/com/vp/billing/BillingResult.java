// Stand-in for the in-app billing helper's result (response code 0 = success), see BillingHelper.
package com.vp.billing;

public class BillingResult {
	private final int response;
	private final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return message;
	}
}
