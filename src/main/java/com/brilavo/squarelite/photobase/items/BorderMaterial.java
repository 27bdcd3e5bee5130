package com.brilavo.squarelite.photobase.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.border.model.BorderSpec;
import com.brilavo.squarelite.lib.resource.ResourceType;

import java.io.File;

/**
 * A border spec whose bitmap comes from a resource id, an asset or a cached download. The alpha
 * and brightness defaults span 0 to 255, the full 8-bit range, and both shifts start at zero.
 */
public class BorderMaterial extends BorderSpec {

	private int resId;

	private int minAlpha = 0;

	private int offset = 0;

	private int maxAlpha = 255;

	private int hueShift = 0;

	private int saturationShift = 0;

	private int maxBrightness = 255;


	@Override
	public Bitmap getBitmap() {
		Bitmap bitmap = null;
		// A null or unlisted source type gives a null bitmap.
		if (sourceType != null) {
			if (sourceType == ResourceType.RES) {
				// Only RES uses resId, while the asset branch reads from source.
				bitmap = BitmapUtil.loadResourceBitmap(this.getResources(), resId);
			} else if (sourceType == ResourceType.ASSERT) {
				bitmap = BitmapUtil.loadAssetBitmap(this.getResources(), source);
			} else if (sourceType == ResourceType.ONLINE) {
				bitmap = BitmapFactory.decodeFile(this.getCachedPath(context));
			}
		}
		return bitmap;
	}

	/**
	 * Ensures the material folder exists under the app files dir and returns the download path for
	 * this border. For name "a" that is <filesDir>/material/a/a. It returns null when either the
	 * named folder or the file inside it is missing.
	 */
	private String getCachedPath(Context context) {
		String appRoot = context.getFilesDir().getAbsolutePath();
		String defaultPath = appRoot + "/" + "material";
		File path = new File(defaultPath);
		if (path.exists() == false) {
			// mkdir creates one level only, which is enough because getFilesDir already exists.
			path.mkdir();
		}
		path = new File(appRoot + "/" + "material" + "/" + this.getName());
		if (path.exists()) {
			String thumbnailPath = appRoot + "/" + "material" + "/"
					+ this.getName() + "/" + this.getName();
			path = new File(thumbnailPath);
			if (path.exists()) {
				return thumbnailPath;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public int getMinAlpha() {
		return minAlpha;
	}

	public void setMinAlpha(int minAlpha) {
		this.minAlpha = minAlpha;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getMaxAlpha() {
		return maxAlpha;
	}

	public void setMaxAlpha(int maxAlpha) {
		this.maxAlpha = maxAlpha;
	}

	public int getHueShift() {
		return hueShift;
	}

	public void setHueShift(int hueShift) {
		this.hueShift = hueShift;
	}

	public int getSaturationShift() {
		return saturationShift;
	}

	public void setSaturationShift(int saturationShift) {
		this.saturationShift = saturationShift;
	}

	public int getMaxBrightness() {
		return maxBrightness;
	}

	public void setMaxBrightness(int maxBrightness) {
		this.maxBrightness = maxBrightness;
	}

}
