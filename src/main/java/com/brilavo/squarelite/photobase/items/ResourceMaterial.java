/*
 * Decodes local image resources more cheaply than ImageResource. Online sources fall back to the
 * superclass.
 */
package com.brilavo.squarelite.photobase.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.ResourceType;

public class ResourceMaterial extends ImageResource {

	@Override
	public Bitmap loadBitmap() {

		if (this.getSourceType() != ResourceType.ONLINE) {
			BitmapFactory.Options sampled = new BitmapFactory.Options();
			// Halves each side, so a 400x300 image decodes as 200x150, a quarter of the pixels.
			sampled.inSampleSize = 2;
			return BitmapUtil.decodeBitmap(this.getResources(),
					this.getSource(), sampled);
		} else {
			return super.loadBitmap();
		}

	}

	@Override
	public Bitmap getBitmap() {
		Bitmap bitmap;
		// A null sourceType gives a null bitmap.
		if (sourceType == null) {
			bitmap = null;
		} else {
			if (sourceType == ResourceType.ASSERT) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// ARGB_4444 takes 2 bytes per pixel instead of ARGB_8888's 4, at the cost of
				// colour depth.
				opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
				bitmap = BitmapUtil.decodeBitmap(this.getResources(),
						source, opts);
			} else {
				bitmap = super.getBitmap();
			}
		}
		return bitmap;
	}
}
