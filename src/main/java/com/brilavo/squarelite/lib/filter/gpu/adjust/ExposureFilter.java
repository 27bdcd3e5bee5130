package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Exposure in stops: each channel times 2^exposure, so 0 leaves the image as it is. */
public class ExposureFilter extends Filter {
    private float exposure;

    public ExposureFilter(float exposure) {
        super(VERTEX_SHADER, shader("uniform float exposure;\n",
                "  gl_FragColor = vec4(c.rgb * pow(2.0, exposure), c.a);\n"));
        this.exposure = exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("exposure", exposure);
    }
}
