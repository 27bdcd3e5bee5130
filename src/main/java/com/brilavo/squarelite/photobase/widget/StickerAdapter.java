/*
 * Adapts a BaseStickerProvider to a list of sticker thumbnails. The provider's count and its items
 * by position drive the adapter, which reports zero items when there is no provider. Each new cell
 * is inflated from a layout, and a StickerViewHolder is tagged onto it for reuse. When a cell is
 * reused, its old bitmap is recycled before the bitmap for the new position is loaded. That way
 * each visible cell holds one loaded bitmap at a time.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.items.ResourceMaterial;
import com.brilavo.squarelite.photobase.providers.BaseStickerProvider;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends BaseAdapter {

    private Context context;
    private BaseStickerProvider stickerLibrary;
    /**
     * Gets one holder per inflated cell and nothing ever removes them, so the list grows with the
     * number of cells the list view creates.
     */
    private List<StickerViewHolder> stickerViews = null;

    public StickerAdapter(Context context, BaseStickerProvider stickerLibrary) {
        this.context = context;
        this.stickerLibrary = stickerLibrary;
        this.stickerViews = new ArrayList<StickerViewHolder>();
    }

    public int getCount() {
        return stickerLibrary != null ? stickerLibrary.getCount() : 0;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        StickerViewHolder viewHolder = null;

        if (convertView == null) {
            // Inflated with no parent, so the list view sets the cell's layout params when it adds
            // the cell.
            FrameLayout itemLayout = (FrameLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(LayoutIds.item_photoeditr_sticker, null);

            viewHolder = new StickerViewHolder();
            viewHolder.imageView = (ImageView)itemLayout.findViewById(ViewIds.sticker_item_img);
            itemLayout.setTag(viewHolder);
            convertView = itemLayout;

            stickerViews.add(viewHolder);
        }
        else {
            viewHolder = (StickerViewHolder)convertView.getTag();
            // The previous bitmap is recycled before the new one is set. Once recycled, that
            // bitmap must not be drawn or reused anywhere else.
            this.recycleImage((viewHolder.imageView));
        }

        if (stickerLibrary != null) {
            ResourceMaterial sticker = this.stickerLibrary.getItem(position);
            // A fresh bitmap is loaded on every bind. Nothing is cached, so scrolling back to a
            // position loads it again.
            Bitmap bitmap = sticker.loadBitmap();
            viewHolder.imageView.setImageBitmap(bitmap);
        }

        return convertView;
    }

    /**
     * Expects the view's drawable, if any, to be a BitmapDrawable, since it is cast without a
     * check. The view is cleared first so it no longer references the bitmap when it gets
     * recycled.
     */
    public void recycleImage(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            imageView.setImageBitmap(null);

            if (drawable != null) {
                BitmapDrawable bd = (BitmapDrawable)drawable;

                // Detaching the callback stops the drawable from calling back into the view it was
                // shown in.
                bd.setCallback(null);
                Bitmap bitmap = bd.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

}
