/*
 * Dispatches each click by view id to HomeActivity's gallery, camera or settings action; a click
 * from any other view does nothing.
 */
package com.brilavo.squarelite.activity;

import android.view.View;

import com.brilavo.squarelite.R;

/**
 * The home screen's gallery, camera and settings buttons.
 */
class HomeClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// HomeActivity shares one instance among all three buttons, so only the id tells them
		// apart.
		int id = v.getId();
		if (id == R.id.home_gallery) {
			activity.pickFromGallery();
		} else if (id == R.id.home_camera) {
			activity.takePhoto();
		} else if (id == R.id.home_settings) {
			activity.openSettings();
		}
	}
}
