/*
 * Loads images through ImageLoader and BitmapUtil and checks the bitmap that comes back, or the
 * null a failure gives. The load helper starts an asynchronous load, and its callback stores the
 * bitmap and the calling thread in the fields. It then pumps the main looper until the callback
 * has run, so the tests can check both the result and that it was delivered on the main thread.
 * Asset loading is checked directly, because it returns its result at once.
 */
package com.brilavo.squarelite.lib.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    private Bitmap delivered;
    private Thread deliveredOn;
    /**
     * Set only by the callback, so the polling loop stops as soon as delivery has happened.
     */
    private boolean done;

    /** Loads uri through ImageLoader and waits for the callback on the main looper. */
    private Bitmap load(Uri uri, int maxSize) throws InterruptedException {
        ImageLoader.load(RuntimeEnvironment.getApplication(), uri, maxSize, bitmap -> {
            delivered = bitmap;
            deliveredOn = Thread.currentThread();
            done = true;
        });
        // Polls for up to 500 × 10 ms, about five seconds, and runs what has been posted to the
        // main looper on each pass, which is where the callback is expected to arrive.
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done);
        // Fails if the callback ran on the loading thread instead of being posted back to the main
        // thread.
        assertEquals(Looper.getMainLooper().getThread(), deliveredOn);
        return delivered;
    }

    @Test
    public void loadsAPictureWithinTheSizeBound() throws Exception {
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap bitmap = load(Uri.fromFile(file), 100);
        assertEquals(100, bitmap.getWidth());
        // A 300 × 200 source bounded to 100 keeps its aspect ratio: 200 × 100 / 300 = 66.7,
        // rounded to 67.
        assertEquals(67, bitmap.getHeight());
    }

    @Test
    public void unreadableUriGivesNull() throws Exception {
        assertNull(load(Uri.parse("file:///no/such/picture.jpg"), 100));
    }

    @Test
    public void missingOrEmptyAssetGivesNull() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertNull(BitmapUtil.loadAssetBitmap(res, "no/such.png"));
        assertNull(BitmapUtil.loadAssetBitmap(res, ""));
        // A null Resources also yields null rather than an exception.
        assertNull(BitmapUtil.loadAssetBitmap(null, "no/such.png"));
        assertNull(BitmapUtil.loadAssetBitmap(res, "no/such.png", 200));
    }
}
