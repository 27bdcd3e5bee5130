/*
 * Runs an HTTP GET on a plain thread and reports back through a handler bound to the constructing
 * thread's looper.
 */
package com.brilavo.squarelite.lib.resource.view;

import android.os.Handler;

/**
 * <p>
 * 线程网络请求任务
 * </p>
 * <p>
 * 在Manifest中需要添加权限
 * </p>
 * <p>
 * android.permission.INTERNET
 * </p>
 * 
 * 
 */
public class ThreadHttpFetcher{
	String url;

	FetchCallback callback;

	int connectTimeout = 5000;

	int socketTimeout = 5000;

	final Handler handler;

	public ThreadHttpFetcher(String url) {
		// new Handler() requires a Looper on the constructing thread.
		this.handler = new Handler();
		this.url = url;
	}

	public void setCallback(FetchCallback callback) {
		this.callback = callback;
	}

	public void start() {
		Thread t = new Thread(new ThreadFetchRunnable(this));
		t.start();
	}


}
