/*
 * Picks the fetch mechanism by API level: 10 or lower uses a plain thread, newer levels use
 * AsyncTask; both report through the same FetchCallback contract.
 */
package com.brilavo.squarelite.lib.resource.view;

import android.os.Build;

/**
 * Url获取
 * 
 * 如果SDK版本不高于10，则执行ThreadHttpFetcher。
 * 
 * 否则执行AsyncHttpFetcher
 * 
 * 
 */
public class UrlFetcher {
	public static void fetch(String url, FetchCallback callback) {
		if (Build.VERSION.SDK_INT <= 10) {
			ThreadHttpFetcher fetcher = new ThreadHttpFetcher(url);
			fetcher.setCallback(callback);
			fetcher.start();
		} else {
			AsyncHttpFetcher fetcher = new AsyncHttpFetcher(url);
			fetcher.setCallback(callback);
			fetcher.execute(new String[0]);
		}
	}

}
