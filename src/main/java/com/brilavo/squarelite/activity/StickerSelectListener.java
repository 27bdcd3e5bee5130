/*
 * Handles the sticker picker for SquareActivity. A choice is loaded as an ImageResource with a
 * StickerLoadListener; clearing releases the picker, empties stickerLayout and restores the
 * current mode's bar.
 */
package com.brilavo.squarelite.activity;

import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;

class StickerSelectListener
implements com.brilavo.squarelite.view.StickerChooseListener
{
	final SquareActivity activity;
	
	StickerSelectListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChoose(Resource resource) {

		// The picker's resources are expected to be ImageResource instances.
		ImageResource stickerResource = (ImageResource) resource;
		stickerResource.load(activity, new StickerLoadListener(this));

	}

	@Override
	public void onClear() {
		if(activity.stickerView != null)
		{
			activity.stickerView.release();
			activity.stickerView = null;
		}
		activity.stickerLayout.removeAllViews();
		activity.refreshToolbar();
	}
}
