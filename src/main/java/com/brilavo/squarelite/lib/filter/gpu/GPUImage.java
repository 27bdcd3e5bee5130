package com.brilavo.squarelite.lib.filter.gpu;

import com.brilavo.squarelite.lib.filter.gpu.render.FilterRenderer;
import com.brilavo.squarelite.lib.filter.gpu.render.ScaleType;

/** What a GPUImageView hands out of its rendering: the scale type and the renderer itself. */
public class GPUImage {
    private final FilterRenderer renderer;

    GPUImage(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    public void setScaleType(ScaleType scaleType) {
        renderer.setScaleType(scaleType);
    }

    public FilterRenderer getRenderer() {
        return renderer;
    }
}
