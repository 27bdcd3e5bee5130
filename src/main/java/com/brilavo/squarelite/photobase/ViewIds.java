/*
 * Holds 141 int constants whose values lie between 0x7f080000 and 0x7f0800ec. Every value is
 * distinct, so any of them can appear together as case labels in one switch statement. The range
 * has gaps, however, and the fields are declared in name order, not value order.
 */
package com.brilavo.squarelite.photobase;

/**
 * Every field is static final with a constant initializer, so classes that use one copy its value
 * when they are compiled; after a value changes here, those classes must be recompiled or they
 * keep the old number.
 */
public final class ViewIds {

    public static final int ChangeStyleImage = 0x7f0800d5;

    public static final int FrameLayout1 = 0x7f0800a6;

    public static final int FrameLayout1_share = 0x7f080055;

    public static final int ImageLayout = 0x7f0800e5;

    /**
     * action_bar and the other action_, search_ and activity_chooser ids lie low in the range,
     * between 0x7f080019 and 0x7f080040, along with edit_query, checkbox, radio, icon and title.
     * Values 0x7f080000 to 0x7f080018 go to short ids such as none, top, always and home.
     */
    public static final int action_bar = 0x7f080020;

    public static final int action_bar_activity_content = 0x7f080019;

    public static final int action_bar_container = 0x7f08001f;

    public static final int action_bar_overlay_layout = 0x7f080023;

    public static final int action_bar_root = 0x7f08001e;

    public static final int action_bar_subtitle = 0x7f080027;

    public static final int action_bar_title = 0x7f080026;

    public static final int action_context_bar = 0x7f080021;

    public static final int action_menu_divider = 0x7f08001a;

    public static final int action_menu_presenter = 0x7f08001b;

    public static final int action_mode_close_button = 0x7f080028;

    public static final int activity_chooser_view_content = 0x7f080029;

    public static final int always = 0x7f080010;

    public static final int backImg = 0x7f080057;

    public static final int beginning = 0x7f080015;

    /**
     * bitmap_view, at 0x7f08004b, is the lowest value above 0x7f080040; no field here holds any
     * value from 0x7f080041 to 0x7f08004a.
     */
    public static final int bitmap_view = 0x7f08004b;

    public static final int border_view = 0x7f0800a1;

    public static final int bottom = 0x7f080003;

    public static final int bottomImageLayout = 0x7f0800de;

    public static final int bottom_bar = 0x7f080052;

    public static final int bottom_bar_view = 0x7f080053;

    /**
     * The six bottom_btn_ ids are consecutive, 0x7f0800df to 0x7f0800e4, in the order filter,
     * edit, adjust, vignetting, sticker, border. bottomImageLayout holds the value just before
     * them, 0x7f0800de.
     */
    public static final int bottom_btn_adjust = 0x7f0800e1;

    public static final int bottom_btn_border = 0x7f0800e4;

    public static final int bottom_btn_edit = 0x7f0800e0;

    public static final int bottom_btn_filter = 0x7f0800df;

    public static final int bottom_btn_sticker = 0x7f0800e3;

    public static final int bottom_btn_vignetting = 0x7f0800e2;

    public static final int checkbox = 0x7f080032;

    public static final int collapseActionView = 0x7f080012;

    /**
     * color1 (0x7f0800d0) starts an unbroken run that ends at new_color_panel (0x7f0800dc). In
     * between, in order, come color1Image, gradient, gradientContent, gradientImage,
     * ChangeStyleImage, color2, color2Image, color_picker_view, text_hex_wrapper, hex_val and
     * old_color_panel.
     */
    public static final int color1 = 0x7f0800d0;

    public static final int color1Image = 0x7f0800d1;

    public static final int color2 = 0x7f0800d6;

    public static final int color2Image = 0x7f0800d7;

    public static final int color_picker_view = 0x7f0800d8;

    public static final int color_select_bar = 0x7f0800e9;

    /**
     * crop_bottom_bar, at 0x7f080061, ends the lower group. The next value, layout_pager at
     * 0x7f08009b, leaves 0x7f080062 to 0x7f08009a held by no field here.
     */
    public static final int crop_bottom_bar = 0x7f080061;

    public static final int default_activity_button = 0x7f08002c;

    public static final int dialog = 0x7f080013;

    public static final int disableHome = 0x7f08000d;

    public static final int dropdown = 0x7f080014;

    public static final int edit_query = 0x7f080035;

    public static final int end = 0x7f080017;

    public static final int expand_activities_button = 0x7f08002a;

    public static final int expanded_menu = 0x7f080031;

    /**
     * filter_view, border_view, sticker_view and sticker_item_img hold 0x7f0800a0 to 0x7f0800a3
     * back to back. item_image, item_text, FrameLayout1, frm_container, item_icon and item_layout
     * continue the run up to 0x7f0800a9.
     */
    public static final int filter_view = 0x7f0800a0;

    public static final int frm_container = 0x7f0800a7;

    public static final int gallery = 0x7f0800cc;

    public static final int gallerybottom = 0x7f0800cf;

    public static final int gallerytop = 0x7f0800ce;

