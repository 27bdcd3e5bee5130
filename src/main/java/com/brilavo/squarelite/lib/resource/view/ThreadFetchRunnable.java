/*
 * Worker-thread body for ThreadHttpFetcher. It performs one HTTP GET using the fetcher's URL and
 * timeouts, turns any exception or rejected status into null, and posts the outcome to the
 * fetcher's handler.
 */
package com.brilavo.squarelite.lib.resource.view;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class ThreadFetchRunnable implements Runnable {
	final ThreadHttpFetcher owner;

	ThreadFetchRunnable(ThreadHttpFetcher owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String response = null;
		// 注册http GET
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {

			HttpGet httpGet = new HttpGet(this.owner.url);

			// 设置连接服务器时间
			HttpParams httpParams = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams,
					this.owner.connectTimeout);

			HttpConnectionParams.setSoTimeout(httpParams,
					this.owner.socketTimeout);

			response = httpClient
					.execute(httpGet, new BasicResponseHandler());
		} catch (Exception e) {
			response = null;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		// Posting instead of calling directly keeps the callback on the thread that created the
		// fetcher.
		this.owner.handler.post(new ResultDeliverRunnable(this, response));
	}
}
