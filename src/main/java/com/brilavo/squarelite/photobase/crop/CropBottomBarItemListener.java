/*
 * Forwards each item selection from the bar's image strip, unchanged, to the bar's current
 * itemClickListener, and drops it when none is set.
 */
package com.brilavo.squarelite.photobase.crop;

import android.view.View;

import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;

class CropBottomBarItemListener
  implements ItemSelectedListener
{
  final CropBottomBar bar;
  
  CropBottomBarItemListener(CropBottomBar bar)
  {
    this.bar = bar;
  }
  
  @Override
  public void onItemSelected(View view, int itemId, String title)
  {
    if (this.bar.itemClickListener != null) {
      this.bar.itemClickListener.onItemSelected(view, itemId, title);
    }
  }
}
