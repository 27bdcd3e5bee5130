/*
 * Supplies one colored thumbnail per palette entry to a Gallery: getCount reads the palette size,
 * and getView builds or reuses a BorderImageView and fills its background with the palette color
 * at that position. Call setItemSize before views are first built, because a new view takes its
 * layout size from the pixel fields.
 */
package com.brilavo.squarelite.lib.color;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.brilavo.squarelite.lib.view.image.BorderImageView;
import com.brilavo.squarelite.lib.webcache.DensityUtils;

/**
 * Creates the thumbnail views based on the current colors pallette.
 */
public class ColorGalleryAdapter extends BaseAdapter {

    private Context  context;
    /**
     * Zero until setItemSize runs, so views built before that get a 0 by 0 layout.
     */
    private int  itemWidth = 0;
    private int itemHeight = 0;

    public ColorGalleryAdapter(Context context) {
        this.context = context;
    }

    /** Sets the item size, given in dp. */
    public void setItemSize(int width, int height) {
        this.itemWidth  = DensityUtils.dip2px(context, width);
        this.itemHeight = DensityUtils.dip2px(context, height);
    }


    @Override
    public int getCount() {
        return ColorPalette.colorCount;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BorderImageView img = null;
        if (convertView == null) {
            img = new BorderImageView(context);
            // The size is set only when a view is created; recycled views keep their old size.
            img.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
        } else {
            img = (BorderImageView) convertView;
        }
        img.setBackgroundColor(ColorPalette.getColor(position));
        return img;
    }

}
