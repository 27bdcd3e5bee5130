/*
 * Robolectric tests, with native graphics, that drive MainActivity's edit screen through its tabs,
 * filters, rotate, flip, crop, stickers and border up to the done result. start() writes a 60x40
 * PNG, yellow left of x 30 and blue right of it, to a temporary folder and launches the activity
 * with an ACTION_EDIT intent for it. The helpers click views, tap items inside ResImageLayouts or
 * pick adapter positions, and each then idles the main looper so posted work lands before any
 * assertion. Results come from the GPUImageView's bitmap and filter group, from fields of the
 * activity and its edit fragment, and, through ReflectionHelpers, from private fields. Because the
 * two colours sit at known places, flips, crops and the final composite can be checked pixel by
 * pixel.
 */
package com.brilavo.squarelite.photobase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brilavo.squarelite.filterbase.AdjustValueConverter;
import com.brilavo.squarelite.filterbase.FilterFactory;
import com.brilavo.squarelite.lib.color.ColorPalette;
import com.brilavo.squarelite.lib.filter.gpu.FilterType;
import com.brilavo.squarelite.lib.filter.gpu.GPUImageView;
import com.brilavo.squarelite.lib.filter.gpu.adjust.ContrastFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.SaturationFilter;
import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.core.FilterGroup;
import com.brilavo.squarelite.lib.filter.gpu.effect.OpacityFilter;
import com.brilavo.squarelite.lib.filter.gpu.render.FilterRenderer;
import com.brilavo.squarelite.lib.sticker.drawonview.StickerCanvasView;
import com.brilavo.squarelite.lib.webcache.TempPrefs;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.widget.AdjustModeBar;
import com.brilavo.squarelite.photobase.widget.BorderBarView;
import com.brilavo.squarelite.photobase.widget.EditBarView;
import com.brilavo.squarelite.photobase.widget.FilterBarView;
import com.brilavo.squarelite.photobase.widget.StickerBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * TemporaryFolder gives each test its own folder and deletes it afterwards, so the PNG never
     * outlives the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by start(), and in one test replaced by an activity built without a picture.
     */
    private MainActivity activity;

    /** Starts the screen as an ACTION_EDIT does, on a 60x40 PNG: yellow left half, blue right half. */
    private void start() throws Exception {
        // ARGB_8888 keeps the exact colours that the pixel assertions compare.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint yellow = new Paint();
        yellow.setColor(Color.YELLOW);
        new Canvas(picture).drawRect(0, 0, 30, 40, yellow);
        File file = tmp.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect and the file's pixels match the
            // bitmap exactly.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent edit = new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(file), "image/png");
        // setup() runs the activity through create, start and resume with the edit intent as its
        // launch intent.
        activity = Robolectric.buildActivity(MainActivity.class, edit).setup().get();
        idle();
    }

    private static void idle() {
        // idle() runs only the tasks that are already due; it does not move the clock, so delayed
        // work needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the item at index in the ResImageLayout with this id, as a finger does. */
    private void tapItem(int layoutId, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(layoutId)).getChildAt(0)).getChildAt(index).performClick();
        // The first child of the ResImageLayout is the row that holds the items, so index counts
        // items in that row.
        idle();
    }

    private void pick(int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        idle();
    }

    private GPUImageView gpu() {
        return (GPUImageView) activity.findViewById(ViewIds.gpu_img);
    }

    /** The value the adjust filter of this class in the shown group holds. */
    private float value(Class<? extends Filter> type, String field) {
        // The shown filter has to be a FilterGroup, or the cast throws; the first member of the
        // given class wins.
        for (Filter f : ((FilterGroup) gpu().getFilter()).getFilters()) {
            if (type.isInstance(f)) {
                // getField returns the field's value, unboxed here to float for the delta-0
                // comparisons in the tests.
                return ReflectionHelpers.getField(f, field);
            }
        }
        throw new AssertionError(type + " not in the group");
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void anEditStartOpensThePictureAndEachTabShowsItsBar() throws Exception {
        // An activity launched without an intent has no picture, so it creates no edit fragment.
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().editFragment);
        Intent edit = new Intent(Intent.ACTION_EDIT).setType("image/png");
        // The manifest has to resolve an image ACTION_EDIT intent with MainActivity as the first
        // match.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(edit, 0).get(0).activityInfo.name);
        start();
        assertNotNull(activity.editFragment);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.bottom_bar).getVisibility());
        // The GPU view shows the picture at its own size, 60x40, with no filter effect changing
        // the corner colours.
        Bitmap shown = gpu().getBitmap();
        assertEquals("60x40", shown.getWidth() + "x" + shown.getHeight());
        assertEquals(Color.YELLOW, shown.getPixel(0, 0));
        assertEquals(Color.BLUE, shown.getPixel(59, 39));

        // tabs and bars pair by index; null for vignetting means its tab leaves the tool bar
        // empty.
        int[] tabs = {ViewIds.bottom_btn_filter, ViewIds.bottom_btn_edit, ViewIds.bottom_btn_adjust,
                ViewIds.bottom_btn_vignetting, ViewIds.bottom_btn_sticker, ViewIds.bottom_btn_border};
        Class<?>[] bars = {FilterBarView.class, EditBarView.class, AdjustModeBar.class, null,
                StickerBarView.class, BorderBarView.class};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            // A null bar expects no child; any other tab has to show exactly one bar of the listed
            // class.
            assertEquals(bars[i] == null ? 0 : 1, activity.toolBar.getChildCount());
            assertTrue(bars[i] == null || bars[i].isInstance(activity.toolBar.getChildAt(0)));
            // Only adjust and vignette show the seek bar.
            assertEquals(i == 2 || i == 3, activity.seekBar.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aFilterTapAndTheSeekBarReachTheirFilters() throws Exception {
        start();
        click(ViewIds.bottom_btn_filter);
        // Position 3 of the filter list is HUDSON, which is stored in the filter view's private
        // filterType field.
        pick(ViewIds.horizontalListView2, 3);
        View filterView = activity.findViewById(ViewIds.filter_view);
        assertEquals(FilterType.HUDSON, ReflectionHelpers.getField(filterView, "filterType"));
        // Only the classes are compared, since the factory builds a new instance on each call.
        assertSame(FilterFactory.createFilter(activity, FilterType.HUDSON).getClass(), gpu().getFilter().getClass());

        click(ViewIds.bottom_btn_adjust);
        // Item 1 of the adjust bar selects the mode that the seek bar drives, which the contrast
        // assertion shows to be contrast.
        tapItem(ViewIds.bottomImageLayout, 1);
        activity.seekBar.setProgress(80);
        idle();
        assertEquals(AdjustValueConverter.toContrast(80), value(ContrastFilter.class, "contrast"), 0);
        // Saturation still holds the value for 50, which shows the seek bar changed only the
        // selected filter.
        assertEquals(AdjustValueConverter.toSaturation(50), value(SaturationFilter.class, "saturation"), 0);
        click(ViewIds.bottom_btn_vignetting);
        activity.seekBar.setProgress(40);
        idle();
        // The vignetting tab routes the seek bar to the opacity filter in the same group.
        assertEquals(AdjustValueConverter.toVignette(40), value(OpacityFilter.class, "opacity"), 0);
    }

    @Test
    public void rotateTurnsTheRendererAndFlipsChangeOnlyTheEditorsPicture() throws Exception {
        start();
        // The renderer is fetched once, before the edit, and is read again after the turn, so it
        // must be the same object.
        FilterRenderer renderer = gpu().gpuImage.getRenderer();
        click(ViewIds.bottom_btn_edit);
        tapItem(ViewIds.ImageLayout, 1);
        // Turned to 40x60, the picture spans the preview's height, and both layers follow it.
        int height = activity.findViewById(ViewIds.filter_view).getHeight();
        // A 60x40 picture turned to 40x60 and fitted to the preview's height gets width height *
        // 2/3, rounded; for a height of 300 that is 200x300.
        assertEquals(Math.round(height * 2 / 3f) + "x" + height, renderer.getImageWidth() + "x" + renderer.getImageHeight());
        // Both the border layer and the sticker layer are one pixel larger than the shown picture.
        assertEquals(renderer.getImageWidth() + 1, activity.findViewById(ViewIds.border_view).getLayoutParams().width);
        assertEquals(height + 1, activity.findViewById(ViewIds.sticker_view).getLayoutParams().height);

        // Item 3 mirrors the picture left to right, so blue moves to the left edge and yellow to
        // the right.
        tapItem(ViewIds.ImageLayout, 3);
        Bitmap mirrored = gpu().getBitmap();
        assertEquals(Color.BLUE, mirrored.getPixel(0, 0));
        assertEquals(Color.YELLOW, mirrored.getPixel(59, 39));
        tapItem(ViewIds.ImageLayout, 4);
        // After item 4 the top-right pixel still has to be yellow.
        assertEquals(Color.YELLOW, gpu().getBitmap().getPixel(59, 0));
        // The screen's own picture is untouched, so the filter previews and a new editor still show it.
        assertFalse(activity.sourceBitmap.isRecycled());
        assertEquals(Color.YELLOW, activity.sourceBitmap.getPixel(0, 0));
    }

    @Test
    public void cropAtOneToOneGivesASquareBackAndBackCancels() throws Exception {
        start();
        click(ViewIds.bottom_btn_edit);
        // Item 0 opens the crop screen, whose img_display view the later checks look for.
        tapItem(ViewIds.ImageLayout, 0);
        // Item 2 is the 1:1 ratio, and accepting it closes the crop screen.
        tapItem(ViewIds.bottomImageLayout, 2);
        click(ViewIds.overlayAccept);
        assertNull(activity.findViewById(ViewIds.img_display));
        Bitmap square = activity.editFragment.getSourceImage();
        // The largest square in 60x40 is 40x40; the editor keeps it, and the GPU view shows it.
        assertEquals("40x40", square.getWidth() + "x" + square.getHeight());
        assertEquals(40, gpu().getBitmap().getWidth());

        tapItem(ViewIds.ImageLayout, 0);
        assertNotNull(activity.findViewById(ViewIds.img_display));
        tapItem(ViewIds.bottomImageLayout, 5);
        // Back drops the crop, so the editor keeps the same square bitmap object, still
        // unrecycled.
        click(ViewIds.overlayBack);
        assertNull(activity.findViewById(ViewIds.img_display));
        assertSame(square, activity.editFragment.getSourceImage());
        assertFalse(square.isRecycled());

        // An editor opened without a picture: the crop screen closes itself.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // test_button leads to the editor without a picture.
        click(ViewIds.test_button);
        click(ViewIds.bottom_btn_edit);
        tapItem(ViewIds.ImageLayout, 0);
        assertNotNull(activity.findViewById(ViewIds.img_display));
        // The photo's own ratio has no photo to take it from: the tap changes nothing.
        tapItem(ViewIds.bottomImageLayout, 0);
        // idleFor moves the clock 200 ms, so work posted with a delay, such as the crop screen
        // closing itself, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(activity.findViewById(ViewIds.img_display));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void stickersAndTheBorderGoIntoTheDoneResult() throws Exception {
        start();
        click(ViewIds.bottom_btn_sticker);
        StickerCanvasView canvas = (StickerCanvasView) activity.findViewById(ViewIds.sticker_canvas_view);
        // Position 0 of the sticker list adds one text sticker, centred on the canvas and drawn
        // red.
        pick(ViewIds.hor_list_view, 0);
        assertEquals(1, canvas.getStickersCount());
        // Without a turn the sticker layer already has the shown picture's size, and one pixel.
        ViewGroup.LayoutParams layer = activity.findViewById(ViewIds.sticker_view).getLayoutParams();
        assertEquals(gpu().gpuImage.getRenderer().getImageWidth() + 1, layer.width);
        assertEquals(gpu().gpuImage.getRenderer().getImageHeight() + 1, layer.height);
        int cx = canvas.getWidth() / 2, cy = canvas.getHeight() / 2;
        assertEquals(Color.RED, canvas.getResultBitmap().getPixel(cx, cy));
        // The gallery's first selection is its own start; the next one is a pick.
        Gallery gallery = (Gallery) activity.findViewById(ViewIds.gallery);
        // The gallery's own first selection doesn't recolour; setting 16 afterwards is taken as a
        // pick and repaints the sticker.
        gallery.setSelection(16);
        idle();
        assertEquals(ColorPalette.getColor(16), canvas.getResultBitmap().getPixel(cx, cy));
        // The delete handle sits on the sticker's top-left corner (the text sticker is 400x200).
        touch(canvas, MotionEvent.ACTION_DOWN, cx - 200, cy - 100);
        assertEquals(0, canvas.getStickersCount());
        pick(ViewIds.hor_list_view, 0);
        // Dragged by its middle to a third of the layer from its top left.
        touch(canvas, MotionEvent.ACTION_DOWN, cx, cy);
        touch(canvas, MotionEvent.ACTION_MOVE, canvas.getWidth() / 3f, canvas.getHeight() / 3f);
        touch(canvas, MotionEvent.ACTION_UP, canvas.getWidth() / 3f, canvas.getHeight() / 3f);
        click(ViewIds.bottom_btn_border);
        // Position 1 of the border list shows a border asset over the picture.
        pick(ViewIds.horizontalListView22, 1);
        // With a border shown, the first touch on it drops the first-use prompt for good.
        View border = activity.findViewById(ViewIds.border_view);
        border.draw(new Canvas(Bitmap.createBitmap(border.getWidth(), border.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(border, MotionEvent.ACTION_DOWN, 5, 5);
        // The prompt flag is kept under ".temp" with the value "yes", so it lasts beyond this
        // screen.
        assertEquals("yes", TempPrefs.getString(activity, ".temp", "photoedit_border_prompt"));

        // Where the sticker's centre lands in the result, which the overlay is stretched over (61x41).
        float[] centre = {200, 100};
        // (200, 100) is the centre of the 400x200 sticker in its own coordinates, and its matrix
        // maps it to canvas coordinates.
        canvas.getCurRemoveSticker().getMatrix().mapPoints(centre);
        // The overlay is stretched over 61x41, so a canvas point is scaled by 61/width and
        // 41/height and truncated; on a 610 px wide canvas, x 300 becomes 30.
        int x = (int) (centre[0] * 61 / canvas.getWidth()), y = (int) (centre[1] * 41 / canvas.getHeight());
        click(ViewIds.top_btn_done);
        // Done closes the edit fragment and shows the composite in bitmap_view.
        assertNull(activity.editFragment);
        Bitmap result = ((BitmapDrawable) ((ImageView) activity.findViewById(ViewIds.bitmap_view)).getDrawable()).getBitmap();
        assertEquals("60x40", result.getWidth() + "x" + result.getHeight());
        // The border asset's frame colour at the edge, the picture inside it, the sticker at the centre.
        assertEquals(0xFF6D4C41, result.getPixel(0, 0));
        assertEquals(Color.BLUE, result.getPixel(50, 30));
        assertEquals(Color.RED, result.getPixel(x, y));
        // Unsquashed: the 2:1 sticker keeps its shape.
        int wide = 0, high = 0;
        // Red pixels are counted along the row and the column through the sticker's centre.
        for (int i = 0; i < 60; i++) wide += result.getPixel(i, y) == Color.RED ? 1 : 0;
        for (int i = 0; i < 40; i++) high += result.getPixel(x, i) == Color.RED ? 1 : 0;
        // A 2:1 sticker drawn unsquashed gives a width-to-height ratio near 2; the 0.2 delta
        // allows for edge pixels.
        assertEquals(2f, wide / (float) high, 0.2f);
    }
}
