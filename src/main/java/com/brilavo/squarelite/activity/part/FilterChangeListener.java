/*
 * Receives filter selections forwarded unchanged from the filter bar's selector.
 */
package com.brilavo.squarelite.activity.part;

import com.brilavo.squarelite.lib.resource.Resource;

public interface FilterChangeListener {
	
	public void onFilterChanged(Resource resource, String tag, int position, int mode);

}
