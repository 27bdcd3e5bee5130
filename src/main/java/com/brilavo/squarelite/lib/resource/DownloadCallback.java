/*
 * Reports a download's outcome: success with its URL, or bare failure.
 */
package com.brilavo.squarelite.lib.resource;

public interface DownloadCallback {
	void onFailure();

	void onSuccess(String url);
}
