/*
 * Receives the ImageResource tapped in LeakBarView, after it is highlighted.
 */
package com.brilavo.squarelite.activity.part;

import com.brilavo.squarelite.lib.resource.ImageResource;

public interface LeakChangeListener {
	public void onLeakChanged(ImageResource resource);
}
