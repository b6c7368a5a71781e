/*
 * Stand-in for the Market in-app billing client (v1). There is no store behind it: billing counts
 * as supported, every purchase request comes back not bought, and a restore hands back what
 * PurchaseDatabase holds. Answers go through ResponseHandler to the registered observer.
 */
package com.android.store;

import android.content.Context;
import android.database.Cursor;

public class BillingService {
	private Context mContext;

	public static class RequestPurchase {
		public final String mProductId;
		public final String mDeveloperPayload;

		RequestPurchase(String productId, String developerPayload) {
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}
	}

	public static class RestoreTransactions {
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public boolean checkBillingSupported() {
		if (mContext == null) {
			return false;
		}
		ResponseHandler.checkBillingSupportedResponse(true);
		return true;
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		if (mContext == null) {
			return false;
		}
		ResponseHandler.responseCodeReceived(new RequestPurchase(productId, developerPayload),
				Consts.ResponseCode.RESULT_USER_CANCELED);
		return true;
	}

	public boolean restoreTransactions() {
		if (mContext == null) {
			return false;
		}
		PurchaseDatabase db = new PurchaseDatabase(mContext);
		Cursor cursor = db.queryAllPurchasedItems();
		try {
			while (cursor.moveToNext()) {
				ResponseHandler.purchaseStateChanged(Consts.PurchaseState.PURCHASED,
						cursor.getString(0), cursor.getLong(1), cursor.getString(2));
			}
		} finally {
			cursor.close();
			db.close();
		}
		ResponseHandler.responseCodeReceived(new RestoreTransactions(),
				Consts.ResponseCode.RESULT_OK);
		return true;
	}

	public void unbind() {
		mContext = null;
	}
}
