package com.brilavo.squarelite.photobase.crop;

import android.view.View;

class CropBackListener implements View.OnClickListener
{
  final CropFragment activity;
  
  CropBackListener(CropFragment paramCropFragment)
  {
    this.activity = paramCropFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (this.activity.callback != null) {
      this.activity.callback.onCropCancel();
    }
  }
}
