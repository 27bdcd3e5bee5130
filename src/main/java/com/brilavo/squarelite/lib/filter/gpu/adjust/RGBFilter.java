/*
 * Stores one multiplier per colour channel; any thread may set them, and each draw sends them as
 * the vec3 uniform "factors", which the shader multiplies into rgb while leaving alpha as it is.
 */
package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Multiplies each channel by its own factor; 1, 1, 1 leaves the image as it is. */
public class RGBFilter extends Filter {
    private float red;
    private float green;
    private float blue;

    public RGBFilter(float red, float green, float blue) {
        super(VERTEX_SHADER, shader("uniform vec3 factors;\n",
                "  gl_FragColor = vec4(c.rgb * factors, c.a);\n"));
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setRed(float red) {
        this.red = red;
    }

    public void setGreen(float green) {
        this.green = green;
    }

    public void setBlue(float blue) {
        this.blue = blue;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        // Factors (2, 1, 0.5) turn a grey pixel (0.4, 0.4, 0.4) into (0.8, 0.4, 0.2).
        setFloat("factors", red, green, blue);
    }
}
