/*
 * Listener for edit changes and finished edits; PhotoEditorFragment hands one to its sticker view.
 */
package com.brilavo.squarelite.photobase.view;

public interface PhotoEditCallback {
	public void onEditChanged();

	public void onEditFinished();
}
