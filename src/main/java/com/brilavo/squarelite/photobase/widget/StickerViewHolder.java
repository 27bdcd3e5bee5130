package com.brilavo.squarelite.photobase.widget;

import android.widget.ImageView;

/**
 * Row tag in StickerAdapter that holds the sticker image view, so rebinding skips findViewById.
 */
class StickerViewHolder {
    public ImageView imageView;
}
