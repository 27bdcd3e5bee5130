/*
 * Adapts the Callback interface so that running it calls hideProcessing on the SquareActivity
 * given at construction.
 */
package com.brilavo.squarelite.activity;

import com.brilavo.squarelite.lib.filter.callback.Callback;

class HideProcessingCallback implements Callback {

	final SquareActivity activity;
	
	HideProcessingCallback(SquareActivity act)
	{
		activity = act;
	}
	
	@Override
	public void run() {
		activity.hideProcessing();
	}

}
