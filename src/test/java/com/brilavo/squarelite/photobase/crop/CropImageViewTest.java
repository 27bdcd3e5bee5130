package com.brilavo.squarelite.photobase.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

    private static void drag(CropImageView view, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static String size(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    /**
     * A 200x100 picture (red left of x 50, blue right) fitted in a 400x400 view: twice its size, at
     * view y 100..300. Handles are 24 px, so the frame is at least 48 view px (24 picture px).
     */
    @Test
    public void dragsMoveAndResizeTheFrameWithinThePictureAndTheRatio() {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawRect(0, 0, 50, 100, red);
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 400, 400);
        view.setImage(picture, 0, 0);
        view.setFloatRationWH(0);
        assertSame(picture, view.getCropImage());

        // Free: the bottom-right corner goes 100 view px up and left, 50 picture px.
        drag(view, 395, 295, 295, 195);
        assertEquals("150x50", size(view.getCropImage()));
        assertEquals(Color.RED, view.getCropImage().getPixel(0, 0));
        // A drag inside moves the frame, and it stops at the picture's right edge.
        drag(view, 150, 150, 450, 150);
        Bitmap moved = view.getCropImage();
        assertEquals("150x50", size(moved));
        assertEquals(Color.BLUE, moved.getPixel(0, 0));

        // 1:1 is the largest centred square; a corner drag keeps it square.
        view.setFloatRationWH(1);
        assertEquals("100x100", size(view.getCropImage()));
        drag(view, 295, 295, 255, 255);
        assertEquals("80x80", size(view.getCropImage()));
        // Steps past the picture's bottom or below the smallest size are dropped.
        drag(view, 260, 260, 360, 360);
        drag(view, 260, 260, 140, 140);
        assertEquals("80x80", size(view.getCropImage()));
        // A touch outside the frame is not taken.
        long t = SystemClock.uptimeMillis();
        assertEquals(false, view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0)));

        view.setImage(null, 0, 0);
        assertNull(view.getCropImage());
    }
}
