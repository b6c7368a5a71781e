/*
 * Stand-in for the Amazon in-app purchasing SDK, which no registry serves: the listener that
 * PurchasingManager hands its answers to, on the main thread.
 */
package com.amazon.inapp.purchasing;

public abstract class PurchasingObserver {
	public abstract void onGetUserIdResponse(GetUserIdResponse response);

	public abstract void onPurchaseResponse(PurchaseResponse response);
}
