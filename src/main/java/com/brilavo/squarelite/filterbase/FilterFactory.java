package com.brilavo.squarelite.filterbase;

import android.content.Context;
import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.filter.gpu.FilterType;
import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.material.MaterialFilter;

import java.util.Locale;

/**
 * Builds the GPU filter of a FilterType. Each type's lookup table sits in assets under
 * filter/lut/ with the type's name in lower case: DAT_* types as raw .dat tables (the format
 * LookupFilter.loadLutDat describes), the others as .png tables.
 */
public class FilterFactory {

    /**
     * Never null: NOFILTER, and any type whose table is missing or unreadable, give the
     * pass-through Filter.
     */
    public static Filter createFilter(Context context, FilterType type) {
        if (type == null || type == FilterType.NOFILTER) {
            return new Filter();
        }
        String name = "filter/lut/" + type.name().toLowerCase(Locale.US);
        if (type.name().startsWith("DAT_")) {
            return com.brilavo.squarelite.lib.filter.gpu.FilterFactory.loadLutDat(context, name + ".dat");
        }
        return com.brilavo.squarelite.lib.filter.gpu.FilterFactory.loadLut(context, name + ".png");
    }

    /**
     * A material item's filter: its texture laid over the image. The type does not change it.
     */
    public static Filter createFilter(Context context, FilterType type, Bitmap texture) {
        MaterialFilter filter = new MaterialFilter();
        filter.setBitmap(texture);
        return filter;
    }
}
