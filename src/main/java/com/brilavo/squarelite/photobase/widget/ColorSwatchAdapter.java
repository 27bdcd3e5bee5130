/*
 * Supplies one solid-color square per ColorPalette entry to a Gallery-style list. The item count
 * comes from ColorPalette.colorCount, and each position is painted with ColorPalette.getColor of
 * that index. setItemSize fixes the pixel size given to new cells.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.brilavo.squarelite.lib.view.image.BorderImageView;
import com.brilavo.squarelite.lib.webcache.DensityUtils;
import com.brilavo.squarelite.lib.color.ColorPalette;

public class ColorSwatchAdapter extends BaseAdapter {

    private Context context;
    /**
     * Sizes are stored in pixels. They stay 0 until setItemSize is called, so cells created before
     * that get zero-size layout params.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;


    public ColorSwatchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes dp values and converts them for the current display density. Only views created after
     * this call pick up the size, because recycled views keep the layout params they were built
     * with.
     */
    public void setItemSize(int width, int height) {
        itemWidth = DensityUtils.dpToPx(context, width);
        itemHeight = DensityUtils.dpToPx(context, height);
    }

    public int getCount() {
        return ColorPalette.colorCount;
    }

    public Object getItem(int position) {
        // Both the item and its id are just the index, which matches the palette index passed to
        // ColorPalette.getColor.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BorderImageView imageView;
        if (convertView == null) {
            imageView = new BorderImageView(this.context);
            imageView.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
        } else {
            imageView = (BorderImageView) convertView;
        }
        // The color is reapplied on every call, so a recycled view from another position shows the
        // right swatch.
        imageView.setBackgroundColor(ColorPalette.getColor(position));

        return imageView;
    }

}
