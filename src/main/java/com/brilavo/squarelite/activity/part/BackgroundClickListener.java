/*
 * CommonBarView passes code 1 with the tapped resource, or 2 or 3 with null.
 */
package com.brilavo.squarelite.activity.part;

import com.brilavo.squarelite.lib.resource.Resource;

public interface BackgroundClickListener {
	public void onBackgroundClicked(int what, Resource resource);
}
