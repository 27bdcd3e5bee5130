/*
 * Holds what one background save needs: folder, file name, bitmap, format and listener; start runs
 * a SaveRunnable on a new thread.
 */
package com.brilavo.squarelite.lib.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

public class ImageSaveTask {	
	String fileName;
	String folder;
	SaveListener listener;
	Context context;
	Bitmap.CompressFormat format;

	/**
	 * A no-argument Handler binds to the Looper of the constructing thread, so build the task on a
	 * thread that has one, such as the main thread.
	 */
	final Handler handler = new Handler();
	
	Bitmap bitmap;
	
	
	public ImageSaveTask(Context ctx, String folder, String fileName, Bitmap bmp, Bitmap.CompressFormat format)
	{
		this.context = ctx;
		this.folder = folder;
		this.bitmap=bmp;
		this.fileName = fileName;
		this.format = format;
	}
	
	public void setListener(SaveListener listener)
	{
		this.listener = listener;
	}
	
	public void start()
	{
		SaveRunnable runnable = new SaveRunnable(this);
		new Thread(runnable).start();
	}
}
