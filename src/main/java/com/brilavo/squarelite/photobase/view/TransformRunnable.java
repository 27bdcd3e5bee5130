/*
 * Runs one queued ImageTransform on the fragment's preview. Rotations go to the preview, while
 * flips replace the fragment's picture with a mirrored bitmap. The overlays are resized
 * afterwards, except when a flip fails and the method returns early.
 */
package com.brilavo.squarelite.photobase.view;

import android.graphics.Bitmap;

class TransformRunnable implements Runnable {
	private final ImageTransform type;
	final PhotoEditorFragment fragment;

	TransformRunnable(PhotoEditorFragment fragment, ImageTransform type) {
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	public void run() {
		if (type == ImageTransform.LEFTROTATION) {
			fragment.filterView.rotateNext();
		} else if (type == ImageTransform.RIGHTROTATION) {
			fragment.filterView.rotatePrevious();
		} else if (type == ImageTransform.FLIPAROUND) {
			fragment.flipped = !fragment.flipped;
			Bitmap img = fragment.flipHorizontal(fragment.image);
			if (img == null || img.isRecycled())
				return;
			// The flip has already recycled the old picture, so both the field and the preview
			// must move to the new one.
			fragment.image = img;
			fragment.filterView.setImage(img);
		} else if (type == ImageTransform.UPSIDEDOWN) {
			fragment.upsideDown = !fragment.upsideDown;
			Bitmap img = fragment.flipVertical(fragment.image);
			if (img == null || img.isRecycled())
				return;
			fragment.image = img;
			fragment.filterView.setImage(img);
		}
		fragment.updateBorderSize();
		fragment.updateStickerSize();
	}
}
