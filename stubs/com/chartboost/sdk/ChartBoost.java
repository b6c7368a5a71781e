/*
 * Stand-in for the ChartBoost ad SDK, which no registry serves in the form the game calls. It
 * shows no ad: it only logs each request with its location and app id, so a run can see what the
 * game asked for.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {
	private static final String TAG = "ChartBoost";
	private static ChartBoost sharedChartBoost;

	private Context context;
	private String appId;
	private String appSignature;

	public static synchronized ChartBoost getSharedChartBoost() {
		if (sharedChartBoost == null) {
			sharedChartBoost = new ChartBoost();
		}
		return sharedChartBoost;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSignature(String appSignature) {
		this.appSignature = appSignature;
	}

	public void install() {
		Log.i(TAG, "install app " + appId + " signed " + (appSignature != null) + " from " + context);
	}

	public void loadInterstitial(String location) {
		Log.i(TAG, "interstitial " + location + " app " + appId);
	}

	public void loadMoreApps() {
		Log.i(TAG, "more apps app " + appId);
	}
}
