package com.brilavo.squarelite.lib.share;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageSaver {
		
	/**
	 * Saves the bitmap on a background thread and reports the result to the listener.
	 */
	public static void save(Context ctx, String folder, Bitmap bmp, String fileName, SaveListener listener, Bitmap.CompressFormat format)
	{
		ImageSaveTask task=new ImageSaveTask(ctx, folder, fileName, bmp, format);
		task.setListener(listener);
		task.start();
	}
}
