package com.brilavo.squarelite.filterbase.filter;

import android.graphics.Bitmap;

import com.brilavo.squarelite.filterbase.FilterUtil;
import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.filter.gpu.FilterType;
import com.brilavo.squarelite.lib.resource.Resource;

/**
 * A filter in a list: its FilterType, and as the cell's image a preview of that filter over the
 * shared source bitmap, or the thumbnail asset at getPath() while there is no source.
 */
public class FilterItem extends Resource {

    private FilterType filterType;

    /**
     * Shared by every item of a list and owned by the list's host, so the item never recycles it.
     */
    private Bitmap srcBitmap;

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    /**
     * The same as getFilterType: an item holds only its type.
     */
    public FilterType getFilter() {
        return filterType;
    }

    public void setSrcBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
    }

    /**
     * A material's texture: a new decode of the asset at getPath() (null without one), owned by
     * the caller.
     */
    public Bitmap getFilterBitmap() {
        return BitmapUtil.loadAssetBitmap(getResources(), getPath());
    }

    /**
     * A new bitmap on every call, since the list recycles what it gets: the filtered source, or a
     * copy of the source where rendering handed the source back, or the thumbnail without a
     * source.
     */
    @Override
    public Bitmap loadBitmap() {
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            return BitmapUtil.loadAssetBitmap(getResources(), getPath());
        }
        Bitmap preview = FilterUtil.applyFilter(context, srcBitmap, filterType);
        return preview != srcBitmap ? preview : srcBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
