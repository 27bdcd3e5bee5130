package com.brilavo.squarelite.lib.share;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan completion is ignored; saveToGallery does not wait for it.
 */
class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
	@Override
	public void onScanCompleted(String path, Uri u) {
		// Nothing to do once the scan completes
	}
}
