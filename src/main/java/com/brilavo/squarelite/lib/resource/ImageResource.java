/*
 * Image resource that loads bitmaps from app resources, from assets, or from a file downloaded
 * into internal storage. Downloaded files live at files/material/<name>/<name>: download writes
 * there and getCachedPath checks there, so isAvailable and the ONLINE branch of load both depend
 * on that same path. load decodes on the calling thread and reports through a BitmapLoadCallback
 * before returning, while download hands off to ServerImageDownloader with an adapter callback.
 */
package com.brilavo.squarelite.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.serverImage.ServerImageDownloader;

import java.io.File;

public class ImageResource extends Resource {
	/**
	 * 图片缩放方式
	 */
	private ImageScaleMode scaleMode;
	/**
	 * 资源文件名称
	 */
	protected String source;
	/**
	 * 资源文件类型
	 */
	protected ResourceType sourceType;
	private int resId;

	public String getSource() {
		return this.source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public ResourceType getSourceType() {
		return this.sourceType;
	}

	public void setSourceType(ResourceType type) {
		this.sourceType = type;
	}

	/**
	 * 资源文件是否可用。
	 * 
	 * 因为可能不是asset资源，所以需要检测。
	 * 
	 * @param context
	 * @return
	 */
	public boolean isAvailable(Context context) {
		// RES, ASSERT, CACHE and a null type count as available without any check; ONLINE counts
		// only once the downloaded file exists; FILTERED is never available. Checking ONLINE also
		// creates the material folder as a side effect.
		return (this.sourceType == ResourceType.RES
				|| this.sourceType == ResourceType.ASSERT
				|| this.sourceType == null || this.sourceType == ResourceType.CACHE)
				|| (this.sourceType == ResourceType.ONLINE && this
						.getCachedPath(context) != null);
	}

	/**
	 * 加载Bitmap
	 */
	public void load(Context context, BitmapLoadCallback callback) {
		// No early return is needed here: a null or CACHE type matches none of the branches
		// below, so onFailure is the only callback.
		if (this.sourceType == null || this.sourceType == ResourceType.CACHE) {
			if (callback != null) {
				callback.onFailure();
			}
		}
		// Each branch decodes before invoking the callback, so the callback runs on the caller's
		// thread.
		if (this.sourceType == ResourceType.RES) {
			if (callback != null) {
				callback.onBitmapLoaded(BitmapUtil.loadResourceBitmap(this.getResources(),
						this.resId));
			}
		} else if (this.sourceType == ResourceType.ASSERT) {
			if (callback != null) {
				callback.onBitmapLoaded(BitmapUtil.loadAssetBitmap(this.getResources(),
						this.source));
			}
		} else if (this.sourceType == ResourceType.ONLINE) {
			// Decodes the file located by getCachedPath, so it depends on a finished download.
			Bitmap image = BitmapFactory.decodeFile(this
					.getCachedPath(context));
			if (callback != null) {
				callback.onBitmapLoaded(image);
			}
		}
	}

	/**
	 * 获取资源对应的Bitmap。
	 * 
	 * @return
	 */
	public Bitmap getBitmap() {
		Bitmap bitmap = null;
		// Only RES and ASSERT are decoded here; ONLINE, CACHE, FILTERED and a null type all return
		// null.
		if (this.sourceType != null) {
			if (this.sourceType == ResourceType.RES) {
				bitmap = BitmapUtil.loadResourceBitmap(this.getResources(), this.resId);
			} else if (this.sourceType == ResourceType.ASSERT) {
				bitmap = BitmapUtil.loadAssetBitmap(this.getResources(), this.source);
			}
		}
		return bitmap;
	}

	public void download(Context context, final DownloadCallback callback) {
		// Without a context there is no files directory to save into, so failure is reported at
		// once; callback must be non-null here.
		if (context == null) {
			callback.onFailure();
		} else {
			String base = context.getFilesDir().getAbsolutePath();
			String saveMaterialFolderPath = base + "/" + "material";
			File saveFile = new File(saveMaterialFolderPath);
			// mkdir creates only one level, so the material folder must exist before the per-name
			// folder below it is made.
			if (!saveFile.exists()) {
				saveFile.mkdir();
			}
			// 素材ID文件夹
			saveMaterialFolderPath = base + "/" + "material" + "/"
					+ this.getName();

			File saveFile2 = new File(saveMaterialFolderPath);
			if (!saveFile2.exists()) {
				saveFile2.mkdir();
			}

			// Example: the name "heart" saves to <files>/material/heart/heart, the same path
			// getCachedPath later checks.
			String savePath = base + "/" + "material" + "/" + this.getName() + "/"
					+ this.getName();

			ServerImageDownloader downloader = new ServerImageDownloader();

			downloader.download(context, this.getSource(), savePath,
					new DownloadCallbackAdapter(this, callback));
		}
	}

	public void setScaleMode(ImageScaleMode mode) {
		scaleMode = mode;
	}

	/**
	 * Returns the download path only when both the per-name folder and the file inside it exist,
	 * otherwise null; it also creates the material folder if absent.
	 */
	private String getCachedPath(Context context) {
		String result = null;

		String base = context.getFilesDir().getAbsolutePath();
		String saveMaterialFolderPath = base + "/" + "material";
		File saveFile = new File(saveMaterialFolderPath);
		if (!saveFile.exists()) {
			saveFile.mkdir();
		}
		// /material/name
		saveMaterialFolderPath = base + "/" + "material" + "/" + this.getName();
		File saveFile2 = new File(saveMaterialFolderPath);
		if (saveFile2.exists()) {
			String _file = base + "/" + "material" + "/" + this.getName() + "/"
					+ this.getName();
			File saveFile3 = new File(_file);
			if (saveFile3.exists()) {
				result = _file;
			}
		}

		return result;
	}
}
