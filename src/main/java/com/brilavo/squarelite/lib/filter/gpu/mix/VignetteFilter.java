package com.brilavo.squarelite.lib.filter.gpu.mix;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/**
 * Darkens towards the corners: the darkening starts at 0.3 from the centre (in texture
 * coordinates) and reaches black 'range' further out, so a small range is a hard edge and a large
 * one a faint shade. The default range is 0.45.
 */
public class VignetteFilter extends Filter {
    private float range = 0.45f;

    public VignetteFilter() {
        super(VERTEX_SHADER, shader("uniform float range;\n",
                "  float d = distance(textureCoordinate, vec2(0.5));\n"
                + "  float shade = smoothstep(0.0, 1.0, clamp((d - 0.3) / max(range, 0.001), 0.0, 1.0));\n"
                + "  gl_FragColor = vec4(c.rgb * (1.0 - shade), c.a);\n"));
    }

    public void setRange(float range) {
        this.range = range;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("range", range);
    }
}
