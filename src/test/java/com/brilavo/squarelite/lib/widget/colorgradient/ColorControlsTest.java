/*
 * Robolectric tests for the colour gallery, the two-gallery gradient view and the gradient dialog,
 * each laid out in one plain activity, checking what their listeners report. Each test shows a
 * view, calls settle() so posted layout and scroll work runs, changes a selection by a fling,
 * setPointTo or clicks, and settles again. The listener lambdas write into the shared fields
 * reported and pickedColor, and the assertions read those fields. Expected colours come from
 * ColorPalette.getColor at the index that ended up selected, so the tests follow the palette
 * rather than fixed colour values.
 */
package com.brilavo.squarelite.lib.widget.colorgradient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brilavo.squarelite.lib.color.ColorPalette;
import com.brilavo.squarelite.lib.resources.ColorPickerIds;
import com.brilavo.squarelite.lib.widget.colorgallery.ColorGalleryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The colour gallery, the gradient gallery and the gradient dialog, each in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class ColorControlsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a freshly created,
     * started and resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Set by the gradient listener or by the dialog's confirm listener, and null until one of them
     * fires.
     */
    private GradientDrawable reported;
    /**
     * Written only by the colour gallery's listener, so it stays 0 if no pick is reported.
     */
    private int pickedColor;

    /** Runs the main looper one frame at a time, since a scrolling gallery reposts its step at once. */
    private void settle() {
        // 300 frames of 16 ms move the clock 4.8 s in all, and each idle runs what became due, so
        // a step that reposts itself advances once per frame instead of stalling or spinning in
        // one idle.
        for (int i = 0; i < 300; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Swipes across the view from right to left, fast enough to fling. */
    private static void fling(View view) {
        // Every event shares down time t, and later events add 10 ms steps, so the gesture has a
        // finite velocity: 250 px in 50 ms of moves.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 5; i++) {
            // For i from 1 to 5 the x goes 250, 200, 150, 100, 50, which is 50 px every 10 ms
            // (about 5000 px/s) to the left.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 50, y, 0));
        }
        // The up lands at the last move's x, 10 ms later, so the fling keeps the velocity of the
        // moves.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, y, 0));
    }

    @Test
    public void colorGalleryReportsTheColorUnderThePointerAfterAFling() {
        ColorGalleryView view = new ColorGalleryView(activity, null);
        activity.setContentView(view, new FrameLayout.LayoutParams(480, 200));
        view.setDimensions(40, 60, 0, true);
        view.setListener((int color) -> pickedColor = color);
        // Settling before reading the start position lets the gallery take its first selection, so
        // later changes come from the fling alone.
        settle();
        Gallery gallery = view.findViewById(ColorPickerIds.gallery);
        int start = gallery.getSelectedItemPosition();

        fling(gallery);
        settle();

        // A right-to-left fling has to move the selection off its starting item; without this the
        // next assertion could pass on the initial colour.
        assertNotEquals(start, gallery.getSelectedItemPosition());
        // The reported colour must be the palette entry at the final position, not one the gallery
        // passed while scrolling.
        assertEquals(ColorPalette.getColor(gallery.getSelectedItemPosition()), pickedColor);
    }

    @Test
    public void gradientGalleryBuildsItsGradientFromBothPickedColors() {
        ColorGradientGalleryView view = new ColorGradientGalleryView(activity, null);
        activity.setContentView(view, new FrameLayout.LayoutParams(480, 400));
        view.setListener(drawable -> reported = drawable);
        settle();
        // From the first show each gallery takes its half, less a 2 px gap between them.
        assertEquals(199, view.findViewById(ColorPickerIds.gallerytop).getBottom());
        // The view is 400 px high, so the split falls at 200: the top gallery ends one pixel above
        // it and the bottom gallery starts one below.
        assertEquals(201, view.findViewById(ColorPickerIds.gallerybottom).getTop());
        ((ColorGalleryView) view.findViewById(ColorPickerIds.gallerytop)).setPointTo(3);
        // Settling after each setPointTo lets that gallery's pick reach the gradient view before
        // the other one changes.
        settle();
        ((ColorGalleryView) view.findViewById(ColorPickerIds.gallerybottom)).setPointTo(7);
        settle();

        // The colours come in gallery order, top first, so reported holds the gradient built after
        // both picks.
        assertArrayEquals(new int[] {ColorPalette.getColor(3), ColorPalette.getColor(7)}, reported.getColors());
    }

    @Test
    public void dialogOkReportsTheEditedGradient() {
        ColorGradientDialogView dialogView = new ColorGradientDialogView(activity);
        // The confirm listener reads the gradient from the dialog view when it fires, so it sees
        // every edit made before OK.
        dialogView.setConfirmListener(() -> reported = dialogView.getGradientDrawable());
        AlertDialog dialog = dialogView.show();
        settle();

        // Clicking color2 makes the picker below edit the second colour; the first keeps palette
        // entry 0, as the assertion further down shows.
        dialogView.findViewById(ColorPickerIds.color2).performClick();
        ((ColorGalleryView) dialogView.findViewById(ColorPickerIds.color_picker_view)).setPointTo(4);
        settle();
        // Nine style clicks step the gradient to a sweep with BL_TR orientation, which the
        // assertions after OK check.
        for (int i = 0; i < 9; i++) {
            dialogView.findViewById(ColorPickerIds.ChangeStyleImage).performClick();
        }
        // The positive button fires the confirm listener, which sets reported.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertArrayEquals(new int[] {ColorPalette.getColor(0), ColorPalette.getColor(4)}, reported.getColors());
        assertEquals(GradientDrawable.SWEEP_GRADIENT, reported.getGradientType());
        assertEquals(GradientDrawable.Orientation.BL_TR, reported.getOrientation());
        // The next step is radial, with a radius of half the preview's width.
        dialogView.findViewById(ColorPickerIds.ChangeStyleImage).performClick();
        ImageView preview = dialogView.findViewById(ColorPickerIds.gradientImage);
        GradientDrawable radial = (GradientDrawable) preview.getDrawable();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, radial.getGradientType());
        // A delta of 0 needs the radius to equal exactly half the preview's width.
        assertEquals(preview.getWidth() / 2f, radial.getGradientRadius(), 0);
    }
}
