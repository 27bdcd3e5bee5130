/*
 * Callback that receives a single selected color as an int.
 */
package com.brilavo.squarelite.lib.widget.listener;

public interface ColorListener {
	public void onColorSelected(int color);
}
