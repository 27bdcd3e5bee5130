package com.brilavo.squarelite.filterbase;

import android.content.Context;
import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.filter.gpu.BitmapFilters;
import com.brilavo.squarelite.lib.filter.gpu.FilterType;

/**
 * Renders filters over bitmaps off screen; callers run it on a worker thread.
 */
public class FilterUtil {

    /**
     * A new bitmap of src through the type's filter; src itself is left alone and comes back
     * when it is null or recycled or rendering fails.
     */
    public static Bitmap applyFilter(Context context, Bitmap src, FilterType type) {
        return BitmapFilters.applyFilter(src, FilterFactory.createFilter(context, type));
    }
}
