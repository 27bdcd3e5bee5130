package com.brilavo.squarelite.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes bitmaps from assets and resources. Every method gives a new bitmap, or null for a null
 * Resources, an empty or missing name, or a file that does not decode; none throws.
 */
public class BitmapUtil {

	public static Bitmap loadBitmap(Resources res, String assetPath) {
		return decodeBitmap(res, assetPath, null);
	}

	public static Bitmap loadBitmap(Resources res, int resId) {
		return loadResourceBitmap(res, resId);
	}

	public static Bitmap loadAssetBitmap(Resources res, String assetPath) {
		return decodeBitmap(res, assetPath, null);
	}

	/** The asset scaled down so that its longer side is at most maxSize. */
	public static Bitmap loadAssetBitmap(Resources res, String assetPath, int maxSize) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		decodeBitmap(res, assetPath, bounds);
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = BitmapLoader.sampleSize(bounds.outWidth, bounds.outHeight, maxSize);
		return BitmapLoader.fitInside(decodeBitmap(res, assetPath, options), maxSize);
	}

	public static Bitmap loadResourceBitmap(Resources res, int resId) {
		try {
			return res == null ? null : BitmapFactory.decodeResource(res, resId);
		} catch (Exception e) {
			return null;
		}
	}

	/** Decodes an asset with the given options (null for the defaults). */
	public static Bitmap decodeBitmap(Resources res, String assetPath, BitmapFactory.Options options) {
		if (res == null || assetPath == null || assetPath.length() == 0) {
			return null;
		}
		InputStream in = null;
		try {
			in = res.getAssets().open(assetPath);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (Exception e) {
			return null;
		} finally {
			BitmapLoader.close(in);
		}
	}

	public static Bitmap decodeAsset(Resources res, String assetPath) {
		return decodeBitmap(res, assetPath, null);
	}

	public static Bitmap loadAsset(Resources res, String assetPath) {
		return decodeBitmap(res, assetPath, null);
	}

	/**
	 * The bitmap scaled to the given width, keeping its aspect ratio. A bitmap that already has
	 * that width comes back as the same object.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
		if (bitmap == null || width <= 0 || bitmap.getWidth() == width) {
			return bitmap;
		}
		int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
