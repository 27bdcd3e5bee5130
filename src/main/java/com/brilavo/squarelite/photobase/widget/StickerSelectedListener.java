package com.brilavo.squarelite.photobase.widget;

import com.brilavo.squarelite.photobase.items.ResourceMaterial;

public interface StickerSelectedListener {
    /**
     * Receives the sticker material picked from the sticker bar list.
     */
    public void onStickerSelected(ResourceMaterial item);
}
