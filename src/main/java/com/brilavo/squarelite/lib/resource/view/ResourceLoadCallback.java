/*
 * Final step of an online selection. Once the download ends, it hides the adapter's downloading
 * indicator; on success only, it also reports the resource and the item count to the selector's
 * listener.
 */
package com.brilavo.squarelite.lib.resource.view;

import com.brilavo.squarelite.lib.resource.DownloadCallback;
import com.brilavo.squarelite.lib.resource.ImageResource;

class ResourceLoadCallback implements DownloadCallback {
	final OnlineResourceCallback owner;

	private final ImageResource resource;
	private final int position;
	private final int index;

	ResourceLoadCallback(OnlineResourceCallback owner,
			ImageResource resource, int position, int index) {
		this.owner = owner;
		this.resource = resource;
		this.position = position;
		this.index = index;
	}

	@Override
	public void onSuccess(String url) {
		// Notifies the selection before hiding the indicator; url is not used.
		this.owner.owner.resourceChangedListener
				.onResourceSelected(this.resource,
						"..", this.owner.owner.provider.getCount(), this.position);
		this.owner.owner.adapter.hideDownloading(this.index);
	}

	@Override
	public void onFailure() {
		// On failure no listener call is made, so the selection stays unchanged.
		this.owner.owner.adapter.hideDownloading(this.index);
	}
}
