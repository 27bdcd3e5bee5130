/*
 * Downloads a url into a file on a worker thread and hands the outcome to the callback on the main
 * thread. The downloaded flag picks which branch run takes, and error carries any failure from the
 * first run to the second. fetch streams the body into a temporary file and renames it into place.
 */
package com.brilavo.squarelite.lib.serverImage;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs twice: first on the worker thread, where it downloads and then posts itself to the main
 * thread, where its second run reports the result.
 */
class DownloadTask implements Runnable {
	private final Handler mainHandler;
	private final String url;
	private final String savePath;
	private final ImageDownloadCallback callback;
	private boolean downloaded;
	private Exception error;

	DownloadTask(Handler mainHandler, String url, String savePath, ImageDownloadCallback callback) {
		this.mainHandler = mainHandler;
		this.url = url;
		this.savePath = savePath;
		this.callback = callback;
	}

	@Override
	public void run() {
		// downloaded is set before fetch, so the reposted run always takes the reporting branch,
		// even when fetch throws.
		if (!downloaded) {
			downloaded = true;
			try {
				fetch();
			} catch (Exception e) {
				error = e;
			}
			mainHandler.post(this);
		} else if (callback != null) {
			if (error == null) {
				callback.onSuccess(url);
			} else {
				callback.onFailure(error);
			}
		}
	}

	private void fetch() throws IOException {
		File tmp = new File(savePath + ".tmp");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			int status = connection.getResponseCode();
			// A 404 or a 304, say, throws here, so only 2xx bodies are ever written.
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status + " for " + url);
			}
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
			}
			if (!tmp.renameTo(new File(savePath))) {
				throw new IOException("cannot rename " + tmp + " to " + savePath);
			}
		} finally {
			// After a successful rename tmp no longer exists, so this delete only removes a
			// partial file left by a failure.
			tmp.delete();
			connection.disconnect();
		}
	}
}
