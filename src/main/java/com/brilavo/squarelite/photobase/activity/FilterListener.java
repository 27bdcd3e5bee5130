/*
 * Applies the filter picked in the filter bar to the open editor.
 */
package com.brilavo.squarelite.photobase.activity;

import com.brilavo.squarelite.filterbase.filter.FilterItem;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.photobase.widget.ResourceItemListener;

class FilterListener implements ResourceItemListener {

	final MainActivity activity;

	FilterListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResourceItemSelected(Resource imageRes, String state,
			int mode, int position) {
		// This is skipped once finishEdit has cleared the editor. The state, mode and position are
		// unused, and imageRes must be a FilterItem, or the cast throws.
		if (activity.editFragment != null) {
			activity.editFragment.setFilter((FilterItem) imageRes);
		}

	}
}
