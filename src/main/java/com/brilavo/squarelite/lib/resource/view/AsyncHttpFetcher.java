/*
 * AsyncTask that issues one HTTP GET on a background thread and hands the response body to a
 * FetchCallback on the UI thread. doInBackground runs fetch with the configured connect and socket
 * timeouts. onPostExecute routes the result to deliverResult, which sends a non-null body to
 * onSuccess and a null result to onError with no exception.
 */
package com.brilavo.squarelite.lib.resource.view;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * <p>
 * 异步网络请求任务
 * </p>
 * 
 * 
 */
public class AsyncHttpFetcher extends AsyncTask {
	private String url;

	private FetchCallback callback;

	/**
	 * Timeouts are in milliseconds: 5000 to connect and 5000 of socket inactivity.
	 */
	int connectTimeout = 5000;

	int socketTimeout = 5000;

	public AsyncHttpFetcher(String url) {
		this.url = url;
	}

	public void setCallback(FetchCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Execution parameters are ignored; the URL comes from the constructor.
		return this.fetch();
	}

	protected String fetch(String... params) {
		String response = null;
		// Any failure, including a status of 300 or above rejected by BasicResponseHandler, yields
		// null.
		// 注册http GET
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {

			HttpGet httpGet = new HttpGet(this.url);

			// 设置连接服务器时间
			HttpParams httpParams = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams,
					this.connectTimeout);

			HttpConnectionParams.setSoTimeout(httpParams, this.socketTimeout);

			response = httpClient
					.execute(httpGet, new BasicResponseHandler());

			// Logs the whole body under the tag "response".
			Log.d("response", response);
		} catch (Exception e) {
			response = null;
		} finally {
			// Shutting down the connection manager releases the client's connections after both
			// success and failure.
			httpClient.getConnectionManager().shutdown();
		}

		return response;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((String) result);
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (this.callback != null) {
			if (result != null) {
				this.callback.onSuccess(result);
			} else {
				this.callback.onError(null);
			}
		}
	}
}
