package com.brilavo.squarelite.lib.filter.gpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.core.FilterGroup;
import com.brilavo.squarelite.lib.filter.gpu.mix.LookupFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BitmapFiltersTest {

    /**
     * A null filter or a recycled bitmap gives the input back untouched; where no EGL context can
     * be made (as here) rendering fails inside and the source comes back too, without a throw.
     */
    @Test
    public void applyFilterHandsBackTheSourceWhenItCannotRender() {
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertSame(source, BitmapFilters.applyFilter(source, null));
        Bitmap recycled = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        assertSame(recycled, BitmapFilters.applyFilter(recycled, new Filter()));

        LookupFilter lookup = new LookupFilter();
        lookup.setBitmap(null);
        FilterGroup group = new FilterGroup(new ArrayList<>(Arrays.asList(new Filter(), lookup)));
        assertSame(source, BitmapFilters.applyFilter(source, group));
    }

    /** The result comes back through a Handler of the thread that made the AsyncFilter. */
    @Test
    public void asyncFilterDeliversOnTheCallersLooper() throws Exception {
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Object[] delivered = new Object[2];
        AsyncFilter.apply(source, new Filter(), result -> {
            delivered[0] = result;
            delivered[1] = Thread.currentThread();
        });
        for (int i = 0; i < 200 && delivered[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(source, delivered[0]);
        assertEquals(Looper.getMainLooper().getThread(), delivered[1]);
    }
}
