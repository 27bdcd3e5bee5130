/*
 * On accept, stores the crop view's result in the shared ImageCache.cropBitmap, then tells the
 * fragment's callback.
 */
package com.brilavo.squarelite.photobase.crop;

import android.graphics.Bitmap;
import android.view.View;

import com.brilavo.squarelite.lib.cache.ImageCache;

class CropAcceptListener implements View.OnClickListener
{
  final CropFragment fragment;
  
  CropAcceptListener(CropFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    Bitmap cropped = this.fragment.cropImageView.getCropImage();
    // Only a new, unrecycled result is cached; otherwise the cache stays unchanged.
    if ((cropped != this.fragment.bitmap) && (cropped != null) && (!cropped.isRecycled()))
    {
      ImageCache.cropBitmap = cropped;
      this.fragment.cropImageView.setImage(null, 0, 0);
    }
    
    if (this.fragment.callback != null)
    {
      // Runs even when nothing was cached.
      this.fragment.callback.onCropDone();
    }
  }
}
