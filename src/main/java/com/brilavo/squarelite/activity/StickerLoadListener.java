/*
 * Receives the sticker bitmap chosen in the picker and adds it to squareView unless eight stickers
 * are already there; in that case a toast is shown and the picker stays open. After a sticker is
 * added, the picker is released and the current mode's bar restored. A load failure shows a toast
 * and also restores the bar.
 */
package com.brilavo.squarelite.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.lib.resource.BitmapLoadCallback;

class StickerLoadListener
implements BitmapLoadCallback 
{
	final StickerSelectListener listener;

	StickerLoadListener(StickerSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (listener.activity.squareView != null) {
			// With 8 or more on the square, the new sticker is refused.
			if(listener.activity.squareView.getStickerCount() >= 8)
			{
				String text= listener.activity.getResources().getString(R.string.max_sticker_toast);
				Toast.makeText(listener.activity, text, Toast.LENGTH_LONG).show();
				
			}
			else{
				listener.activity.squareView.addSticker(bitmap);
				if(listener.activity.stickerView != null)
				{
					listener.activity.stickerView.release();
					listener.activity.stickerView = null;
				}
				listener.activity.stickerLayout.removeAllViews();
				listener.activity.refreshToolbar();
			}
		}
	}

	@Override
	public void onFailure() {
		Toast.makeText(listener.activity, "Resource Load faile !", Toast.LENGTH_LONG).show();
		listener.activity.refreshToolbar();
	}
}
