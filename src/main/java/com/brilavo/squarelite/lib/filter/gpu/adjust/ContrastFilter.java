package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Scales each channel's distance from mid grey: 1 leaves the image as it is, 0 gives flat grey. */
public class ContrastFilter extends Filter {
    private float contrast;

    public ContrastFilter(float contrast) {
        super(VERTEX_SHADER, shader("uniform float contrast;\n",
                "  gl_FragColor = vec4((c.rgb - vec3(0.5)) * contrast + vec3(0.5), c.a);\n"));
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("contrast", contrast);
    }
}
