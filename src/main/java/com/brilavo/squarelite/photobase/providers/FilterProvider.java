/*
 * Builds a fixed list of 16 filter items, one original and fifteen labeled A1 to A15, each tied to
 * a FilterType and a thumbnail path, and serves them by index through ResourceProvider. As each
 * item is created, getFilterName turns its FilterType into a localized display name through the
 * context's resources and stores that name as the item's url.
 */
package com.brilavo.squarelite.photobase.providers;

import android.content.Context;

import com.brilavo.squarelite.filterbase.filter.FilterItem;
import com.brilavo.squarelite.lib.filter.gpu.FilterType;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.photobase.StringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider for GPUImage filters
 */
public class FilterProvider implements ResourceProvider {

    private Context context;

    private List<FilterItem> items = new ArrayList<FilterItem>();

    /**
     * Written only by getFilterName and returned by it. It starts null and otherwise holds the
     * label from the most recent matching call.
     */
    private String label;

    public FilterProvider(Context context) {
        // Must be assigned before the items below are created, because createFilterItem calls
        // getFilterName, which reads context.getResources().
        this.context = context;

        // List order is index order: index 0 is NOFILTER with path ori.png, and index 3, for
        // example, is A3 with HUDSON, labeled from StringIds.crop_hudson.
        this.items.add(createFilterItem("ori", "ori.png", FilterType.NOFILTER)); // Normal
        this.items.add(createFilterItem("A1", "filter/f1.jpg", FilterType.DAT_WEIMEI));
        this.items.add(createFilterItem("A2", "filter/f2.jpg", FilterType.DAT_QINGXIN));
        this.items.add(createFilterItem("A3", "filter/f3.jpg", FilterType.HUDSON));
        this.items.add(createFilterItem("A4", "filter/f4.jpg", FilterType.ABAO));
        this.items.add(createFilterItem("A5", "filter/f5.jpg", FilterType.Y1970));
        this.items.add(createFilterItem("A6", "filter/f6.jpg", FilterType.DAT_HEIBAI));
        this.items.add(createFilterItem("A7", "filter/f7.jpg", FilterType.DAT_LANDIAO));
        this.items.add(createFilterItem("A8", "filter/f8.jpg", FilterType.DAT_LOMO));
        this.items.add(createFilterItem("A9", "filter/f9.jpg", FilterType.LOFI));
        this.items.add(createFilterItem("A10", "filter/f10.jpg", FilterType.AMARO));
        this.items.add(createFilterItem("A11", "filter/f11.jpg", FilterType.BRANNAN));
        this.items.add(createFilterItem("A12", "filter/f12.jpg", FilterType.DAT_XIAOZHEN));
        this.items.add(createFilterItem("A13", "filter/f13.jpg", FilterType.KELVIN));
        this.items.add(createFilterItem("A14", "filter/f14.jpg", FilterType.DAT_FENNEN));
        this.items.add(createFilterItem("A15", "filter/f15.jpg", FilterType.RIXI));
    }

    protected FilterItem createFilterItem(String name, String path, FilterType type) {
        FilterItem item = new FilterItem();

        item.setContext(context);

        item.setName(name);
        item.setPath(path);
        // These items are marked FILTERED rather than ASSERT, unlike the sticker and border
        // materials.
        item.setType(ResourceType.FILTERED);
        item.setFilterType(type);
        item.setEnabled(false);
        // The url receives the localized display name returned by getFilterName, not a path.
        item.setUrl(getFilterName(type));

        return item;
    }

    public String getFilterName(FilterType type) {
        // Compares by identity, with one branch for each FilterType used in the constructor. A
        // type with no branch leaves label unchanged, so the method returns the previous call's
        // label, or null if no call has matched yet.
        if (type == FilterType.NOFILTER) {
            // getString throws Resources.NotFoundException if the id is not in the app's resource
            // table.
            label = context.getResources().getString(StringIds.crop_nofilter);
        } else if (type == FilterType.DAT_LANDIAO) {
            label = context.getResources().getString(StringIds.crop_landiao);
        } else if (type == FilterType.ABAO) {
            label = context.getResources().getString(StringIds.crop_abao);
        } else if (type == FilterType.DAT_XIAOZHEN) {
            label = context.getResources().getString(StringIds.crop_xiaozhen);
        } else if (type == FilterType.DAT_LOMO) {
            label = context.getResources().getString(StringIds.crop_lomo);
        } else if (type == FilterType.RIXI) {
            label = context.getResources().getString(StringIds.crop_rixi);
        } else if (type == FilterType.DAT_HEIBAI) {
            label = context.getResources().getString(StringIds.crop_heibai);
        } else if (type == FilterType.DAT_WEIMEI) {
            label = context.getResources().getString(StringIds.crop_weimei);
        } else if (type == FilterType.DAT_QINGXIN) {
            label = context.getResources().getString(StringIds.crop_qingxin);
        } else if (type == FilterType.DAT_FENNEN) {
            label = context.getResources().getString(StringIds.crop_fennen);
        } else if (type == FilterType.AMARO) {
            label = context.getResources().getString(StringIds.crop_amaro);
        } else if (type == FilterType.HUDSON) {
            label = context.getResources().getString(StringIds.crop_hudson);
        } else if (type == FilterType.BRANNAN) {
            label = context.getResources().getString(StringIds.crop_brannan);
        } else if (type == FilterType.KELVIN) {
            label = context.getResources().getString(StringIds.crop_kelvin);
        } else if (type == FilterType.LOFI) {
            label = context.getResources().getString(StringIds.crop_lofi);
        } else if (type == FilterType.Y1970) {
            label = context.getResources().getString(StringIds.crop_y1970);
        }
        return label;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Resource getResource(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to 15.
        return this.items.get(index);
    }
}
