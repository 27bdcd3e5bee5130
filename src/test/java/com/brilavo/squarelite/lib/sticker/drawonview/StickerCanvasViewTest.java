/*
 * Drives StickerCanvasView with synthetic touches and checks how its stickers are drawn and
 * edited. setUp initializes the view, attaches a Recorder, lays the view out at 300 × 300 and adds
 * one red sticker, which is then the current sticker. Each check renders with getResultBitmap and
 * samples pixels, so moves, rotation, scaling and colour show up as red or transparent points.
 * Recorder logs each callback into calls in order. Its delete handler recycles and removes the
 * current sticker, so deletions through the callback and through the view alone can both be
 * checked.
 */
package com.brilavo.squarelite.lib.sticker.drawonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.brilavo.squarelite.lib.sticker.callback.StickerCallback;
import com.brilavo.squarelite.lib.sticker.model.Sticker;
import com.brilavo.squarelite.photobase.effect.BitmapSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** A 60x30 red sticker added to a 300x300 canvas spans (120,135)..(180,165) around (150,150). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerCanvasViewTest {
    /**
     * Callback names in the order they fired; compared as a whole list in the tests.
     */
    private final List<String> calls = new ArrayList<>();
    private StickerCanvasView view;
    private BitmapSticker sticker;

    /** Records the calls and deletes the way photobase's StickerView does. */
    private class Recorder implements StickerCallback {
        public void onStickerChanged(Sticker s) { calls.add("changed"); }
        public void onStickerDelete() {
            calls.add("delete");
            ((BitmapSticker) view.getCurRemoveSticker()).recycle();
            view.removeCurSticker();
        }
        public void onStickerEditFinished() { calls.add("finished"); }
        public void onStickerReleased() { calls.add("released"); }
        public void onStickerSelected(Sticker s) { calls.add("selected"); }
    }

    @Before
    public void setUp() {
        view = new StickerCanvasView(RuntimeEnvironment.getApplication());
        // Called before the callback and the sticker are attached.
        view.initialize();
        view.setStickerCallBack(new Recorder());
        // Gives the view its size, and the added sticker is centred on this 300 × 300 area.
        view.layout(0, 0, 300, 300);
        sticker = redSticker();
        view.addSticker(sticker);
    }

    private static BitmapSticker redSticker() {
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return new BitmapSticker(bitmap);
    }

    private boolean touch(int action, float x, float y) {
        // Down time and event time are both 0; only action and position matter to these tests.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private int pixel(int x, int y) {
        return view.getResultBitmap().getPixel(x, y);
    }

    @Test
    public void addedStickerIsCountedAndDrawnUntintedUntilColoured() {
        assertEquals(1, view.getStickersCount());
        Bitmap result = view.getResultBitmap();
        assertEquals(300, result.getWidth());
        assertEquals(Color.RED, result.getPixel(150, 150));
        // y = 130 is above the sticker's top edge at 135.
        assertEquals(Color.TRANSPARENT, result.getPixel(150, 130));
        // Setting a colour on the current sticker changes the pixels it renders to that colour.
        view.getCurRemoveSticker().setColor(Color.BLUE);
        assertEquals(Color.BLUE, pixel(150, 150));
    }

    @Test
    public void dragMovesTheStickerAndATapOutsideReleasesItUnconsumed() {
        // A down inside the sticker is consumed.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 150, 150));
        touch(MotionEvent.ACTION_MOVE, 200, 150);
        touch(MotionEvent.ACTION_UP, 200, 150);
        // Dragged 50 px right, the sticker spans x 170 to 230, so 225 is covered and 160 is not.
        assertEquals(Color.RED, pixel(225, 150));
        assertEquals(Color.TRANSPARENT, pixel(160, 150));

        // A down outside every sticker is not consumed and clears the current sticker.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20));
        assertNull(view.getCurRemoveSticker());
        touch(MotionEvent.ACTION_DOWN, 200, 150);
        assertSame(sticker, view.getCurRemoveSticker());
        // The drag reported a change and the end of the edit, the outside tap a release, and the
        // tap on the moved sticker a selection.
        assertEquals(List.of("changed", "finished", "released", "selected"), calls);
    }

    @Test
    public void cornerHandleTurnsAndScalesAboutTheCentre() {
        // The bottom-right corner (180,165) turned a quarter about (150,150), then pulled twice as far.
        touch(MotionEvent.ACTION_DOWN, 180, 165);
        // The corner offset (30, 15) turned a quarter about the centre becomes (−15, 30), which is
        // (135, 180). The sticker then spans x 135 to 165 and y 120 to 180.
        touch(MotionEvent.ACTION_MOVE, 135, 180);
        assertEquals(Color.RED, pixel(150, 125));
        assertEquals(Color.TRANSPARENT, pixel(125, 150));
        // (120, 210) is twice the turned offset, so the size doubles: x 120 to 180, y 90 to 210,
        // which covers both sample points.
        touch(MotionEvent.ACTION_MOVE, 120, 210);
        touch(MotionEvent.ACTION_UP, 120, 210);
        assertEquals(Color.RED, pixel(150, 95));
        assertEquals(Color.RED, pixel(125, 150));
        // Rotating and scaling from the corner handle leaves the sticker in place.
        assertEquals(1, view.getStickersCount());
    }

    @Test
    public void deleteHandleRemovesThroughTheCallbackOrItselfWithoutOne() {
        // (120, 135) is the top-left corner, where the delete handle is hit; the touch is
        // consumed.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 120, 135));
        assertEquals(List.of("delete"), calls);
        assertEquals(0, view.getStickersCount());
        assertNull(view.getCurRemoveSticker());

        // With no callback attached, the view removes the sticker itself, as the count that
        // follows shows.
        view.setStickerCallBack(null);
        view.addSticker(redSticker());
        touch(MotionEvent.ACTION_DOWN, 120, 135);
        assertEquals(0, view.getStickersCount());
    }
}
