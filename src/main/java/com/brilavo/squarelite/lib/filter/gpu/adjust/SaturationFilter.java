/*
 * Sends the stored saturation at each draw, and the shader blends every pixel between its luma
 * grey and its own colour.
 */
package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Moves each colour from its grey (0) through itself (1, no change) and beyond (2, vivid). */
public class SaturationFilter extends Filter {
    private float saturation;

    public SaturationFilter(float saturation) {
        // Values above 1 push past the colour: at 2, pixel (0.6, 0.4, 0.4) has luma 0.4425 and
        // becomes (0.7575, 0.3575, 0.3575).
        super(VERTEX_SHADER, shader("uniform float saturation;\n",
                "  gl_FragColor = vec4(mix(vec3(dot(c.rgb, " + LUMA + ")), c.rgb, saturation), c.a);\n"));
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("saturation", saturation);
    }
}
