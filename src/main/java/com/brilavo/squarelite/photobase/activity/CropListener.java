package com.brilavo.squarelite.photobase.activity;

import com.brilavo.squarelite.lib.cache.ImageCache;
import com.brilavo.squarelite.photobase.crop.CropCallback;
import com.brilavo.squarelite.photobase.crop.CropFragment;

/**
 * Closes the crop screen; on accept the cropped picture first replaces the editor's picture (the
 * crop screen recycles the old one as it goes).
 */
class CropListener implements CropCallback {

	final MainActivity activity;
	final CropFragment fragment;

	CropListener(MainActivity activity, CropFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public void onCropDone() {
		// No result when the frame kept the whole picture: the editor keeps its own.
		if (ImageCache.cropBitmap != null && activity.editFragment != null) {
			activity.editFragment.setSourceImage(ImageCache.cropBitmap);
		}
		onCropCancel();
	}

	@Override
	public void onCropCancel() {
		activity.getSupportFragmentManager().beginTransaction().remove(fragment)
				.commitAllowingStateLoss();
	}
}
