package com.brilavo.squarelite.lib.webcache;

import android.content.Context;

/**
 * Small string values kept in a named shared-preferences file.
 */
public class TempPrefs {

	/** The stored value, or null when the key was never written. */
	public static String getString(Context context, String prefs, String key) {
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void putString(Context context, String prefs, String key, String value) {
		context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
