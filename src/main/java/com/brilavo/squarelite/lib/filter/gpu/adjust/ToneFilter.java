package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/**
 * Lifts the shadows and lowers the highlights. shadows runs 0..1 with 0 leaving dark tones as
 * they are; highlights runs 0..1 with 1 leaving bright tones as they are.
 */
public class ToneFilter extends Filter {
    /** Shared with HighlightShadowFilter. */
    static final String SHADER = shader("uniform float shadows;\nuniform float highlights;\n",
            "  float l = dot(c.rgb, " + LUMA + ");\n"
            + "  float lift = shadows * 0.5 * (1.0 - smoothstep(0.0, 0.6, l));\n"
            + "  float drop = (1.0 - highlights) * 0.5 * smoothstep(0.4, 1.0, l);\n"
            + "  gl_FragColor = vec4(clamp(c.rgb + vec3(lift - drop), 0.0, 1.0), c.a);\n");

    private float shadow;
    private float highlight;

    public ToneFilter(float shadow, float highlight) {
        super(VERTEX_SHADER, SHADER);
        this.shadow = shadow;
        this.highlight = highlight;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }

    public void setHighlight(float highlight) {
        this.highlight = highlight;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("shadows", shadow);
        setFloat("highlights", highlight);
    }
}
