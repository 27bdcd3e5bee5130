package com.brilavo.squarelite.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs twice: first on a worker thread, where it decodes the picture, then on the UI thread,
 * where it delivers the result.
 */
class ImageLoadTask implements Runnable {
	final Context context;
	final Uri uri;
	final int maxSize;
	final ImageLoadCallback callback;
	private Bitmap result;
	private boolean loaded;

	ImageLoadTask(Context context, Uri uri, int maxSize, ImageLoadCallback callback) {
		this.context = context;
		this.uri = uri;
		this.maxSize = maxSize;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (loaded) {
			callback.onBitmapLoaded(result);
			return;
		}
		result = BitmapLoader.loadBitmap(context, uri, maxSize);
		loaded = true;
		new Handler(Looper.getMainLooper()).post(this);
	}
}
