package com.brilavo.squarelite.lib.filter.gpu.effect;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/**
 * Multiplies the alpha by the opacity (1, the default, leaves it as it is). Colours stay; only a
 * target with alpha (an offscreen read-back) shows the change.
 */
public class OpacityFilter extends Filter {
    private float opacity = 1f;

    public OpacityFilter() {
        super(VERTEX_SHADER, shader("uniform float opacity;\n",
                "  gl_FragColor = vec4(c.rgb, c.a * opacity);\n"));
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("opacity", opacity);
    }
}
