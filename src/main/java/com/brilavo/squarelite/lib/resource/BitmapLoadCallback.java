package com.brilavo.squarelite.lib.resource;

import android.graphics.Bitmap;

/**
 * Bitmap的加载结果回调接口
 * 
 * 
 */
public interface BitmapLoadCallback {
	/**
	 * Bitmap加载完毕后，进行此方法回调
	 * 
	 * @param bitmap
	 *            加载完毕的位图
	 */
	void onBitmapLoaded(Bitmap bitmap);
	
	/**
	 * 加载时发生异常的回调方法。
	 */
	void onFailure();
}
