package com.brilavo.squarelite.lib.resource.view;

import android.view.View;

/**
 * Passes a tap on one ResImageLayout child to its layout, with the child's index.
 */
class ImageItemClickListener implements View.OnClickListener {
	final ResImageLayout layout;
	private final int index;

	ImageItemClickListener(ResImageLayout layout, int index) {
		this.layout = layout;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		layout.onItemTap(view, index);
	}
}
