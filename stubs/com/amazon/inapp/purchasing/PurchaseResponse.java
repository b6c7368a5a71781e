/*
 * Stand-in for the Amazon in-app purchasing SDK: the answer to a purchase request.
 */
package com.amazon.inapp.purchasing;

public class PurchaseResponse {
	public enum PurchaseRequestStatus {
		SUCCESSFUL, FAILED
	}

	private final String sku;
	private final PurchaseRequestStatus status;

	PurchaseResponse(String sku, PurchaseRequestStatus status) {
		this.sku = sku;
		this.status = status;
	}

	public String getSku() {
		return sku;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return status;
	}
}
