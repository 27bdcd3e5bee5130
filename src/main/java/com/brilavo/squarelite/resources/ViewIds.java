/*
 * Holds hard-coded int ids for views, usable as compile-time constants, for example in switch
 * cases. Each value is fixed here, so changes to the layouts do not update it.
 */
package com.brilavo.squarelite.resources;

public final class ViewIds {

  public static final int backImg = 2131230807;
  public static final int bottom = 2131230723;
  public static final int frm_container = 2131230887;
  public static final int FrameLayout1 = 2131230886;
  public static final int imageBackGround = 2131230890;
  public static final int imageNew = 2131230892;
  public static final int imageDownload = 2131230893;
  public static final int item_image = 2131230884;
  public static final int item_text = 2131230885;
  public static final int none = 2131230720;
  public static final int progressBar = 2131230891;
  public static final int textView1 = 2131230894;
  public static final int vTopBack = 2131230806;
  public static final int topbar = 2131230804;
  public static final int underline = 2131230722;
  public static final int item_layout = 2131230889;
  public static final int item_icon = 2131230888;
  public static final int img_icon = 2131230956;
  /**
   * Its value differs from FrameLayout1, so the two names refer to separate views.
   */
  public static final int FrameLayout1_share = 2131230805;
  public static final int imgItemSelect = 2131230895;

	/**
	 * indicator and pager hold adjacent values.
	 */
	public static final int indicator = 2131230808;

	public static final int pager = 2131230809;
  public static final int sticker_gridView = 2131230905;
  public static final int triangle = 2131230721;
  public static final int top = 2131230724;
}
