// Stand-in for the Flurry analytics agent, with no service: it logs sessions.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session start: " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session end");
	}
}
