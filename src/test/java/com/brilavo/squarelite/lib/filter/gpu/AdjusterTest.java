/*
 * Checks how GammaAdjuster, InvertAdjuster and WhiteBalanceAdjuster map a slider progress onto
 * filter values. Each filter is an anonymous subclass whose setter only records its argument in
 * the shared field value, so no GL state is touched. Each adjuster is wrapped in an AdjustOwner,
 * and the test reads back the value after each onProgressChanged call.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import static org.junit.Assert.assertEquals;

import com.brilavo.squarelite.lib.filter.gpu.adjust.GammaFilter;
import com.brilavo.squarelite.lib.filter.gpu.adjust.WhiteBalanceFilter;
import com.brilavo.squarelite.lib.filter.gpu.extra.InvertFilter;

import org.junit.Test;

public class AdjusterTest {
    private float value;

    /** Progress 0 and 100 reach each adjuster's lower and upper bounds. */
    @Test
    public void progressMapsOntoTheAdjustersBounds() {
        GammaAdjuster gamma = new GammaAdjuster(new AdjustOwner(new GammaFilter(1) {
            @Override
            public void setGamma(float gamma) {
                value = gamma;
            }
        }));
        gamma.onProgressChanged(0);
        // Progress 0 gives a gamma of 0.3 and progress 100 gives 2.
        assertEquals(0.3f, value, 1e-6f);
        gamma.onProgressChanged(100);
        assertEquals(2f, value, 1e-6f);

        InvertAdjuster invert = new InvertAdjuster(new AdjustOwner(new InvertFilter() {
            @Override
            public void setIntensity(float intensity) {
                value = intensity;
            }
        }));
        invert.onProgressChanged(0);
        assertEquals(0f, value, 1e-6f);
        invert.onProgressChanged(100);
        assertEquals(1f, value, 1e-6f);

        WhiteBalanceAdjuster balance = new WhiteBalanceAdjuster(new AdjustOwner(new WhiteBalanceFilter(5000, 0) {
            @Override
            public void setTemperature(float temperature) {
                value = temperature;
            }
        }));
        // The midpoint progress of 50 lands on 5000, the temperature the filter was constructed
        // with.
        balance.onProgressChanged(50);
        assertEquals(5000f, value, 1e-3f);
    }
}
