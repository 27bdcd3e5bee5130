package com.brilavo.squarelite.lib.serverImage;

/**
 * Result of a ServerImageDownloader download, delivered on the main thread.
 */
public interface ImageDownloadCallback {
	/** The file is in place at the save path; url is the address it came from. */
	void onSuccess(String url);

	/** Nothing was saved; e tells why. */
	void onFailure(Exception e);
}
