package com.brilavo.squarelite.lib.webcache;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DensityUtilsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void convertsBetweenDpAndPx() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(720, DensityUtils.getScreenWidth(context));
        assertEquals(360, DensityUtils.getScreenWidthDp(context));
        assertEquals(101, DensityUtils.dpToPx(context, 50.5f));
        assertEquals(25, DensityUtils.pxToDp(context, 50));
        assertEquals(1280, DensityUtils.getScreenHeight(context));
    }
}
