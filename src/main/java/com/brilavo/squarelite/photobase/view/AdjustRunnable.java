package com.brilavo.squarelite.photobase.view;

/**
 * Applies one seek bar value to the filter view on the fragment's handler thread. Before the view
 * exists the value is dropped.
 */
class AdjustRunnable implements Runnable {
	private final int value;
	final PhotoEditorFragment fragment;

	AdjustRunnable(PhotoEditorFragment fragment, int value) {
		this.fragment = fragment;
		this.value = value;
	}

	@Override
	public void run() {
		if (fragment.filterView != null) {
			fragment.filterView.setProgress(value);
		}
	}
}
