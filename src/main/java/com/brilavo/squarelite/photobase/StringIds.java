/*
 * Holds 75 int constants that are Android string resource ids; FilterProvider passes some of them
 * to Resources.getString to load display names. The values cover 0x7f050000 through 0x7f05004a,
 * and each value appears exactly once. The fields are declared in name order, so neighboring
 * fields rarely hold neighboring values.
 */
package com.brilavo.squarelite.photobase;

/**
 * Every field is static final with a constant initializer, so each is a compile-time constant:
 * classes that use one copy its value when they are compiled, and changing a value here means
 * recompiling them. Each value must also match the id the resource table holds for that string, or
 * getString loads the wrong text or throws Resources.NotFoundException.
 */
public final class StringIds {

    public static final int abc_action_bar_home_description = 0x7f05001b;

    public static final int abc_action_bar_up_description = 0x7f05001c;

    public static final int abc_action_menu_overflow_description = 0x7f05001d;

    public static final int abc_action_mode_done = 0x7f05001a;

    public static final int abc_activity_chooser_view_see_all = 0x7f050024;

    public static final int abc_activitychooserview_choose_application = 0x7f050023;

    public static final int abc_searchview_description_clear = 0x7f050020;

    public static final int abc_searchview_description_query = 0x7f05001f;

    public static final int abc_searchview_description_search = 0x7f05001e;

    public static final int abc_searchview_description_submit = 0x7f050021;

    public static final int abc_searchview_description_voice = 0x7f050022;

    public static final int abc_shareactionprovider_share_with = 0x7f050026;

    public static final int abc_shareactionprovider_share_with_application = 0x7f050025;

    public static final int alert_dialog_cancel = 0x7f050003;

    public static final int alert_dialog_ok = 0x7f050002;

    public static final int back = 0x7f050013;

    public static final int click_change_color = 0x7f050011;

    /**
     * The 16 ids from 0x7f050029 (crop_nofilter) to 0x7f050038 (crop_y1970) form one unbroken
     * block. Each is read by exactly one branch of FilterProvider.getFilterName; crop_free,
     * crop_goldenratio, crop_origin and crop_v1 to crop_v9 lie outside that block.
     */
    public static final int crop_abao = 0x7f05002b;

    public static final int crop_amaro = 0x7f050033;

    public static final int crop_brannan = 0x7f050035;

    public static final int crop_fennen = 0x7f050032;

    public static final int crop_free = 0x7f050049;

    public static final int crop_goldenratio = 0x7f05004a;

    public static final int crop_heibai = 0x7f05002f;

    public static final int crop_hudson = 0x7f050034;

    public static final int crop_kelvin = 0x7f050036;

    public static final int crop_landiao = 0x7f05002a;

    public static final int crop_lofi = 0x7f050037;

    public static final int crop_lomo = 0x7f05002d;

    public static final int crop_nofilter = 0x7f050029;

    public static final int crop_origin = 0x7f050048;

    public static final int crop_qingxin = 0x7f050031;

    public static final int crop_rixi = 0x7f05002e;

    /**
     * crop_v1 to crop_v9 hold consecutive values, 0x7f050039 up to 0x7f050041, in the same order
     * as their numbers.
     */
    public static final int crop_v1 = 0x7f050039;

    public static final int crop_v2 = 0x7f05003a;

    public static final int crop_v3 = 0x7f05003b;

    public static final int crop_v4 = 0x7f05003c;

    public static final int crop_v5 = 0x7f05003d;

    public static final int crop_v6 = 0x7f05003e;

    public static final int crop_v7 = 0x7f05003f;

    public static final int crop_v8 = 0x7f050040;

    public static final int crop_v9 = 0x7f050041;

    public static final int crop_weimei = 0x7f050030;

    public static final int crop_xiaozhen = 0x7f05002c;

    public static final int crop_y1970 = 0x7f050038;

    public static final int cute = 0x7f050017;

    public static final int dlg_processing = 0x7f050001;

    public static final int emoji = 0x7f050014;

    public static final int filter = 0x7f050027;

    public static final int heart = 0x7f050015;

    public static final int lens_blur_fragment_shader = 0x7f050019;

    public static final int lens_blur_vertex_shader = 0x7f050018;

    public static final int menu_settings = 0x7f050000;

    /**
     * The six photo_edit_ ids run from 0x7f050042 (filter) to 0x7f050047 (sticker) in the order
     * filter, edit, adjust, vignetting, border, sticker; the matching ViewIds.bottom_btn_ block
     * puts sticker before border.
     */
    public static final int photo_edit_adjust = 0x7f050044;

    public static final int photo_edit_border = 0x7f050046;

    public static final int photo_edit_edit = 0x7f050043;

    public static final int photo_edit_filter = 0x7f050042;

    public static final int photo_edit_sticker = 0x7f050047;

    public static final int photo_edit_vignetting = 0x7f050045;

    public static final int shot = 0x7f050028;

    public static final int star = 0x7f050016;

    public static final int stickers = 0x7f050012;

    public static final int tag_app_from = 0x7f050005;

    public static final int tag_made_with = 0x7f050004;

    public static final int warning_failed_connectnet = 0x7f05000f;

    public static final int warning_failed_download = 0x7f050010;

    public static final int warning_failed_save = 0x7f05000e;

    public static final int warning_failed_wallpaper = 0x7f05000d;

    public static final int warning_no_camera = 0x7f050007;

    public static final int warning_no_gallery = 0x7f050006;

    public static final int warning_no_image = 0x7f050009;

    public static final int warning_no_installed = 0x7f05000c;

    public static final int warning_no_memory = 0x7f05000a;

    public static final int warning_no_sd = 0x7f050008;

    public static final int warning_no_sdmemory = 0x7f05000b;

}
