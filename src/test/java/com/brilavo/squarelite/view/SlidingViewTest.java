/*
 * Robolectric test that checks SlidingView opens and closes its left view when the right view is
 * dragged. The drag helper sends a down, a move and an up with 300 ms gaps, then sleeps real time
 * between main-looper idles until the view stops dragging and the right margin reaches the
 * expected value, or 500 rounds pass. The test reads dragging, rightParams and opened straight off
 * the view.
 */
package com.brilavo.squarelite.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingViewTest {
    private SlidingView sliding;
    private View right;

    /** Drags on the right view from x0 to x1, then waits for the slide to reach the margin. */
    private void drag(float x0, float x1, int margin) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        right.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 10, 0));
        // 150 px in 300 ms is a slow drag, so the end position, not speed, decides where the view
        // settles.
        right.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x1, 10, 0));
        right.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x1, 10, 0));
        // The loop is capped at 500 rounds of about 10 ms each, so a slide that never finishes
        // fails within about 5 s.
        for (int i = 0; i < 500 && (sliding.dragging || sliding.rightParams.rightMargin != margin); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(margin, sliding.rightParams.rightMargin);
    }

    @Test
    public void dragOpensAndClosesTheLeftView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sliding = new SlidingView(activity, null);
        View left = new View(activity);
        right = new View(activity);
        // The left view is 200 px wide, which is why the open state is a right margin of -200.
        sliding.addView(left, new RelativeLayout.LayoutParams(200, 100));
        sliding.addView(right, new RelativeLayout.LayoutParams(300, 100));
        activity.setContentView(sliding);
        shadowOf(Looper.getMainLooper()).idle();
        // The right view is passed in after layout, so the drags dispatched on it reach the
        // sliding logic.
        sliding.setScrollEvent(right);

        // Dragging 150 px to the right opens the full 200 px; dragging back closes it to margin 0.
        drag(0, 150, -200);
        assertTrue(sliding.opened);

        drag(150, 0, 0);
        assertFalse(sliding.opened);
    }
}
