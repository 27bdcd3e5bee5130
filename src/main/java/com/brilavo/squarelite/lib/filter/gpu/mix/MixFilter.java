package com.brilavo.squarelite.lib.filter.gpu.mix;

import com.brilavo.squarelite.lib.filter.gpu.core.ImageFilter;

/** Cross-fades from the image to the bitmap: mix 0 shows the image, 1 (the default) the bitmap. */
public class MixFilter extends ImageFilter {
    private float mix = 1f;

    public MixFilter() {
        super(twoInputShader("uniform float mixturePercent;\n",
                "  gl_FragColor = mix(c, c2, mixturePercent);\n"));
    }

    public void setMix(float mix) {
        this.mix = mix;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("mixturePercent", mix);
    }
}
