/*
 * Hands a border picked in the border bar to the open editor as a BorderSpec.
 */
package com.brilavo.squarelite.photobase.activity;

import com.brilavo.squarelite.lib.border.model.BorderSpec;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.photobase.widget.ResourceSelectedListener;

class BorderListener implements ResourceSelectedListener {

	final MainActivity activity;
	
	BorderListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResourceSelected(Resource res) {
		// A null pick, or a pick after finishEdit has cleared the editor, is dropped. Any other
		// resource must be a BorderSpec, or the cast throws.
		if (res != null && activity.editFragment != null) {
			BorderSpec spec = (BorderSpec) res;
			activity.editFragment.setBorder(spec, false);
		}
	}
}
