/*
 * Applies the stored width and height to both galleries when run, pinning one to the top and the
 * other to the bottom of their parent.
 */
package com.brilavo.squarelite.lib.widget.colorgradient;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** Gives the two galleries of a ColorGradientGalleryView their halves: the top and the bottom one. */
class GallerySizeRunnable implements Runnable {
    final View topGallery;
    final View bottomGallery;
    final int width;
    final int height;

    GallerySizeRunnable(View topGallery, View bottomGallery, int width, int height) {
        this.topGallery = topGallery;
        this.bottomGallery = bottomGallery;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // These are FrameLayout params, so the gravities only take effect when the galleries sit
        // in a FrameLayout.
        topGallery.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.TOP));
        bottomGallery.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM));
    }
}
