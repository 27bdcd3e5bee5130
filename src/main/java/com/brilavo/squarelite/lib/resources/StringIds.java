/*
 * Integer ids for user-facing strings: menu and dialog labels, share tags, and warnings about a
 * missing gallery, camera, storage, image, memory or app, or a failed wallpaper, save, network or
 * download action.
 */
package com.brilavo.squarelite.lib.resources;

public final class StringIds {
	public static final int menu_settings = 0x7f050000;
	public static final int dlg_processing = 0x7f050001;
	public static final int alert_dialog_ok = 0x7f050002;
	public static final int alert_dialog_cancel = 0x7f050003;
	public static final int tag_made_with = 0x7f050004;
	public static final int tag_app_from = 0x7f050005;
	public static final int warning_no_gallery = 0x7f050006;
	public static final int warning_no_camera = 0x7f050007;
	public static final int warning_no_sd = 0x7f050008;
	public static final int warning_no_image = 0x7f050009;
	public static final int warning_no_memory = 0x7f05000a;
	public static final int warning_no_sdmemory = 0x7f05000b;
	public static final int warning_no_installed = 0x7f05000c;
	public static final int warning_failed_wallpaper = 0x7f05000d;
	public static final int warning_failed_save = 0x7f05000e;
	public static final int warning_failed_connectnet = 0x7f05000f;
	public static final int warning_failed_download = 0x7f050010;

	/**
	 * Set apart from the warnings, but its value continues the same run right after
	 * warning_failed_download.
	 */
	public static final int click_change_color = 0x7f050011;
}
