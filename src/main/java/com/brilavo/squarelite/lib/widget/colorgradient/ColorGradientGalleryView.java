/*
 * Stacks two color galleries and keeps their chosen colors as the two stops of a top-to-bottom
 * gradient. It registers itself as the GalleryListener of both galleries. Each selection writes
 * one slot of the colors array and hands a freshly built GradientDrawable to the gradient
 * listener. onSizeChanged splits the height between the two galleries. On the first sizing, it
 * also points the top gallery at the first palette color and the bottom gallery at the last.
 */
package com.brilavo.squarelite.lib.widget.colorgradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavo.squarelite.lib.color.ColorPalette;
import com.brilavo.squarelite.lib.resources.ColorPickerIds;
import com.brilavo.squarelite.lib.resources.LayoutIds;
import com.brilavo.squarelite.lib.webcache.DensityUtils;
import com.brilavo.squarelite.lib.widget.colorgallery.ColorGalleryView;
import com.brilavo.squarelite.lib.widget.listener.GalleryListener;
import com.brilavo.squarelite.lib.widget.listener.GradientListener;

/**
* @class ColorGradientGalleryView
* @desc Contains two ColorGalleryViews (used as colors) that feed into a
*       GradientDrawable as it changes
*/
public class ColorGradientGalleryView extends FrameLayout implements GalleryListener {

    private Context context;
    private GradientListener gradientListener;

    /**
     * Holds exactly two entries: index 0 is the top gallery's color, and index 1 is the bottom
     * gallery's.
     */
    private int[] colors;

    private ColorGalleryView topGallery;
    private ColorGalleryView bottomGallery;

    public ColorGradientGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.colors = new int[2];
        this.context = context;

        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(LayoutIds.view_colorgradientgallery, this, true);

        init();

        // Until a gallery reports a selection, these colors form the gradient; for example, with
        // 12 palette colors they are indexes 6 and 5.
        colors[0] = ColorPalette.getColor(ColorPalette.colorCount / 2);
        colors[1] = ColorPalette.getColor(ColorPalette.colorCount / 2 - 1);
    }

    private void init() {
        topGallery = (ColorGalleryView)findViewById(ColorPickerIds.gallerytop);
        // Because this class implements GalleryListener, the GalleryListener overload of
        // setListener is the one called.
        topGallery.setListener(this);
        topGallery.setFocusable(true);

        bottomGallery = (ColorGalleryView)findViewById(ColorPickerIds.gallerybottom);
        bottomGallery.setListener(this);
        bottomGallery.setFocusable(true);
    }

    public void setListener(GradientListener listener) {
        this.gradientListener = listener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        // each gallery takes half of the height in dp, less a 2dp gap
        int smallestDim = (DensityUtils.px2dip(context, height) - 2) / 2;
        // For example, a 100dp view gives (100 - 2) / 2 = 49dp per half, and that value is
        // converted back to px for the runnable.
        int h = DensityUtils.dip2px(context, smallestDim);
        
        // Set during this layout pass, the halves would be laid out at the old size and their
        // request cleared, so they are set once the pass is over.
        post(new GallerySizeRunnable(topGallery, bottomGallery, width, h));

        // Integer division runs before the multiply, so 49dp gives items 9dp wide and 36dp tall,
        // not 39.
        topGallery.setDimensions(smallestDim / 5, smallestDim / 5 * 4, 0, true);
        bottomGallery.setDimensions(smallestDim / 5, smallestDim / 5 * 4, 0, false);
        // Old sizes of zero mark the first sizing; later resizes keep whatever selections the user
        // has made.
        if(oldw == 0 && oldh == 0) {
            topGallery.setPointTo(0);
            bottomGallery.setPointTo(ColorPalette.colorCount - 1);
        }
    }

    /**
     * A new drawable is built from the current two colors on every call.
     */
    public GradientDrawable getGradientDrawable() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    @Override
    public void onGalleryChanged(int color, View gallery) {
        // Galleries are matched by identity; a view that is neither gallery changes nothing.
        if(gallery == this.topGallery) {
            colors[0] = color;
            if(gradientListener != null)
                gradientListener.onGradientChanged(getGradientDrawable());
        }
        if(gallery == this.bottomGallery) {
            colors[1] = color;
            if(gradientListener != null)
                gradientListener.onGradientChanged(getGradientDrawable());
        }
    }

}
