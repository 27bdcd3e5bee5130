package com.brilavo.squarelite.lib.webcache;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/px conversions. Sizes are never below 1, since callers divide by them and
 * loop until a cell fits.
 */
public class DensityUtils {

	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** Screen width in px. */
	public static int getScreenWidth(Context context) {
		return Math.max(1, metrics(context).widthPixels);
	}

	/** Screen height in px. */
	public static int getScreenHeight(Context context) {
		return Math.max(1, metrics(context).heightPixels);
	}

	/** Screen width in dp. */
	public static int getScreenWidthDp(Context context) {
		return Math.max(1, pxToDp(context, getScreenWidth(context)));
	}

	/** The screen width in px, as a float. */
	public static float screenWidth(Context context) {
		return getScreenWidth(context);
	}

	/** dp to px, rounded to the nearest pixel. */
	public static int dpToPx(Context context, float dp) {
		return Math.round(dp * metrics(context).density);
	}

	public static int floatDpToPx(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static int dip2px(Context context, float dp) {
		return dpToPx(context, dp);
	}

	/** px to dp, rounded to the nearest dp. */
	public static int pxToDp(Context context, float px) {
		return Math.round(px / metrics(context).density);
	}

	public static int px2dip(Context context, float px) {
		return pxToDp(context, px);
	}
}
