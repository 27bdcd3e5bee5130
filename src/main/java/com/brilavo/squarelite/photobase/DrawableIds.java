package com.brilavo.squarelite.photobase;

import com.brilavo.squarelite.R;

/**
 * The crop frame's handles: corner, top and bottom edge, left and right edge. They have no fixed
 * numbers, so each name is R's own value.
 */
public final class DrawableIds {
    public static final int ui_crop_clip_point = R.drawable.ui_crop_clip_point;
    public static final int ui_crop_clip_hpoint = R.drawable.ui_crop_clip_hpoint;
    public static final int ui_crop_clip_vpoint = R.drawable.ui_crop_clip_vpoint;
}
