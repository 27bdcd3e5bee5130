package com.brilavo.squarelite.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.Closeable;
import java.io.InputStream;

/**
 * Loads pictures from content:// and file:// Uris, downsampled to a size bound.
 */
public class BitmapLoader {

	/** A new bitmap of the given size, or null; never the source itself. */
	public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
		if (source == null || source.isRecycled() || width <= 0 || height <= 0) {
			return null;
		}
		try {
			Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
			return scaled != source ? scaled : source.copy(source.getConfig(), true);
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Decodes the picture at uri with its longer side at most maxSize; null when it can't be read
	 * or decoded. Runs on the calling thread.
	 */
	public static Bitmap loadBitmap(Context context, Uri uri, int maxSize) {
		if (context == null || uri == null || maxSize <= 0) {
			return null;
		}
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			decode(context, uri, bounds);
			if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
				return null;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxSize);
			return fitInside(decode(context, uri, options), maxSize);
		} catch (Throwable e) {
			return null;
		}
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			close(in);
		}
	}

	/** The largest power of two that still leaves the longer side at least maxSize. */
	static int sampleSize(int width, int height, int maxSize) {
		int longer = Math.max(width, height);
		int sample = 1;
		while (longer / (sample * 2) >= maxSize) {
			sample *= 2;
		}
		return sample;
	}

	/** Scales the bitmap down so its longer side is at most maxSize, recycling the larger one. */
	static Bitmap fitInside(Bitmap bitmap, int maxSize) {
		if (bitmap == null) {
			return null;
		}
		int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longer <= maxSize) {
			return bitmap;
		}
		float scale = (float) maxSize / longer;
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	static void close(Closeable c) {
		try {
			if (c != null) {
				c.close();
			}
		} catch (Exception ignore) {
		}
	}
}
