package com.brilavo.squarelite.lib.filter.gpu.rotation;

/**
 * Clockwise turns of the shown image. Callers step through values() by index, so the order is
 * fixed: NORMAL, ROTATION_90, ROTATION_180, ROTATION_270.
 */
public enum Rotation {
    NORMAL(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f),
    ROTATION_90(1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f),
    ROTATION_180(1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f),
    ROTATION_270(0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f);

    /**
     * Texture coordinates for the corners of the full-viewport quad (bottom-left, bottom-right,
     * top-left, top-right). A bitmap uploads with its top row at t = 0, so NORMAL shows it upright.
     */
    private final float[] coords;

    Rotation(float... coords) {
        this.coords = coords;
    }

    /** True for the quarter turns, which swap the shown width and height. */
    public boolean isQuarterTurn() {
        return this == ROTATION_90 || this == ROTATION_270;
    }

    /**
     * Returns a new copy of the texture coordinates, mirrored in the image's own axes: flipH
     * mirrors s (left-right of the image), flipV mirrors t (top-bottom of the image).
     */
    public float[] textureCoords(boolean flipH, boolean flipV) {
        float[] result = coords.clone();
        for (int i = 0; i < result.length; i += 2) {
            if (flipH) {
                result[i] = 1f - result[i];
            }
            if (flipV) {
                result[i + 1] = 1f - result[i + 1];
            }
        }
        return result;
    }
}
