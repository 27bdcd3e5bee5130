package com.brilavo.squarelite.lib.border.model;

/**
 * The ways a border image is sliced.
 */
public enum SliceMode {
    /**
     * BorderSpec leaves this null until setSliceMode is called.
     */
    IMAGE, NINE
}
