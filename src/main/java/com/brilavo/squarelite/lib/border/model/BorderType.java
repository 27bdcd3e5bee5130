package com.brilavo.squarelite.lib.border.model;

/**
 * The kinds of border: NORMAL, GRADIENT, BGIMAGE.
 */
public enum BorderType {
    /**
     * BorderSpec uses NORMAL unless another type is set.
     */
    NORMAL, GRADIENT, BGIMAGE
}
