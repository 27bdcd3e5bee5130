package com.brilavo.squarelite.lib.image.asset;

import android.content.Context;
import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;

/**
 * Decodes pictures from the app's assets.
 */
public class AssetImageLoader {

    /** A new bitmap that the caller owns, or null when the asset is missing or does not decode. */
    public static Bitmap loadImage(Context context, String assetPath) {
        return BitmapUtil.loadAsset(context.getResources(), assetPath);
    }
}
