/*
 * Forwards resource selections from the filter selector to the FilterBarView's listener, with all
 * four arguments unchanged.
 */
package com.brilavo.squarelite.activity.part;

import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.view.ResourceSelectListener;

class FilterBarResourceListener implements ResourceSelectListener{

	final FilterBarView filterBar;
	
	FilterBarResourceListener(FilterBarView fbv)
	{
		filterBar = fbv;
	}

	@Override
	public void onResourceSelected(Resource resource, String sourceTag,int position, int mode) {
		// The field is read at each call, so later listener changes apply.
		if (filterBar.listener != null)
			filterBar.listener.onFilterChanged(resource, sourceTag, position, mode);
		
	}

}
