/*
 * Single-method callback that receives a loaded bitmap through onBitmap.
 */
package com.brilavo.squarelite.lib.resource;

import android.graphics.Bitmap;

/**
 * 接受Bitmap
 */
public interface BitmapReceiver {

	public abstract void onBitmap(Bitmap bitmap);

}
