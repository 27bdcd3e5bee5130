package com.brilavo.squarelite.filterbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.brilavo.squarelite.filterbase.filter.FilterItem;
import com.brilavo.squarelite.lib.filter.gpu.FilterType;
import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.mix.LookupFilter;
import com.brilavo.squarelite.photobase.providers.FilterProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each type the filter list offers loads its 512 x 512 table (.dat or .png); NOFILTER, and a
     * type with no table, give the pass-through Filter.
     */
    @Test
    public void givesAFilterForEveryListedType() {
        FilterProvider provider = new FilterProvider(context);
        assertEquals(FilterType.NOFILTER, ((FilterItem) provider.getResource(0)).getFilterType());
        assertSame(Filter.class, FilterFactory.createFilter(context, FilterType.NOFILTER).getClass());
        assertSame(Filter.class, FilterFactory.createFilter(context, FilterType.MAYFAIR).getClass());
        for (int i = 1; i < provider.getCount(); i++) {
            FilterType type = ((FilterItem) provider.getResource(i)).getFilterType();
            Bitmap table = ((LookupFilter) FilterFactory.createFilter(context, type)).getBitmap();
            assertEquals(type.name(), 512, table.getWidth());
            assertEquals(type.name(), 512, table.getHeight());
        }
        // the black and white table turns pure red (x 63 of the first tile) grey
        int red = ((LookupFilter) FilterFactory.createFilter(context, FilterType.DAT_HEIBAI)).getBitmap().getPixel(63, 0);
        assertEquals(Color.red(red), Color.green(red));
        assertEquals(Color.red(red), Color.blue(red));
    }

    /** No GL here, so rendering fails and the source itself comes back. */
    @Test
    public void applyFilterHandsBackTheSourceWhenRenderingFails() {
        Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        assertSame(source, FilterUtil.applyFilter(context, source, FilterType.KELVIN));
    }
}
