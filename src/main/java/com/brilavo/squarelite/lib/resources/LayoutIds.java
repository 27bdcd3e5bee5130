/*
 * Integer ids for the color gallery, gradient gallery and the two color dialog layouts, held as
 * constants.
 */
package com.brilavo.squarelite.lib.resources;

public final class LayoutIds {
	public static final int view_colorgallery = 0x7f030030;
	public static final int view_colorgradientgallery = 0x7f030031;
	public static final int view_dialog_colorgradient = 0x7f030032;
	public static final int view_dialog_colorpicker = 0x7f030033;

	public LayoutIds() {
	}
}
