/*
 * Receives edit bar taps but does nothing with them. showEditBar replaces it at once with
 * RotateListener.
 */
package com.brilavo.squarelite.photobase.activity;

import android.view.View;

import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;

class EditListener implements ItemSelectedListener {

	final MainActivity activity;

	EditListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(View parent, int itemid, String title) {

	}
}
