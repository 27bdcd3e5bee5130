/*
 * Gives the editor's layout resources one shared place to be read from: each field copies the
 * matching R.layout value when the class loads, so inflating LayoutIds.x gives the same layout as
 * R.layout.x.
 */
package com.brilavo.squarelite.photobase;

import com.brilavo.squarelite.R;

/**
 * The photo editor's layouts. They have no fixed numbers, so each name is R's own value.
 */
public final class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_photoeditr_crop = R.layout.activity_photoeditr_crop;
    public static final int fragment_photo_editor = R.layout.fragment_photo_editor;
    public static final int item_photoeditr_sticker = R.layout.item_photoeditr_sticker;
    /**
     * The right-hand name must be an existing layout file's name as written, or R has no such
     * field and the build stops; the left-hand name is kept equal to it.
     */
    public static final int view_photodeitr_filter_bar = R.layout.view_photodeitr_filter_bar;
    public static final int view_photoeditr_adjust_bar = R.layout.view_photoeditr_adjust_bar;
    public static final int view_photoeditr_border_bar = R.layout.view_photoeditr_border_bar;
    public static final int view_photoeditr_bottom_bar = R.layout.view_photoeditr_bottom_bar;
    public static final int view_photoeditr_bottom_edit = R.layout.view_photoeditr_bottom_edit;
    public static final int view_photoeditr_color_select_bar = R.layout.view_photoeditr_color_select_bar;
    public static final int view_photoeditr_crop_bar = R.layout.view_photoeditr_crop_bar;
    public static final int view_photoeditr_edit_filter = R.layout.view_photoeditr_edit_filter;
    public static final int view_photoeditr_sticker = R.layout.view_photoeditr_sticker;
    public static final int view_photoeditr_sticker_bar = R.layout.view_photoeditr_sticker_bar;
    public static final int view_photoeditr_top_view = R.layout.view_photoeditr_top_view;
}
