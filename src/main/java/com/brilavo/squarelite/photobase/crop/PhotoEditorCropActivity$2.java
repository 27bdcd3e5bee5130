package com.brilavo.squarelite.photobase.crop;

import android.view.View;

class PhotoEditorCropActivity$2 implements View.OnClickListener
{
  final CropFragment activity;
  
  PhotoEditorCropActivity$2(CropFragment paramCropFragment)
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
