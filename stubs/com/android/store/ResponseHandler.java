/*
 * Stand-in for the Market in-app billing client (v1): passes the store's answers to the one
 * registered PurchaseObserver, on that observer's Handler. A purchase is recorded in
 * PurchaseDatabase before the observer hears of it. Only a test reports a purchase here; the
 * stand-in's own store never sells anything.
 */
package com.android.store;

import android.content.Context;

public class ResponseHandler {
	private static PurchaseObserver sObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		if (sObserver == observer) {
			sObserver = null;
		}
	}

	public static void checkBillingSupportedResponse(final boolean supported) {
		post(new Answer() {
			public void give(PurchaseObserver observer) {
				observer.onBillingSupported(supported);
			}
		});
	}

	static void responseCodeReceived(final BillingService.RequestPurchase request,
			final Consts.ResponseCode responseCode) {
		post(new Answer() {
			public void give(PurchaseObserver observer) {
				observer.onRequestPurchaseResponse(request, responseCode);
			}
		});
	}

	static void responseCodeReceived(final BillingService.RestoreTransactions request,
			final Consts.ResponseCode responseCode) {
		post(new Answer() {
			public void give(PurchaseObserver observer) {
				observer.onRestoreTransactionsResponse(request, responseCode);
			}
		});
	}

	public static void purchaseResponse(Context context, final Consts.PurchaseState purchaseState,
			final String productId, final long purchaseTime, final String developerPayload) {
		PurchaseDatabase db = new PurchaseDatabase(context);
		db.updatePurchase(productId, purchaseState, purchaseTime, developerPayload);
		db.close();
		purchaseStateChanged(purchaseState, productId, purchaseTime, developerPayload);
	}

	static void purchaseStateChanged(final Consts.PurchaseState purchaseState,
			final String productId, final long purchaseTime, final String developerPayload) {
		post(new Answer() {
			public void give(PurchaseObserver observer) {
				observer.onPurchaseStateChange(purchaseState, productId, 1, purchaseTime,
						developerPayload);
			}
		});
	}

	private interface Answer {
		void give(PurchaseObserver observer);
	}

	private static synchronized void post(final Answer answer) {
		final PurchaseObserver observer = sObserver;
		if (observer != null) {
			observer.mHandler.post(new Runnable() {
				public void run() {
					answer.give(observer);
				}
			});
		}
	}
}
