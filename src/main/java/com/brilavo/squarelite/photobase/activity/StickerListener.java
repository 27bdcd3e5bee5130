package com.brilavo.squarelite.photobase.activity;

import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.widget.listener.ColorListener;
import com.brilavo.squarelite.photobase.effect.BitmapSticker;
import com.brilavo.squarelite.photobase.items.ResourceMaterial;
import com.brilavo.squarelite.photobase.widget.StickerSelectedListener;

/**
 * Puts a sticker picked in the sticker bar onto the editor's sticker view, and gives a picked
 * colour to its current sticker. Both are dropped while no editor is open; a sticker whose picture
 * does not load is dropped too.
 */
class StickerListener implements StickerSelectedListener, ColorListener {

	final MainActivity activity;

	StickerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStickerSelected(ResourceMaterial item) {
		Bitmap bitmap = item.getBitmap();
		if (activity.editFragment != null && bitmap != null) {
			activity.editFragment.getStickerView().addSticker(new BitmapSticker(bitmap));
		}
	}

	@Override
	public void onColorSelected(int color) {
		if (activity.editFragment != null) {
			activity.editFragment.getStickerView().setSelectedStickerColor(color);
		}
	}
}
