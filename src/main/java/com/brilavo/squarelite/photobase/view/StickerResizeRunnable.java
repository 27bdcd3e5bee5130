/*
 * Queued on a Handler by PhotoEditorFragment, it sizes the sticker overlay to the preview's shown
 * image size plus one pixel each way, so a 600x400 image gives 601x401.
 */
package com.brilavo.squarelite.photobase.view;

import android.widget.RelativeLayout;

class StickerResizeRunnable implements Runnable {
	final PhotoEditorFragment fragment;

	StickerResizeRunnable(PhotoEditorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.stickerView
				.getLayoutParams();
		params.width = fragment.filterView.getShowImgWidth() + 1;
		params.height = fragment.filterView.getShowImgHeight() + 1;
		fragment.stickerView.setLayoutParams(params);
	}
}
