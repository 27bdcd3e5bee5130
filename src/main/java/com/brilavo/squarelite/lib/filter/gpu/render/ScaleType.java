package com.brilavo.squarelite.lib.filter.gpu.render;

/** How FilterRenderer fits the image into its output. */
public enum ScaleType {
    /** Fills the output, cutting off what sticks out (the renderer's default). */
    CENTER_CROP,
    /** Shows the whole image, centred, with bars where the aspect ratios differ. */
    CENTER_INSIDE
}
