package com.brilavo.squarelite.lib.bitmap;

import android.graphics.Bitmap;

/**
 * Receives a loaded picture on the UI thread; null when it could not be loaded.
 */
public interface ImageLoadCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
