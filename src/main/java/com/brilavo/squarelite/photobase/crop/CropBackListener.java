/*
 * Turns a click on its view into the crop callback's cancel; while no callback is set, the click
 * is ignored.
 */
package com.brilavo.squarelite.photobase.crop;

import android.view.View;

class CropBackListener implements View.OnClickListener
{
  final CropFragment fragment;
  
  CropBackListener(CropFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.fragment.callback != null) {
      this.fragment.callback.onCropCancel();
    }
  }
}
