package com.brilavo.squarelite.lib.filter.gpu.extra;

import android.graphics.PointF;

import com.brilavo.squarelite.lib.filter.gpu.core.ImageFilter;

/**
 * Blends the bitmap's colour into the image in "colour" mode (the bitmap's hue and saturation
 * with the image's luminance), stretched over the whole image, then applies the levels and the
 * saturation.
 * <ul>
 * <li>colorCurve: the input levels, x the black point and y the white point; (0, 1) keeps them.</li>
 * <li>saturation: 0 grey, 1 unchanged, 2 vivid.</li>
 * <li>alpha: strength of the blend, 0..1.</li>
 * </ul>
 */
public class ColorBlendFilter extends ImageFilter {
    /** Levels, then saturation, on vec3 rgb. */
    private static final String LEVELS_SATURATION =
            "  rgb = clamp((rgb - vec3(levels.x)) / max(levels.y - levels.x, 0.001), 0.0, 1.0);\n"
            + "  gl_FragColor = vec4(mix(vec3(dot(rgb, " + LUMA + ")), rgb, saturation), c.a);\n";
    private static final String UNIFORMS = "uniform vec2 levels;\nuniform float saturation;\nuniform float alpha;\n";

    private final PointF colorCurve;
    private final float saturation;
    private final float alpha;

    public ColorBlendFilter(PointF colorCurve, float saturation, float alpha) {
        this("  vec3 blended = clamp(c2.rgb + vec3(dot(c.rgb - c2.rgb, " + LUMA + ")), 0.0, 1.0);\n"
                + "  vec3 rgb = mix(c.rgb, blended, alpha);\n", colorCurve, saturation, alpha);
    }

    /** mixBody sets vec3 rgb from the image c and the bitmap; the levels and saturation follow. */
    ColorBlendFilter(String mixBody, PointF colorCurve, float saturation, float alpha) {
        super(twoInputShader(UNIFORMS, mixBody + LEVELS_SATURATION));
        this.colorCurve = colorCurve;
        this.saturation = saturation;
        this.alpha = alpha;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("levels", colorCurve.x, colorCurve.y);
        setFloat("saturation", saturation);
        setFloat("alpha", alpha);
    }
}
