package com.brilavo.squarelite.activity;

import com.brilavo.squarelite.lib.filter.callback.Callback;

/**
 * Callback that only hides the activity's processing indicator when run.
 */
class ActivityCallbackFive implements Callback {

	final SquareActivity activity;
	ActivityCallbackFive(SquareActivity act)
	{
		activity = act;
	}
	
	@Override
	public void run() {
		activity.hideProcessing();
	}

}
