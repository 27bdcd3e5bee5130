package com.brilavo.squarelite.photobase.view;

import android.view.View;

/**
 * Sizes the border and sticker views to the shown image each time the preview is laid out at a
 * new size: at open, before the first sticker or border is placed, and when the tool bar below
 * it changes height.
 */
class PreviewLayoutListener implements View.OnLayoutChangeListener {
	final PhotoEditorFragment fragment;

	PreviewLayoutListener(PhotoEditorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
			int oldTop, int oldRight, int oldBottom) {
		// Only a new size: the resize lays the views out again, which would come back here.
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			fragment.updateBorderSize();
			fragment.updateStickerSize();
		}
	}
}
