/*
 * getBitmap picks its loader from sourceType. For downloaded material, getCachedPath locates the
 * file in app storage. The remaining members only store stroke settings.
 */
package com.brilavo.squarelite.photobase.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.border.model.BorderSpec;
import com.brilavo.squarelite.lib.resource.ResourceType;

import java.io.File;

/**
 * A border spec whose bitmap comes from a resource id, an asset or a cached download, with the
 * outer and inner strokes BorderView draws around it. Both alphas start opaque (255), the widths
 * and colours at zero.
 */
public class BorderMaterial extends BorderSpec {

	/**
	 * This is read only when sourceType is RES.
	 */
	private int resId;

	private int borderWidth = 0;

	private int borderColor = 0;

	private int borderAlpha = 255;

	private int insideMargin = 0;

	private int innerColor = 0;

	private int innerAlpha = 255;


	@Override
	public Bitmap getBitmap() {
		Bitmap bitmap = null;
		// A null sourceType, or one that is none of the three handled below, yields a null bitmap.
		if (sourceType != null) {
			if (sourceType == ResourceType.RES) {
				bitmap = BitmapUtil.loadResourceBitmap(this.getResources(), resId);
			} else if (sourceType == ResourceType.ASSERT) {
				bitmap = BitmapUtil.loadAssetBitmap(this.getResources(), source);
			} else if (sourceType == ResourceType.ONLINE) {
				// getCachedPath gives null when the downloaded file is not in place.
				bitmap = BitmapFactory.decodeFile(this.getCachedPath(context));
			}
		}
		return bitmap;
	}

	/**
	 * Looks in filesDir/material/<name>/<name>. For a material named wood, that is
	 * files/material/wood/wood. Returns null unless both the folder and the file exist.
	 */
	private String getCachedPath(Context context) {
		String appRoot = context.getFilesDir().getAbsolutePath();
		String defaultPath = appRoot + "/" + "material";
		File path = new File(defaultPath);
		// Creates the shared material folder on first use. The mkdir result is not checked, and a
		// failure simply makes the lookups below return null.
		if (path.exists() == false) {
			path.mkdir();
		}
		path = new File(appRoot + "/" + "material" + "/" + this.getName());
		if (path.exists()) {
			String thumbnailPath = appRoot + "/" + "material" + "/"
					+ this.getName() + "/" + this.getName();
			path = new File(thumbnailPath);
			// Only the file inside the named folder counts. A folder without it still gives null.
			if (path.exists()) {
				return thumbnailPath;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getBorderAlpha() {
		return borderAlpha;
	}

	public void setBorderAlpha(int borderAlpha) {
		this.borderAlpha = borderAlpha;
	}

	public int getInsideMargin() {
		return insideMargin;
	}

	public void setInsideMargin(int insideMargin) {
		this.insideMargin = insideMargin;
	}

	public int getInnerColor() {
		return innerColor;
	}

	public void setInnerColor(int innerColor) {
		this.innerColor = innerColor;
	}

	public int getInnerAlpha() {
		return innerAlpha;
	}

	public void setInnerAlpha(int innerAlpha) {
		this.innerAlpha = innerAlpha;
	}

}
