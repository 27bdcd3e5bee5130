/*
 * Checks that ImageSizeCalculator's "high" size follows the memory class that ActivityManager
 * reports, set through Robolectric's shadow.
 */
package com.brilavo.squarelite.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSizeCalculatorTest {

    private int maxSizeWithMemoryClass(int memoryClass) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The memory class is set before each call, so every call to getMaxSize sees the value
        // just set.
        shadowOf(am).setMemoryClass(memoryClass);
        return ImageSizeCalculator.getMaxSize("high");
    }

    @Test
    public void maxSizeFollowsTheMemoryClass() {
        // Each value must match exactly, so any change in how sizes are rounded fails here.
        assertEquals(800, maxSizeWithMemoryClass(48));
        assertEquals(1058, maxSizeWithMemoryClass(64));
        assertEquals(1400, maxSizeWithMemoryClass(256));
    }
}
