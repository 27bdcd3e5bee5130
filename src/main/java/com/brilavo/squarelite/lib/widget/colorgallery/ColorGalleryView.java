/*
 * Hosts an inflated layout holding a Gallery of palette colors and a pointer view that marks the
 * selection. The constructor inflates the layout first, and then init() looks up the children,
 * attaches a ColorGalleryAdapter and starts at the middle palette index. Selection changes go to
 * GalleryItemListener, which reads this view's package-private listener fields and reports the
 * palette color at the selected position. setDimensions sizes the gallery strip, the adapter's
 * items and the pointer together, so they stay aligned.
 */
package com.brilavo.squarelite.lib.widget.colorgallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.brilavo.squarelite.lib.color.ColorGalleryAdapter;
import com.brilavo.squarelite.lib.color.ColorPalette;
import com.brilavo.squarelite.lib.resources.ColorPickerIds;
import com.brilavo.squarelite.lib.resources.LayoutIds;
import com.brilavo.squarelite.lib.webcache.DensityUtils;
import com.brilavo.squarelite.lib.widget.listener.ColorListener;
import com.brilavo.squarelite.lib.widget.listener.GalleryListener;
import com.brilavo.squarelite.lib.widget.pointer.GalleryPointerView;

/**
* @class ColorGalleryView
* @desc Horizontal gallery of palette colors with a pointer marking the selection
*/
public class ColorGalleryView extends FrameLayout {

    private Context context;
    private ColorGalleryAdapter adapter;

    private Gallery gallery;
    private GalleryPointerView pointer;

    /**
     * Package-private so GalleryItemListener can read them; while a field is null, that kind of
     * listener is skipped.
     */
    ColorListener colorListener;
    GalleryListener galleryListener;

    public ColorGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this FrameLayout makes the layout's children findable, so init() must run
        // after this call.
        inflate.inflate(LayoutIds.view_colorgallery, this, true);

        init();
    }

    private void init() {
        adapter = new ColorGalleryAdapter(context);

        // set up gallery
        gallery = (Gallery)findViewById(ColorPickerIds.gallery);
        gallery.setAdapter(adapter);
        gallery.setUnselectedAlpha(1.1f);
        // Integer division picks the middle item; for example, a palette of 9 colors starts at
        // index 4.
        gallery.setSelection(ColorPalette.colorCount / 2);
        gallery.setOnItemSelectedListener(new GalleryItemListener(this));

        // set up view
        pointer = (GalleryPointerView)findViewById(ColorPickerIds.pointer);
    }

    /**
     * The two overloads are chosen by argument type; each stores one listener, and a later call
     * replaces the earlier one.
     */
    public void setListener(ColorListener listener) {
        this.colorListener = listener;
    }
    public void setListener(GalleryListener listener) {
        this.galleryListener = listener;
    }

    /**
     * Sizes are in dp. The gallery's height and spacing are converted to px here, while the
     * adapter and pointer receive the raw dp values. For example, height 36 with toBottom true
     * gives a full-width strip 36dp tall, pinned to the bottom.
     */
    public void setDimensions(int width, int height, int spacing, boolean toBottom) {
        // set up gallery
        if(toBottom)
            gallery.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, DensityUtils.dip2px(context, height), Gravity.BOTTOM));
        else
            gallery.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, DensityUtils.dip2px(context, height), Gravity.TOP));
        gallery.setSpacing(DensityUtils.dip2px(context, spacing));
        adapter.setItemSize(width, height);

        // set up pointer
        pointer.setItemSize(width, height);
        // The pointer is only ever switched away from the bottom here; nothing in this method
        // switches it back.
        if(!toBottom) pointer.setPointToBottom(false);
    }

    public void setPointTo(int selection) {
        gallery.setSelection(selection);
    }

}
