package com.brilavo.squarelite.lib.image;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps working copies of pictures as JPEG files in shared storage, where other apps (share
 * targets) can read them. A file of the same name is replaced.
 */
public class BitmapStore {

	/** Writes the bitmap and returns the file's absolute path; null for a null or recycled bitmap or a failed write. */
	public static String saveBitmap(String name, Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SquareLite/.temp");
		File file = new File(dir, name);
		FileOutputStream out = null;
		try {
			dir.mkdirs();
			out = new FileOutputStream(file);
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
				return null;
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception ignore) {
			}
		}
	}
}
