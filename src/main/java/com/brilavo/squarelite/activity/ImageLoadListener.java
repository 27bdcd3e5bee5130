/*
 * Receives the bitmap loaded for SquareActivity and recycles the previous picture if it differs. A
 * null or recycled result closes the activity with a toast; otherwise the bitmap is shown.
 */
package com.brilavo.squarelite.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.brilavo.squarelite.lib.bitmap.ImageLoadCallback;

class ImageLoadListener 
implements ImageLoadCallback
{ 
	final SquareActivity activity;

	ImageLoadListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		// The old picture is recycled even when the new result is null, so a failed load also
		// drops it.
		if (activity.pictureBitmap != bitmap && activity.pictureBitmap != null
				&& !activity.pictureBitmap.isRecycled()) {
			activity.pictureBitmap.recycle();
			activity.pictureBitmap = null;
		}
		if (bitmap == null || bitmap.isRecycled()) {
			activity.hideProcessing();
			Toast.makeText(activity, "The image does not exist!",
					Toast.LENGTH_LONG).show();
			activity.finish();
		} else {
			activity.showPicture(bitmap);
		}
	}
}
