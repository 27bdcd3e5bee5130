package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Raises each channel to the power gamma: 1 leaves the image as it is, below 1 lightens. */
public class GammaFilter extends Filter {
    private float gamma;

    public GammaFilter(float gamma) {
        super(VERTEX_SHADER, shader("uniform float gamma;\n",
                "  gl_FragColor = vec4(pow(c.rgb, vec3(gamma)), c.a);\n"));
        this.gamma = gamma;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("gamma", gamma);
    }
}
