/*
 * Stand-in for the Market in-app billing client (v1) that the store screen talks to; no registry
 * serves it. These are the answer codes and purchase states the store hands back.
 */
package com.android.store;

public class Consts {
	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED, RESULT_DEVELOPER_ERROR
	}

	public enum PurchaseState {
		PURCHASED, CANCELED
	}
}
