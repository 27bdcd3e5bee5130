package com.brilavo.squarelite.lib.cache;

import android.graphics.Bitmap;

/**
 * Hands pictures between the editor and the crop screen, which share no other reference.
 */
public class ImageCache {
    /** The picture the crop screen opens with; its host sets it before adding the screen. */
    public static Bitmap sourceBitmap;
    /** The crop result, from accept until the crop screen is destroyed; null when nothing was cut. */
    public static Bitmap cropBitmap;
}
