/*
 * Stand-in for the Amazon in-app purchasing SDK. There is no store behind it: the user id is one
 * made for this process, and every purchase request comes back not bought. Only a test's own call
 * to reportPurchase answers a purchase as paid. Answers reach the registered observer on the main
 * thread.
 */
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class PurchasingManager {
	private static final String userId = UUID.randomUUID().toString();
	private static PurchasingObserver observer;

	public static void registerObserver(PurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
	}

	public static void initiateGetUserIdRequest() {
		final GetUserIdResponse response = new GetUserIdResponse(userId);
		answer(new Runnable() {
			public void run() {
				observer.onGetUserIdResponse(response);
			}
		});
	}

	public static void initiatePurchaseRequest(String sku) {
		answerPurchase(new PurchaseResponse(sku, PurchaseResponse.PurchaseRequestStatus.FAILED));
	}

	public static void reportPurchase(String sku) {
		answerPurchase(new PurchaseResponse(sku, PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL));
	}

	private static void answerPurchase(final PurchaseResponse response) {
		answer(new Runnable() {
			public void run() {
				observer.onPurchaseResponse(response);
			}
		});
	}

	private static void answer(Runnable runnable) {
		if (observer != null) {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}
}
