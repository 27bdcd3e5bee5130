package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Turns every colour's hue by the given degrees; 0 leaves the image as it is. */
public class HueFilter extends Filter {
    /** RGB to YIQ and back, column by column; shared with WhiteBalanceFilter. */
    static final String YIQ = "const mat3 toYIQ = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);\n"
            + "const mat3 toRGB = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);\n";

    private float hue;

    public HueFilter(float hue) {
        super(VERTEX_SHADER, shader(YIQ + "uniform vec2 turn;\n",
                "  vec3 yiq = toYIQ * c.rgb;\n"
                + "  yiq.yz = vec2(yiq.y * turn.x - yiq.z * turn.y, yiq.y * turn.y + yiq.z * turn.x);\n"
                + "  gl_FragColor = vec4(toRGB * yiq, c.a);\n"));
        this.hue = hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    /** The turn goes up as its cosine and sine. */
    @Override
    protected void setUniforms() {
        super.setUniforms();
        double radians = Math.toRadians(hue);
        setFloat("turn", (float) Math.cos(radians), (float) Math.sin(radians));
    }
}
