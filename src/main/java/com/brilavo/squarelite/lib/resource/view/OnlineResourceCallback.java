/*
 * Second step of an online selection: receives the fetched material address, maps it through
 * transformUrl, stores it as the resource's source and starts the download.
 */
package com.brilavo.squarelite.lib.resource.view;

import com.brilavo.squarelite.lib.resource.ImageResource;

class OnlineResourceCallback implements FetchCallback {
	final ViewScrollSelectorBase owner;

	private final ImageResource resource;
	private final int position;
	private final int index;

	OnlineResourceCallback(ViewScrollSelectorBase owner,
			ImageResource resource, int position, int index) {
		this.owner = owner;
		this.resource = resource;
		this.position = position;
		this.index = index;
	}

	@Override
	public void onSuccess(String result) {
		String url = this.owner.transformUrl(result);

		this.resource.setSource(url);
		this.resource.download(this.owner.getContext(), new ResourceLoadCallback(this,
				this.resource, this.index, this.position));
	}

	@Override
	public void onError(Exception e) {
		// On a fetch failure, the adapter is told through sendDownloadFailed at this position.
		this.owner.adapter.sendDownloadFailed(this.position);
	}
}
