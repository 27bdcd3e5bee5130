package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/**
 * White balance: temperature in kelvin (5000 leaves the image as it is; lower is cooler, higher
 * warmer) and tint (0 leaves it as it is; positive goes magenta, negative green).
 */
public class WhiteBalanceFilter extends Filter {
    private float temperature;
    private float tint;

    public WhiteBalanceFilter(float temperature, float tint) {
        super(VERTEX_SHADER, shader(HueFilter.YIQ + "uniform float warmth;\nuniform float tint;\n"
                        + "const vec3 warm = vec3(0.93, 0.54, 0.0);\n",
                "  vec3 yiq = toYIQ * c.rgb;\n"
                + "  yiq.z = clamp(yiq.z + tint * 0.05226, -0.5226, 0.5226);\n"
                + "  vec3 rgb = toRGB * yiq;\n"
                // overlay of the warm colour: multiply below mid grey, screen above
                + "  vec3 warmed = mix(2.0 * rgb * warm, 1.0 - 2.0 * (1.0 - rgb) * (1.0 - warm), step(0.5, rgb));\n"
                + "  gl_FragColor = vec4(mix(rgb, warmed, warmth), c.a);\n"));
        this.temperature = temperature;
        this.tint = tint;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    /** Kelvin below 5000 cools faster per degree than kelvin above warms; tint goes up as tint/100. */
    @Override
    protected void setUniforms() {
        super.setUniforms();
        float offset = temperature - 5000f;
        setFloat("warmth", offset < 0 ? 0.0004f * offset : 0.00006f * offset);
        setFloat("tint", tint / 100f);
    }
}
