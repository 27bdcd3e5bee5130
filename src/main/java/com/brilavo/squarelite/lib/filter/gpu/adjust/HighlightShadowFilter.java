package com.brilavo.squarelite.lib.filter.gpu.adjust;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/**
 * One level, 0..1, that lifts the shadows and lowers the highlights together (ToneFilter's
 * shader with shadows = level and highlights = 1 - level); 0 leaves the image as it is.
 */
public class HighlightShadowFilter extends Filter {
    private float level;

    public HighlightShadowFilter(float level) {
        super(VERTEX_SHADER, ToneFilter.SHADER);
        this.level = level;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("shadows", level);
        setFloat("highlights", 1f - level);
    }
}
