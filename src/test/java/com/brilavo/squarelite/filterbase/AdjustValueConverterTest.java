/*
 * Plain JUnit with no Android runner, checking that each AdjustValueConverter method turns its
 * default slider progress into a neutral value.
 */
package com.brilavo.squarelite.filterbase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdjustValueConverterTest {

    /** EditFilterView's default progress (50, or 0 for hue, shadow, highlight, vignette) gives each filter's neutral value. */
    @Test
    public void defaultsGiveNeutralValues() {
        // A delta of 0 means each result must equal the expected value exactly, with no tolerance
        // for rounding.
        assertEquals(0f, AdjustValueConverter.toBrightness(50), 0f);
        assertEquals(1f, AdjustValueConverter.toContrast(50), 0f);
        assertEquals(1f, AdjustValueConverter.toSaturation(50), 0f);
        assertEquals(0f, AdjustValueConverter.toExposure(50), 0f);
        assertEquals(0f, AdjustValueConverter.toTemperature(50), 0f);
        assertEquals(0f, AdjustValueConverter.toSharpen(50), 0f);
        assertEquals(1f, AdjustValueConverter.toGamma(50), 0f);
        // Hue, shadow and highlight start at progress 0, not 50, so they are tested at 0.
        assertEquals(0f, AdjustValueConverter.toHue(0), 0f);
        assertEquals(0f, AdjustValueConverter.toShadow(0), 0f);
        assertEquals(1f, AdjustValueConverter.toHighlight(0), 0f);
        assertEquals(1f, AdjustValueConverter.toRed(50), 0f);
        assertEquals(1f, AdjustValueConverter.toGreen(50), 0f);
        assertEquals(1f, AdjustValueConverter.toBlue(50), 0f);
        // the opacity EditFilterView seeds the vignette with
        assertEquals(0.75f, AdjustValueConverter.toVignette(0), 0f);
    }
}
