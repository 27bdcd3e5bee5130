package com.brilavo.squarelite.filterbase;

/**
 * Turns the adjust slider's progress (0..100) into the parameter of the filter that each slider
 * drives in EditFilterView. Each slider's default progress (50; 0 for hue, shadow, highlight and
 * vignette) gives its filter's neutral value, so the first move does not jump.
 */
public class AdjustValueConverter {

    /** min at 0, max at 100. */
    private static float range(int progress, float min, float max) {
        return min + (max - min) * progress / 100f;
    }

    /** BrightnessFilter: -0.5..0.5, neutral 0. */
    public static float toBrightness(int progress) {
        return range(progress, -0.5f, 0.5f);
    }

    /** ContrastFilter: 0.5..1.5, neutral 1. */
    public static float toContrast(int progress) {
        return range(progress, 0.5f, 1.5f);
    }

    /** SaturationFilter: 0 (grey)..2, neutral 1. */
    public static float toSaturation(int progress) {
        return range(progress, 0f, 2f);
    }

    /** ExposureFilter: -1..1 stops, neutral 0. */
    public static float toExposure(int progress) {
        return range(progress, -1f, 1f);
    }

    /** The white-balance tint (the slider drives tint at 5000 K): -100..100, neutral 0. */
    public static float toTemperature(int progress) {
        return range(progress, -100f, 100f);
    }

    /** The sharpen slider drives HueFilter: -180..180 degrees, neutral 0. */
    public static float toSharpen(int progress) {
        return range(progress, -180f, 180f);
    }

    /** GammaFilter: 0.5..1.5, neutral 1. */
    public static float toGamma(int progress) {
        return range(progress, 0.5f, 1.5f);
    }

    /** The hue slider drives HighlightShadowFilter's level: 0 (neutral)..1. */
    public static float toHue(int progress) {
        return range(progress, 0f, 1f);
    }

    /** ToneFilter's shadow: 0 (neutral)..1. */
    public static float toShadow(int progress) {
        return range(progress, 0f, 1f);
    }

    /** ToneFilter's highlight: 1 (neutral) down to 0. */
    public static float toHighlight(int progress) {
        return range(progress, 1f, 0f);
    }

    /** RGBFilter's red factor: 0..2, neutral 1. */
    public static float toRed(int progress) {
        return range(progress, 0f, 2f);
    }

    public static float toGreen(int progress) {
        return range(progress, 0f, 2f);
    }

    public static float toBlue(int progress) {
        return range(progress, 0f, 2f);
    }

    /**
     * The vignette slider drives the OpacityFilter that EditFilterView seeds at 0.75 for slider
     * 0: 0.75 at 0 down to 0.25 at 100, so the image stays visible.
     */
    public static float toVignette(int progress) {
        return range(progress, 0.75f, 0.25f);
    }
}
