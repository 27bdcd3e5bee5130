package com.brilavo.squarelite.lib.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records usage events in the log; no analytics service receives them.
 */
public class Analytics {

	public static void trackEvent(Context context, String category, String action, String label) {
		Log.i("Analytics", category + "/" + action + "/" + label);
	}
}
