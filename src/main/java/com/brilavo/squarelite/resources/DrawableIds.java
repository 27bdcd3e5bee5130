/*
 * Holds hard-coded int ids for drawable resources, so code can name them as compile-time
 * constants, for example in switch cases. Each value is fixed here, so a change to the resources
 * does not update it. Entries are grouped by name, not by value.
 */
package com.brilavo.squarelite.resources;

public final class DrawableIds {

	public static final int back_new_version = 2130837591;
	public static final int back_new_version_press = 2130837592;
	public static final int blackimg = 2130837683;
	public static final int btn_back_new_version = 2130837594;
	public static final int btn_editphoto = 2130837596;
	/**
	 * The custom_tab_indicator entries come as a set of selected and unselected states, each with
	 * focused and pressed variants.
	 */
	public static final int custom_tab_indicator = 2130837601;
	public static final int custom_tab_indicator_divider = 2130837602;
	public static final int custom_tab_indicator_selected = 2130837603;
	public static final int custom_tab_indicator_selected_focused = 2130837604;
	public static final int custom_tab_indicator_selected_pressed = 2130837605;
	public static final int custom_tab_indicator_unselected = 2130837606;
	public static final int custom_tab_indicator_unselected_focused = 2130837607;
	public static final int custom_tab_indicator_unselected_pressed = 2130837608;
	public static final int download = 2130837609;
	public static final int img_item_select = 2130837635;
	public static final int imgnew = 2130837662;
	public static final int res_tranparent = 2130837663;
	public static final int scale_rotate = 2130837664;
	public static final int sticker_del = 2130837667;
	public static final int sticker_zoom = 2130837668;
	public static final int translucent_background = 2130837684;
	/**
	 * The vpi__ entries form their own tab-indicator set with the same selected and unselected,
	 * focused and pressed variants.
	 */
	public static final int vpi__tab_indicator = 2130837675;
	public static final int vpi__tab_selected_focused_holo = 2130837676;
	public static final int vpi__tab_selected_holo = 2130837677;
	public static final int vpi__tab_selected_pressed_holo = 2130837678;
	public static final int vpi__tab_unselected_focused_holo = 2130837679;
	public static final int vpi__tab_unselected_holo = 2130837680;
	public static final int vpi__tab_unselected_pressed_holo = 2130837681;

}
