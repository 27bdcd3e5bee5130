package com.brilavo.squarelite.lib.bitmap;

import android.content.Context;
import android.net.Uri;

/**
 * Loads a picture off the UI thread and hands it to the callback on the UI thread.
 */
public class ImageLoader {

	/** Decodes uri with its longer side at most maxSize; the callback gets null on failure. */
	public static void load(Context context, Uri uri, int maxSize, ImageLoadCallback callback) {
		new Thread(new ImageLoadTask(context.getApplicationContext(), uri, maxSize, callback)).start();
	}
}
