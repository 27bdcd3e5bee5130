/*
 * Holds hard-coded int ids for five layouts, usable as compile-time constants.
 */
package com.brilavo.squarelite.resources;

public final class LayoutIds {
    public static final int activity_main_sticker = 2130903067 ;
    public static final int sticker_grid_fragment = 2130903084;
    public static final int res_view_image_item = 2130903079;
    public static final int view_sticker_icon_item  = 2130903104;
    public static final int res_view_widget_selectitem = 2130903080;

}
