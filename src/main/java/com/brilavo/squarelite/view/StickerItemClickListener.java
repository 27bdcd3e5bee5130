/*
 * Forwards a grid tap to StickerView's choose listener, passing the item the view's current
 * adapter holds at that position.
 */
package com.brilavo.squarelite.view;

import android.view.View;
import android.widget.AdapterView;

import com.brilavo.squarelite.lib.resource.ImageResource;

/**
 * 贴纸选择按钮点击回调
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
   final StickerView stickerView;

	StickerItemClickListener(StickerView view) {
      this.stickerView = view;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The cast expects the adapter to hold ImageResource items. The adapter is read at click
      // time, so taps follow category switches.
      ImageResource item = (ImageResource)this.stickerView.stickerAdapter.getItem(position);
      if(this.stickerView.chooseListener != null) {
         this.stickerView.chooseListener.onChoose(item);
      }

   }
}
