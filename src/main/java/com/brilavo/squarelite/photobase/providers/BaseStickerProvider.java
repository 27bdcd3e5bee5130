/*
 * Keeps an in-memory list of sticker materials, which a subclass fills in loadItems, and serves
 * them by index as ResourceProvider resources. Each item is bound to the provider's context and
 * given ResourceType.ASSERT as its source type.
 */
package com.brilavo.squarelite.photobase.providers;

import android.content.Context;

import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.photobase.items.ResourceMaterial;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * 
 * the base class of stickers
 * 
 *******************************************************************************/
public abstract class BaseStickerProvider implements ResourceProvider {

	protected List<ResourceMaterial> items;
	protected Context context;

	public BaseStickerProvider(Context context) {
		items = new ArrayList<ResourceMaterial>();
		this.context = context;
		// This call runs before any subclass constructor body or field initializer, so loadItems
		// may rely only on items and context.
		loadItems();
	}

	protected ResourceMaterial createStickerItem(String name, String path) {
		ResourceMaterial item = new ResourceMaterial();

		item.setContext(context);

		item.setName(name);
		item.setSource(path);
		item.setSourceType(ResourceType.ASSERT);

		return item;
	}

	public ResourceMaterial getItem(int position) {
		// A position past the end gives null, but a negative position still throws
		// IndexOutOfBoundsException.
		return position < items.size() ? items.get(position) : null;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Resource getResource(int index) {
		return getItem(index);
	}

	protected abstract void loadItems();

}
