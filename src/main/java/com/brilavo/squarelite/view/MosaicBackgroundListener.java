/*
 * Takes the mosaic processor's answer back to the square view, putting a usable result in as its
 * background, which the view then owns while it recycles the previous one.
 */
package com.brilavo.squarelite.view;

import android.graphics.Bitmap;

import com.brilavo.squarelite.effect.MosaicListener;

/**
 * Success and error both end with onFinished. A null or recycled result leaves the background
 * unchanged.
 */
class MosaicBackgroundListener implements MosaicListener {
   final SquareView squareView;

   MosaicBackgroundListener(SquareView squareView) {
      this.squareView = squareView;
   }

   @Override
   public void onResult(Bitmap bitmap) {
      if(bitmap != null && !bitmap.isRecycled()) {
         this.squareView.setBackgroundImageBitmap(bitmap);
      }

      // The listener is read when the answer arrives, so one dropped by clearAll in the meantime
      // gets no call.
      if(this.squareView.resultBitmapListener != null) {
         this.squareView.resultBitmapListener.onFinished();
      }

   }

   @Override
   public void onError(String message) {
      if(this.squareView.resultBitmapListener != null) {
         this.squareView.resultBitmapListener.onFinished();
      }

   }
}
