/*
 * Turns gallery selection events into palette colors and reports them to whichever of the owning
 * view's listeners are set.
 */
package com.brilavo.squarelite.lib.widget.colorgallery;

import android.view.View;
import android.widget.AdapterView;

import com.brilavo.squarelite.lib.color.ColorPalette;

class GalleryItemListener implements AdapterView.OnItemSelectedListener {

    final ColorGalleryView galleryView;

    GalleryItemListener(ColorGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The two checks are independent, so both listeners are notified when both are set. The
        // position indexes the palette directly.
        if(galleryView.colorListener != null) {
            galleryView.colorListener.onColorSelected(ColorPalette.getColor(position));
        }
        if(galleryView.galleryListener != null) {
            galleryView.galleryListener.onGalleryChanged(ColorPalette.getColor(position), galleryView);
        }
    }
    /**
     * Losing the selection notifies no one, so the last reported color stands.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
