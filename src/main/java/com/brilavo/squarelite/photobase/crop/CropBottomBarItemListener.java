package com.brilavo.squarelite.photobase.crop;

import android.view.View;

import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;

/**
 * Passes a bar item selection on to the bar's current itemClickListener. When none is set, the
 * selection is dropped.
 */
class CropBottomBarItemListener
  implements ItemSelectedListener
{
  final CropBottomBar bar;
  
  CropBottomBarItemListener(CropBottomBar paramCropBottomBar)
  {
    this.bar = paramCropBottomBar;
  }
  
  @Override
  public void onItemSelected(View paramView, int paramInt, String paramString)
  {
    if (this.bar.itemClickListener != null) {
      this.bar.itemClickListener.onItemSelected(paramView, paramInt, paramString);
    }
  }
}
