/*
 * A Robolectric test of ImageEffectProcessor.process on a failing case. It records what reaches
 * the listener and on which thread.
 */
package com.brilavo.squarelite.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.brilavo.squarelite.lib.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectTaskTest {

    /** A filter that is no FilterItem fails the task: the source still reaches the listener on the handler's thread. */
    @Test
    public void failureIsDeliveredOnTheHandlersThread() throws Exception {
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Object[] delivered = new Object[2];
        // An empty anonymous Resource is enough to make the task fail.
        ImageEffectProcessor.process(RuntimeEnvironment.getApplication(), source, new Resource() { }, 1, result -> {
            delivered[0] = result;
            delivered[1] = Thread.currentThread();
        });
        // Sleeps and idles the main looper up to 200 times, about two seconds, until the listener
        // has run.
        for (int i = 0; i < 200 && delivered[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // assertSame requires the very source object, not a copy of it.
        assertSame(source, delivered[0]);
        assertEquals(Looper.getMainLooper().getThread(), delivered[1]);
    }
}
