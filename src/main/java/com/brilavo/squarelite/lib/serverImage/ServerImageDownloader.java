package com.brilavo.squarelite.lib.serverImage;

import android.content.Context;
import android.os.Handler;

/**
 * Downloads an image url to a file on a worker thread and reports on the main thread.
 */
public class ServerImageDownloader {

	/**
	 * The body is written to savePath + ".tmp" and renamed to savePath only when it is complete,
	 * so an existing savePath always holds a whole download. On any failure (a bad or null url, a
	 * status other than 2xx, a broken transfer) the temporary file is removed and savePath is left
	 * untouched. The folder of savePath must exist.
	 */
	public void download(Context context, String url, String savePath, ImageDownloadCallback callback) {
		new Thread(new DownloadTask(new Handler(context.getMainLooper()), url, savePath, callback)).start();
	}
}
