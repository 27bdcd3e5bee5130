/*
 * When applyFilterWithResource runs this callback, it hides the progress dialog that
 * FilterChooseListener opened.
 */
package com.brilavo.squarelite.activity;

class FilterDoneListener
implements  com.brilavo.squarelite.lib.filter.callback.Callback 
{

	final FilterChooseListener listener;

	FilterDoneListener(FilterChooseListener filterChooseListener) {
		this.listener = filterChooseListener;
	}

	@Override
	public void run() {
		listener.activity.hideProcessing();
	}

}
