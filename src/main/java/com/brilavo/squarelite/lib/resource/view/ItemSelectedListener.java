package com.brilavo.squarelite.lib.resource.view;

import android.view.View;

public interface ItemSelectedListener {
	/**
	 * Reports the tapped view and its position together with a type id.
	 */
	void onItemSelected(View view, int position, String typeId);
}
