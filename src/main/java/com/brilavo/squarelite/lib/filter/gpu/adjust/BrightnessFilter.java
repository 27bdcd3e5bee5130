package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Adds the brightness to each channel: 0 leaves the image as it is, -1 gives black, 1 white. */
public class BrightnessFilter extends Filter {
    private float brightness;

    public BrightnessFilter(float brightness) {
        super(VERTEX_SHADER, shader("uniform float brightness;\n",
                "  gl_FragColor = vec4(c.rgb + vec3(brightness), c.a);\n"));
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("brightness", brightness);
    }
}
