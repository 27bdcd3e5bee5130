/*
 * Queued on a Handler by PhotoEditorFragment, it sizes the border overlay to the preview's shown
 * image size plus one pixel each way, so a 600x400 image gives 601x401.
 */
package com.brilavo.squarelite.photobase.view;

import android.widget.RelativeLayout;

class BorderResizeRunnable implements Runnable {
	final PhotoEditorFragment fragment;

	BorderResizeRunnable(PhotoEditorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.borderView
				.getLayoutParams();
		params.width = fragment.filterView.getShowImgWidth() + 1;
		params.height = fragment.filterView.getShowImgHeight() + 1;

		fragment.borderView.setLayoutParams(params);
	}
}
