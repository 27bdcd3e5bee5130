/*
 * Callback that receives a chosen color and the view that produced it.
 */
package com.brilavo.squarelite.lib.widget.listener;

import android.view.View;

public interface GalleryListener {
	public void onGalleryChanged(int color, View gallery);
}
