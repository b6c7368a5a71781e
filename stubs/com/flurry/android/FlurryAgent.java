/*
 * Stand-in for the Flurry analytics SDK, which no registry serves in the form the game calls. It
 * sends nothing: it only logs each call, so a run can see the sessions the game opens and closes.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void enableAppCircle() {
		Log.i(TAG, "app circle enabled");
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session start " + context.getClass().getSimpleName() + " key " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session end " + context.getClass().getSimpleName());
	}
}
