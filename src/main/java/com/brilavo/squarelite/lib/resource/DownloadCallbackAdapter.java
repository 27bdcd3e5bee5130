/*
 * Bridges the server downloader's ImageDownloadCallback to a DownloadCallback, passing the URL on
 * success and dropping the exception on failure.
 */
package com.brilavo.squarelite.lib.resource;

import com.brilavo.squarelite.lib.serverImage.ImageDownloadCallback;

class DownloadCallbackAdapter implements ImageDownloadCallback {
	final ImageResource owner;
	private final DownloadCallback callback;

	DownloadCallbackAdapter(ImageResource owner, DownloadCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSuccess(String url) {
		// With no callback, success is silently a no-op.
		if (this.callback != null) {
			this.callback.onSuccess(url);
		}
	}

	@Override
	public void onFailure(Exception e) {
		this.callback.onFailure();
	}
}
