/*
 * Callback pair: one method receives a bitmap, another signals completion.
 */
package com.brilavo.squarelite.view;

import android.graphics.Bitmap;

public interface BitmapCallback {

   void onBitmapReady(Bitmap bitmap);

   void onFinished();
}
