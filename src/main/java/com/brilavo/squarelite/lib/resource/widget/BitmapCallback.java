/*
 * Receives the bitmap a flagged resource delivers after getView set this as its listener, and
 * shows it in the holder it was made for, cut to a circle first when the item is hidden.
 */
package com.brilavo.squarelite.lib.resource.widget;

import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.resource.BitmapReceiver;
import com.brilavo.squarelite.lib.resource.Resource;

class BitmapCallback implements BitmapReceiver {
    final ResourceAdapter adapter;
    private final Resource item;
    private final ItemViewHolder holder;

    BitmapCallback(ResourceAdapter adapter, Resource item, ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (item.isHidden()) {
                // The circle replaces the delivered bitmap, which is recycled; the holder keeps
                // the shown one so a later rebind can release it.
                Bitmap circle = adapter.makeCircleBitmap(bitmap);
                if (circle != null && !circle.isRecycled()) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = circle;
                }

            }
            holder.icon.setImageBitmap(bitmap);
            holder.bitmap = bitmap;
        }
    }
}
