/*
 * Names the six bottom-bar tabs that a BottomTabListener can receive.
 */
package com.brilavo.squarelite.photobase.widget;

public enum BottomBarTab {
    BOTTOM_FILTER,
    BOTTOM_EDIT,
    BOTTOM_ADJUST,
    BOTTOM_VIGNETTING,
    BOTTOM_STICKER,
    BOTTOM_BORDER
}
