package com.brilavo.squarelite.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.lib.activity.FragmentBaseActivity;
import com.brilavo.squarelite.lib.image.ImageIntentReader;
import com.brilavo.squarelite.lib.resources.StringIds;

/**
 * The launcher screen: picks a picture from the gallery or the camera and opens it in the square
 * editor, or opens the settings. The share screen comes back here when it is done.
 */
public class HomeActivity extends FragmentBaseActivity {
	static final int REQUEST_GALLERY = 1;
	static final int REQUEST_CAMERA = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		HomeClickListener listener = new HomeClickListener(this);
		findViewById(R.id.home_gallery).setOnClickListener(listener);
		findViewById(R.id.home_camera).setOnClickListener(listener);
		findViewById(R.id.home_settings).setOnClickListener(listener);
	}

	void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		request(intent, REQUEST_GALLERY, StringIds.warning_no_gallery);
	}

	void takePhoto() {
		request(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA, StringIds.warning_no_camera);
	}

	void openSettings() {
		startActivity(new Intent(this, SettingActivity.class));
	}

	/** Starts the picker, or toasts the warning when no app answers the intent. */
	private void request(Intent intent, int requestCode, int warning) {
		try {
			startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		Uri uri = null;
		if (requestCode == REQUEST_GALLERY) {
			uri = data.getData();
		} else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
			uri = ImageIntentReader.readImageUri(data);
		}
		if (uri != null) {
			Intent intent = new Intent(this, SquareActivity.class);
			intent.putExtra("uri", uri.toString());
			startActivity(intent);
		}
	}
}
