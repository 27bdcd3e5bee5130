/*
 * Holds the child views of one inflated row, stored as the row's tag, and the bitmap the row
 * currently shows, which the adapter recycles when the row is rebound or in recycleBitmaps.
 */
package com.brilavo.squarelite.lib.resource.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilavo.squarelite.lib.view.image.BorderImageView;

class ItemViewHolder {
    public BorderImageView icon;
    public Bitmap bitmap;
    public ProgressBar progressBar;
    public ImageView downloadImage;
    public ImageView backgroundImage;
    public TextView textView;
    public ImageView selectImage;
    final ResourceAdapter adapter;

    ItemViewHolder(ResourceAdapter adapter) {
        this.adapter = adapter;
    }
}
