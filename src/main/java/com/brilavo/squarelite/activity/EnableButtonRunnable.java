/*
 * Enables the activity's okButton when run, which must happen on the UI thread.
 */
package com.brilavo.squarelite.activity;

class EnableButtonRunnable implements Runnable {
	final SquareActivity activity;
	
	EnableButtonRunnable(SquareActivity sact)
	{
		activity = sact;
	}
	
	@Override
	public void run()
	{
		activity.okButton.setEnabled(true);
	}
}
