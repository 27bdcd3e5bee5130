/*
 * Handles a filter pick from the filter bar: it shows the activity's progress dialog, then applies
 * the resource on squareView with a FilterDoneListener that hides the dialog afterwards.
 */
package com.brilavo.squarelite.activity;

import com.brilavo.squarelite.activity.part.FilterChangeListener;
import com.brilavo.squarelite.lib.resource.Resource;

class FilterChooseListener
implements FilterChangeListener 
{
	final SquareActivity activity;
	
	FilterChooseListener(SquareActivity activity) {
		this.activity = activity;
	}

	/**
	 * The tag, position and mode arguments are ignored.
	 */
	@Override
	public void onFilterChanged(Resource filterResource, String tag,
			
			int position,int mode) {
		
		activity.showProcessing();
		
		activity.squareView
				.applyFilterWithResource(filterResource, new FilterDoneListener(this));
	}
}
