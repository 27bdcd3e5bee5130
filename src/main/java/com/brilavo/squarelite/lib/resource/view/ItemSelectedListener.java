package com.brilavo.squarelite.lib.resource.view;

import android.view.View;

public interface ItemSelectedListener {
	/**
	 * Reports the tapped view together with its item's id and text.
	 */
	void onItemSelected(View view, int itemId, String title);
}
