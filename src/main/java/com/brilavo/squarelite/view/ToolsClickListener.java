/*
 * Receives the index of the tool button that was tapped.
 */
package com.brilavo.squarelite.view;

public interface ToolsClickListener {

	public void onToolClick(int index);
}
