/*
 * Fills the sticker list with one item for each file in the sticker/text asset folder, named "Text
 * Sticker " followed by the file name.
 */
package com.brilavo.squarelite.photobase.providers;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

/**
 * 贴纸类-文字
 */
public class TextStickerProvider extends BaseStickerProvider {

    public TextStickerProvider(Context context) {
        super(context);
    }

    @Override
    protected void loadItems() {
        try {
            AssetManager am = context.getAssets();
            // list returns names relative to the folder, so each path gets the folder prefix added
            // back; if list throws IOException, no items are added.
            String[] files = am.list("sticker/text");
            for (String fileName : files) {
                items.add(createStickerItem("Text Sticker " + fileName,
                        "sticker/text/" + fileName));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
