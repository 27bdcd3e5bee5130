/*
 * Reports the cache database as missing only when opening it throws or returns null.
 * openOrCreateDatabase creates the file if it is absent, so an ordinary call returns false.
 */
package com.brilavo.squarelite.lib.webcache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 
 * Cache资源是否被删除状态。相对简单进行。
 * 
 * 
 */
public class CacheDatabaseCheck {

	public final static boolean isCacheDatabaseMissing(Context context) {
		boolean missing = true;
		try {
			SQLiteDatabase db = context.openOrCreateDatabase("webviewCache.db",
					Context.MODE_PRIVATE, null);
			if (db != null) {
				db.close();
				missing = false;
			}
		} catch (Exception e) {
		}
		return missing;
	}
}
