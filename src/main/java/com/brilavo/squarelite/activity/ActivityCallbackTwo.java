package com.brilavo.squarelite.activity;

import com.brilavo.squarelite.lib.filter.callback.Callback;

/**
 * Callback that only hides the activity's processing indicator when run.
 */
class ActivityCallbackTwo implements Callback {

	final SquareActivity activity;
	ActivityCallbackTwo(SquareActivity act)
	{
		activity = act;
	}
	
	@Override
	public void run() {
		activity.hideProcessing();
	}

}
