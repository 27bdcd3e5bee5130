package com.brilavo.squarelite.photobase.activity;

import android.view.View;

import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;
import com.brilavo.squarelite.photobase.view.ImageTransform;

/**
 * Maps edit bar item ids to transforms on the editor fragment, and the crop item to the crop
 * screen. Other ids are ignored.
 */
class RotateListener implements ItemSelectedListener {

	final MainActivity activity;

	RotateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(View parent, int itemid, String title) {
		// item ids of the edit bar entries
		switch (itemid) {
		case 65281:
			activity.editFragment.applyTransform(ImageTransform.LEFTROTATION);
			break;
		case 65282:
			activity.editFragment.applyTransform(ImageTransform.RIGHTROTATION);
			break;
		case 65283:
			activity.editFragment.applyTransform(ImageTransform.FLIPAROUND);
			break;
		case 65284:
			activity.editFragment.applyTransform(ImageTransform.UPSIDEDOWN);
			break;
		case 65285:
			activity.showCropFragment();
			break;
		default:
			break;
		}
	}
}
