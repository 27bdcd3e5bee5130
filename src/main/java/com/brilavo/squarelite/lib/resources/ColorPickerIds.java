/*
 * Holds fixed integer ids for the color picker's views, such as the two color slots, gradient
 * parts, gallery strips, pointer, hex field and old and new color panels.
 */
package com.brilavo.squarelite.lib.resources;

public final class ColorPickerIds {
	/**
	 * As static final ints these values are inlined into calling code, so changing one needs those
	 * callers recompiled.
	 */
	public static final int color1 = 0x7f0800d0;
	public static final int color1Image = 0x7f0800d1;
	public static final int color2 = 0x7f0800d6;
	public static final int color2Image = 0x7f0800d7;
	public static final int color_picker_view = 0x7f0800d8;
	public static final int gallery = 0x7f0800cc;
	public static final int gallerybottom = 0x7f0800cf;
	public static final int gallerytop = 0x7f0800ce;
	public static final int gradient = 0x7f0800d2;
	public static final int gradientContent = 0x7f0800d3;
	public static final int gradientImage = 0x7f0800d4;
	public static final int ChangeStyleImage = 0x7f0800d5;
	public static final int pointer = 0x7f0800cd;
	public static final int text_hex_wrapper = 0x7f0800d9;
	public static final int hex_val = 0x7f0800da;
	public static final int old_color_panel = 0x7f0800db;
	public static final int new_color_panel = 0x7f0800dc;
}
