/*
 * A Robolectric test of FilterBarView made with no attributes and so no bitmap. It measures and
 * lays out the bar at a fixed size so its horizontal list creates its cells. It then checks each
 * cell's preview bitmap and sends a synthetic tap to one cell, checking what reaches the listener.
 * Native graphics let the test read preview pixels.
 */
package com.brilavo.squarelite.activity.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.filterbase.filter.FilterItem;
import com.brilavo.squarelite.lib.filter.gpu.FilterType;
import com.brilavo.squarelite.lib.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterBarViewTest {

    /**
     * With no bitmap the bar previews the 16 filters on filter/icon_image.png (each cell its own
     * bitmap; without GL a copy of the source), and a tap hands that cell's FilterItem on.
     */
    @Test
    public void listsTheFiltersWithPreviewsAndReportsATap() {
        FilterBarView bar = new FilterBarView(RuntimeEnvironment.getApplication(), null);
        List<Resource> chosen = new ArrayList<>();
        bar.setOnFilterBarViewListener((resource, tag, position, mode) -> chosen.add(resource));
        // The list has no children until it is measured and laid out; 1700 px of width is enough
        // for all 16 cells to be created.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1700, 100);

        ViewGroup list = bar.findViewById(R.id.horizontalListView2);
        assertEquals(16, list.getChildCount());
        Set<Bitmap> previews = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.item_icon);
            Bitmap preview = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            // The top-left pixel of each preview is compared with one fixed colour.
            assertEquals(0xffd98c59, preview.getPixel(0, 0));
            previews.add(preview);
        }
        // The set holds 16 entries only if each cell has its own Bitmap instance.
        assertEquals(16, previews.size());
        assertFalse(previews.contains(bar.srcBitmap));

        long t = SystemClock.uptimeMillis();
        // The touch lands at x 550, halfway down the bar, and is expected to hit the Y1970 cell;
        // the up event 10 ms after the down makes it a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 550, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 550, 50, 0));
        // One tap gives exactly one callback.
        assertEquals(1, chosen.size());
        assertTrue(chosen.get(0) instanceof FilterItem);
        assertEquals(FilterType.Y1970, ((FilterItem) chosen.get(0)).getFilterType());
    }
}
