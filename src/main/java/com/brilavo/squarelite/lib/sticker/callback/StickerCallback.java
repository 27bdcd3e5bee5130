package com.brilavo.squarelite.lib.sticker.callback;

import com.brilavo.squarelite.lib.sticker.model.Sticker;

/**
 * What a StickerCanvasView reports while the user touches its stickers.
 */
public interface StickerCallback {
	/** The current sticker was moved, scaled or rotated; sent on every step of the gesture. */
	void onStickerChanged(Sticker sticker);

	/**
	 * The delete handle of the current sticker was tapped. The canvas does not remove it itself:
	 * the receiver frees what it must and calls removeCurSticker.
	 */
	void onStickerDelete();

	/** A move, scale or rotate gesture ended. */
	void onStickerEditFinished();

	/** A touch outside every sticker dropped the selection; no sticker is current now. */
	void onStickerReleased();

	/** A touch made sticker the current one. */
	void onStickerSelected(Sticker sticker);
}
