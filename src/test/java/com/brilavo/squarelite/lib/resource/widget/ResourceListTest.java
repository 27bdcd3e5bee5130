/*
 * Checks BrilaVoHorizontalListView with a ResourceAdapter. The test class itself is the
 * ResourceProvider: ten items labelled "label i", and only the item at index disabled is disabled.
 * setUp builds the adapter with item 1 selected, then measures and lays out a 200 × 80 list whose
 * cells are 60 px wide, so four children are attached at once. Touches are synthesized by
 * dispatching MotionEvents whose time advances in the shared time field. The tests cover taps
 * against drags, clamping at both ends, flings driven by computeScroll with an advanced clock, row
 * reuse, the download indicator, the selection border and the styleable attributes.
 */
package com.brilavo.squarelite.lib.resource.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.lib.attrs.SysUtilAttrs;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.resources.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceListTest implements ResourceProvider {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> clicks = new ArrayList<>();
    private BrilaVoHorizontalListView list;
    /**
     * Each synthetic event adds 10 ms, so a sequence of events looks like a real, ordered gesture.
     */
    private long time = SystemClock.uptimeMillis();
    private ResourceAdapter adapter;
    /**
     * -1 disables no item; a test changes it and calls setUp again to rebuild the list.
     */
    private int disabled = -1;

    @Override
    public Resource getResource(int index) {
        ImageResource resource = new ImageResource();
        resource.setName("r" + index);
        resource.setUrl("label " + index);
        resource.setEnabled(index != disabled);
        return resource;
    }

    @Override
    public int getCount() {
        return 10;
    }

    /** Joins provider, adapter and list as the tool bars do; 60 px cells in a 200 px list. */
    @Before
    public void setUp() {
        Resource[] resources = new Resource[getCount()];
        for (int i = 0; i < resources.length; i++) {
            resources[i] = getResource(i);
        }
        adapter = new ResourceAdapter(context, resources);
        // Selects item 1 so that its cell draws the selection border checked later.
        adapter.selectItem(1);
        list = new BrilaVoHorizontalListView(context, null);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> clicks.add(position));
        // With 60 px cells, 200 px fits children starting at 0, 60, 120 and 180, the last one only
        // partly visible.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 80);
    }

    private void touch(int action, float x) {
        time += 10;
        // y = 40 is the vertical middle of the 80 px list; down time and event time are equal.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 40, 0));
    }

    /** A drag that rests before it lifts, so it does not fling. */
    private void drag(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        // Resting 500 ms before the second move leaves no velocity at the lift, so the list does
        // not fling.
        time += 500;
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
    }

    private String label(int child) {
        return ((TextView) list.getChildAt(child).findViewById(ViewIds.textView1)).getText().toString();
    }

    private int borderPixel(int child) {
        View icon = list.getChildAt(child).findViewById(ViewIds.item_icon);
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        // Samples x = 1 at half the icon's height, where the selection border is drawn.
        return bitmap.getPixel(1, icon.getHeight() / 2);
    }

    @Test
    public void showsTheProviderItemsAndReportsTapsButNotDrags() {
        assertSame(adapter, list.getAdapter());
        assertEquals(4, list.getChildCount());
        assertEquals("label 0", label(0));
        assertEquals(60, list.getChildAt(1).getLeft());

        // x = 130 falls in the cell spanning 120 to 180, which is item 2; x = 70 later falls in
        // item 1.
        touch(MotionEvent.ACTION_DOWN, 130);
        touch(MotionEvent.ACTION_UP, 130);
        time += 100; // a quick second tap on the next item is a tap too, not a double tap
        touch(MotionEvent.ACTION_DOWN, 70);
        touch(MotionEvent.ACTION_UP, 70);
        // Dragging from 150 to 20 scrolls 130 px and must add no click.
        drag(150, 20);
        assertEquals(List.of(2, 1), clicks);
        // 130 px on: item 2 starts at -10, and a tap at 100 hits item 3.
        assertEquals("label 2", label(0));
        assertEquals(-10, list.getChildAt(0).getLeft());
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_UP, 100);
        assertEquals(List.of(2, 1, 3), clicks);
    }

    @Test
    public void dragsAndFlingsStopAtBothEndsAndReuseOnlyViewsThatLeft() {
        // Dragging right at the start cannot scroll past item 0, which stays at left 0.
        drag(20, 190);
        assertEquals(0, list.getChildAt(0).getLeft());
        assertEquals("label 0", label(0));
        touch(MotionEvent.ACTION_DOWN, 190);
        // Moves 40 px every 10 ms and then lifts, which gives the velocity needed to start a
        // fling.
        touch(MotionEvent.ACTION_MOVE, 150);
        touch(MotionEvent.ACTION_MOVE, 110);
        touch(MotionEvent.ACTION_UP, 110);
        // Advances the clock by 5 s in 50 ms steps and calls computeScroll on each step, so the
        // fling runs to its end.
        for (int i = 0; i < 100; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            list.computeScroll();
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // Ten 60 px cells are 600 px wide, so the scroll stops at 400 px, with item 9's right edge
        // at 200.
        assertEquals(200, last.getRight());
        assertEquals("label 9", label(list.getChildCount() - 1));
        // every cell shows its own position's label after the rows were reused
        for (int i = 0; i < list.getChildCount(); i++) {
            // With n children attached, the first attached child shows item 10 − n.
            assertEquals("label " + (10 - list.getChildCount() + i), label(i));
        }
    }

    /** Rows of a disabled item and of a download, reused for later items, show only those items' state. */
    @Test
    public void aReusedRowShowsItsNewItemsLabelAndNoOtherItemsDownload() {
        // Item 0 is disabled, and setUp runs again so the adapter and list are rebuilt with that
        // state.
        disabled = 0;
        setUp();
        // Marks item 1 as downloading while its row is still on screen.
        adapter.showDownloading(1);
        drag(190, 20);
        // items 0 and 1 have left; their rows now show items 4 and 5
        adapter.showDownloading(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(ViewIds.textView1).getVisibility());
            // No attached row shows a progress bar, and every label is visible, disabled source or
            // not.
            assertEquals(View.INVISIBLE, list.getChildAt(i).findViewById(ViewIds.progressBar).getVisibility());
        }
    }

    @Test
    public void aCellShowsItsLabelAndTheSelectionMovesOnTap() {
        assertEquals("label 1", label(1));
        int border = Color.rgb(0, 235, 232);
        // Item 1, selected in setUp, draws a border pixel of this colour, while item 0 has a fully
        // transparent pixel there.
        assertEquals(border, borderPixel(1));
        assertEquals(0, borderPixel(0));
        list.setOnItemClickListener((parent, view, position, id) -> adapter.selectItem(position));
        // x = 10 lands in item 0, and the new listener moves the selection there.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_UP, 10);
        assertEquals(border, borderPixel(0));
        assertEquals(0, borderPixel(1));
    }

    @Test
    public void theStyleableMatchesSysUtilAttrsAndNullEmptiesTheList() {
        // The styleable array from the resources must equal the copy kept in SysUtilAttrs.
        assertArrayEquals(SysUtilAttrs.SYSUtil_HorizontalListView, R.styleable.SYSUtil_HorizontalListView);
        list.setAdapter(null);
        // A new layout pass after the null adapter leaves the list with no children.
        list.layout(0, 0, 200, 80);
        assertEquals(0, list.getChildCount());
    }
}