    public static final int gpu_img = 0x7f0800e6;

    public static final int gradient = 0x7f0800d2;

    public static final int gradientContent = 0x7f0800d3;

    public static final int gradientImage = 0x7f0800d4;

    public static final int hex_val = 0x7f0800da;

    public static final int home = 0x7f080018;

    public static final int homeAsUp = 0x7f08000a;

    public static final int hor_list_view = 0x7f0800ea;

    public static final int horizontalListView2 = 0x7f08009f;

    /**
     * horizontalListView2 (0x7f08009f), horizontalListView22 (0x7f0800b2) and hor_list_view
     * (0x7f0800ea) are three different values despite their similar names.
     */
    public static final int horizontalListView22 = 0x7f0800b2;

    public static final int icon = 0x7f08002f;

    public static final int ifRoom = 0x7f08000f;

    public static final int image = 0x7f08002b;

    public static final int imageBackGround = 0x7f0800aa;

    public static final int imageDownload = 0x7f0800ad;

    public static final int imageNew = 0x7f0800ac;

    public static final int image_two = 0x7f08002d;

    public static final int imgItemSelect = 0x7f0800af;

    public static final int img_display = 0x7f08005f;

    /**
     * img_icon holds 0x7f0800ec, the largest value in the class.
     */
    public static final int img_icon = 0x7f0800ec;

    public static final int indicator = 0x7f080058;

    public static final int item_icon = 0x7f0800a8;

    public static final int item_image = 0x7f0800a4;

    public static final int item_layout = 0x7f0800a9;

    public static final int item_text = 0x7f0800a5;

    public static final int layout_pager = 0x7f08009b;

    public static final int listMode = 0x7f080006;

    public static final int list_item = 0x7f08002e;

    public static final int ly_imgae_area = 0x7f08005e;

    public static final int ly_top = 0x7f08005b;

    public static final int ly_top_layout = 0x7f08005a;

    public static final int middle = 0x7f080016;

    public static final int never = 0x7f08000e;

    public static final int new_color_panel = 0x7f0800dc;

    /**
     * none holds 0x7f080000, the smallest value in the class.
     */
    public static final int none = 0x7f080000;

    public static final int normal = 0x7f080005;

    public static final int old_color_panel = 0x7f0800db;

    public static final int operationBar = 0x7f080060;

    public static final int overlayAccept = 0x7f08005d;

    public static final int overlayBack = 0x7f08005c;

    public static final int pager = 0x7f080059;

    public static final int pointer = 0x7f0800cd;

    public static final int progressBar = 0x7f0800ab;

    public static final int progress_circular = 0x7f08001c;

    public static final int progress_horizontal = 0x7f08001d;

    public static final int radio = 0x7f080034;

    public static final int root_layout = 0x7f08004d;

    public static final int scrollview = 0x7f0800dd;

    public static final int search_badge = 0x7f080037;

    public static final int search_bar = 0x7f080036;

    public static final int search_button = 0x7f080038;

    public static final int search_close_btn = 0x7f08003d;

    public static final int search_edit_frame = 0x7f080039;

    public static final int search_go_btn = 0x7f08003f;

    public static final int search_mag_icon = 0x7f08003a;

    public static final int search_plate = 0x7f08003b;

    public static final int search_src_text = 0x7f08003c;

    public static final int search_voice_btn = 0x7f080040;

    public static final int seekbar = 0x7f080051;

    public static final int shortcut = 0x7f080033;

    public static final int showCustom = 0x7f08000c;

    public static final int showHome = 0x7f080009;

    public static final int showTitle = 0x7f08000b;

    public static final int split_action_bar = 0x7f080022;

    public static final int sticker_canvas_view = 0x7f0800e7;

    public static final int sticker_gridView = 0x7f0800b9;

    public static final int sticker_item_img = 0x7f0800a3;

    public static final int sticker_view = 0x7f0800a2;

    public static final int submit_area = 0x7f08003e;

    public static final int tabMode = 0x7f080007;

    public static final int test_button = 0x7f08004c;

    public static final int text_hex_wrapper = 0x7f0800d9;

    public static final int textView1 = 0x7f0800ae;

    public static final int title = 0x7f080030;

    public static final int tool_bar = 0x7f080050;

    public static final int toor_bar_layout = 0x7f0800e8;

    public static final int top = 0x7f080004;

    /**
     * topbar (0x7f080054) and top_bar (0x7f08004e) are separate values, as are title (0x7f080030)
     * and action_bar_title (0x7f080026), so code must use the exact field name.
     */
    public static final int topbar = 0x7f080054;

    public static final int top_action_bar = 0x7f080024;

    public static final int top_bar = 0x7f08004e;

    public static final int top_bar_view = 0x7f08004f;

    public static final int top_btn_done = 0x7f0800eb;

    public static final int triangle = 0x7f080001;

    public static final int underline = 0x7f080002;

    public static final int up = 0x7f080025;

    public static final int useLogo = 0x7f080008;

    public static final int vTopBack = 0x7f080056;

    public static final int withText = 0x7f080011;

}
