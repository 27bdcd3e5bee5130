/*
 * Takes a filtered bitmap and makes it the SquareView's kept picture, freeing the previous kept
 * bitmap, then runs the optional follow-up Callback.
 */
package com.brilavo.squarelite.view;

import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.filter.callback.Callback;

class FilterApplyCallback implements com.brilavo.squarelite.lib.filter.callback.BitmapCallback {

   final SquareView squareView;
   private final Callback callback;

   FilterApplyCallback(SquareView squareView, Callback callback) {
      this.squareView = squareView;
      this.callback = callback;
   }

   @Override
   public void onResult(Bitmap bitmap) {
      // Clears the displayed image before the old kept bitmap may be recycled below.
      this.squareView.pictureView.setImageBitmapWithStatKeep(null);
      // This is skipped when the result is the kept bitmap itself, so that bitmap is never
      // recycled and then shown again.
      if(this.squareView.keptPictureBitmap != null && !this.squareView.keptPictureBitmap.isRecycled() && this.squareView.keptPictureBitmap != bitmap) {
         // When the kept bitmap is the same object as pictureBitmap, it is only dropped and not
         // recycled, because pictureBitmap still refers to it.
         if(this.squareView.keptPictureBitmap == this.squareView.pictureBitmap) {
            this.squareView.keptPictureBitmap = null;
         } else {
            this.squareView.keptPictureBitmap.recycle();
            this.squareView.keptPictureBitmap = null;
         }
      }

      this.squareView.keptPictureBitmap = bitmap;
      this.squareView.pictureView.setImageBitmapWithStatKeep(this.squareView.keptPictureBitmap);
      if(this.callback != null) {
         this.callback.run();
      }

   }
}
