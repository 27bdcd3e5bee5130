package com.brilavo.squarelite.photobase.crop;

import android.graphics.Bitmap;
import android.view.View;

import com.brilavo.squarelite.lib.cache.ImageCache;

class CropAcceptListener implements View.OnClickListener
{
  final CropFragment activity;
  
  CropAcceptListener(CropFragment paramCropFragment)
  {
    this.activity = paramCropFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Bitmap localBitmap = this.activity.cropImageView.getCropImage();
    // Only a new, live bitmap goes to ImageCache; getting the source bitmap or null back leaves
    // the cache unchanged.
    if ((localBitmap != this.activity.bitmap) && (localBitmap != null) && (!localBitmap.isRecycled()))
    {
      ImageCache.cropBitmap = localBitmap;
      this.activity.cropImageView.setImage(null, 0, 0);
    }
    
    // Completion is reported even when no new crop was stored.
    if (this.activity.callback != null)
    {
      this.activity.callback.onCropDone();
    }
  }
}
