package com.brilavo.squarelite.lib.resource.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.resource.adapter.ImageItemAdapter;
import com.brilavo.squarelite.resources.ViewIds;

import java.util.Map;

/**
 * A row of ImageItemAdapter items that scrolls sideways. A tap shows the item's selected-state
 * picture (the asset in "imageSelAssetFile"), puts the previous selection's "image" back, and
 * reports the item's "id" and "text" to the listener. A drag scrolls and selects nothing.
 */
public class ResImageLayout extends HorizontalScrollView {
	private ItemSelectedListener itemSelectedListener;
	private final LinearLayout row;
	private ImageItemAdapter adapter;
	/**
	 * Index of the selected item, kept across adapters; -1 selects none.
	 */
	private int selectedIndex = -1;
	/**
	 * The selected-state picture on show. It belongs to this view, since the adapter's recycle
	 * frees only the "image" bitmaps.
	 */
	private Bitmap selectedBitmap;

	public ResImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		row = new LinearLayout(context);
		addView(row);
	}

	public void setOnItemClickListener(ItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	/**
	 * Only stores the index: callers recycle the old adapter first, so it is shown by the next
	 * setAdapter.
	 */
	public void setSelectImageLocation(int position) {
		selectedIndex = position;
	}

	/**
	 * Builds one child per item and marks the stored selection. Null only drops the children,
	 * whose bitmaps the caller may already have recycled.
	 */
	public void setAdapter(ImageItemAdapter adapter) {
		row.removeAllViews();
		this.adapter = adapter;
		// With the row empty this only frees the old selected picture.
		show(selectedIndex);
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, row);
			child.setOnClickListener(new ImageItemClickListener(this, i));
			row.addView(child);
		}
		show(selectedIndex);
	}

	void onItemTap(View child, int index) {
		if (index != selectedIndex) {
			if (selectedIndex >= 0 && selectedIndex < row.getChildCount()) {
				image(selectedIndex).setImageBitmap((Bitmap) adapter.getItemAt(selectedIndex).get("image"));
			}
			show(index);
		}
		Map<String, Object> item = adapter.getItemAt(index);
		if (itemSelectedListener != null) {
			itemSelectedListener.onItemSelected(child, (Integer) item.get("id"), (String) item.get("text"));
		}
	}

	/**
	 * Selects index and shows its selected-state picture. The old picture is freed first, so its
	 * view must no longer show it. An index outside the row, or a missing asset, shows nothing new.
	 */
	private void show(int index) {
		selectedIndex = index;
		if (selectedBitmap != null) {
			selectedBitmap.recycle();
			selectedBitmap = null;
		}
		if (index < 0 || index >= row.getChildCount()) {
			return;
		}
		selectedBitmap = BitmapUtil.decodeAsset(getResources(),
				(String) adapter.getItemAt(index).get("imageSelAssetFile"));
		if (selectedBitmap != null) {
			image(index).setImageBitmap(selectedBitmap);
		}
	}

	private ImageView image(int index) {
		return (ImageView) row.getChildAt(index).findViewById(ViewIds.item_image);
	}
}
