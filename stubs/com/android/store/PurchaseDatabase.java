/*
 * Stand-in for the Market in-app billing client (v1): the purchases the store has reported, kept
 * in a SQLite table whose _id is the product id.
 */
package com.android.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PurchaseDatabase {
	private static final String TABLE = "purchased";

	private final SQLiteOpenHelper mHelper;

	public PurchaseDatabase(Context context) {
		mHelper = new SQLiteOpenHelper(context, "purchase.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
						+ " (_id TEXT PRIMARY KEY, purchaseTime INTEGER, developerPayload TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public Cursor queryAllPurchasedItems() {
		return mHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, null);
	}

	void updatePurchase(String productId, Consts.PurchaseState state, long purchaseTime,
			String developerPayload) {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		// Unlike the Market billing sample, which logs orders and counts quantity, this stub keeps
		// one row per product: replaced on purchase, deleted otherwise.
		if (state == Consts.PurchaseState.PURCHASED) {
			ContentValues values = new ContentValues();
			values.put("_id", productId);
			values.put("purchaseTime", purchaseTime);
			values.put("developerPayload", developerPayload);
			db.replace(TABLE, null, values);
		} else {
			db.delete(TABLE, "_id=?", new String[] { productId });
		}
	}

	public void close() {
		mHelper.close();
	}
}
