package com.brilavo.squarelite.lib.filter.gpu.extra;

import android.graphics.PointF;

/**
 * Maps each channel through a curve map: the bitmap is a strip read along its middle row, where
 * the red of the pixel at x = v is the new red for red v, and likewise green and blue (256 x 1 is
 * enough). The result is mixed with the image by alpha, then takes the levels (colorCurve) and the
 * saturation as in ColorBlendFilter.
 */
public class ToneCurveFilter extends ColorBlendFilter {
    public ToneCurveFilter(PointF colorCurve, float saturation, float alpha) {
        super("  vec3 curved = vec3(texture2D(inputImageTexture2, vec2(c.r, 0.5)).r,\n"
                + "      texture2D(inputImageTexture2, vec2(c.g, 0.5)).g,\n"
                + "      texture2D(inputImageTexture2, vec2(c.b, 0.5)).b);\n"
                + "  vec3 rgb = mix(c.rgb, curved, alpha);\n", colorCurve, saturation, alpha);
    }
}
