/*
 * Callback receiving either the mosaic bitmap or an error message.
 */
package com.brilavo.squarelite.effect;

import android.graphics.Bitmap;

public interface MosaicListener
{
    void onResult(Bitmap bitmap);
    void onError(String error);
}
