package com.brilavo.squarelite.lib.sticker.widget.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.sticker.model.StickerType;
import com.brilavo.squarelite.resources.LayoutIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid adapter over one category's stickers: the files of the asset folder sticker/&lt;type&gt;,
 * in the order AssetManager.list gives. Each item is an ImageResource of source type ASSERT with
 * the context set, so its load and getBitmap decode the sticker. A cell shows the same picture,
 * decoded once per item and freed by dispose.
 */
public class StickerAdapter extends BaseAdapter {
	private Context context;
	private final List<ImageResource> items = new ArrayList<ImageResource>();
	private Bitmap[] thumbs = new Bitmap[0];

	public void init(Context context) {
		this.context = context;
	}

	/**
	 * Fills the grid with type's stickers; call it once, after init. An empty or unreadable folder
	 * leaves the grid empty.
	 */
	public void setStickerType(StickerType type) {
		String folder = "sticker/" + type.name().toLowerCase(Locale.US);
		try {
			for (String file : context.getAssets().list(folder)) {
				ImageResource item = new ImageResource();
				item.setContext(context);
				item.setName(file);
				item.setSource(folder + "/" + file);
				item.setSourceType(ResourceType.ASSERT);
				items.add(item);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		thumbs = new Bitmap[items.size()];
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cell = (ImageView) convertView;
		if (cell == null) {
			cell = (ImageView) LayoutInflater.from(context).inflate(LayoutIds.view_sticker_icon_item,
					parent, false);
		}
		if (thumbs[position] == null) {
			thumbs[position] = items.get(position).getBitmap();
		}
		cell.setImageBitmap(thumbs[position]);
		return cell;
	}

	/**
	 * Recycles the thumbnails and empties the grid. Detach the adapter from its grid first, as
	 * the cells may still show them; the adapter is not used again.
	 */
	public void dispose() {
		for (Bitmap thumb : thumbs) {
			if (thumb != null) {
				thumb.recycle();
			}
		}
		thumbs = new Bitmap[0];
		items.clear();
	}
}
