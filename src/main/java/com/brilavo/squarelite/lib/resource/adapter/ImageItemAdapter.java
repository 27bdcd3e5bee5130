/*
 * List adapter that shows one image and an optional caption per item. Each item is a map read
 * through the keys "image", "text" and "textColor". addItem appends an item and refreshes the
 * attached views. getView builds each row from LayoutIds.res_view_image_item; a row without text
 * hides its caption and shows a resized, centered image instead. recycle frees every bitmap and
 * drops the list, which ends the adapter's use.
 */
package com.brilavo.squarelite.lib.resource.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavo.squarelite.resources.LayoutIds;
import com.brilavo.squarelite.resources.ViewIds;
import com.brilavo.squarelite.lib.webcache.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageItemAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> items;

	/**
	 * Given in dp and converted once to pixels by the constructor, so later reads see pixels.
	 */
	private int cellSize = 68;
	private int textSize = 28;
	private int textColor = Color.BLACK;
	/**
	 * Kept in dp; getView converts these to pixels each time a row has no text.
	 */
	int imageHeight = 32;
	int imageWidth = 32;

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public ImageItemAdapter(Context cxt) {
		context = cxt;
		items = new ArrayList<Map<String, Object>>();

		cellSize = DensityUtils.dpToPx(context, cellSize);
		textSize = DensityUtils.dpToPx(context, textSize);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public Map<String, Object> getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addItem(Map<String, Object> item) {
		items.add(item);
		notifyDataSetChanged();
	}

	/**
	 * Height comes first, then width; both values are in dp.
	 */
	public void setImageSize(int height, int width) {
		imageHeight = height;
		imageWidth = width;
	}

	public void setTextColor(int t_color) {
		textColor = t_color;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call; the convertView passed in is replaced, not
		// reused.
		convertView = LayoutInflater.from(context).inflate(
				LayoutIds.res_view_image_item, null);

		// 图片
		ImageView imageView = (ImageView) convertView
				.findViewById(ViewIds.item_image);
		Map<String, Object> itemAt = getItemAt(position);
		// A missing "image" entry yields null, which clears the image view.
		Bitmap image = (Bitmap) itemAt.get("image");
		imageView.setImageBitmap(image);

		// 文字
		TextView textView = (TextView) convertView
				.findViewById(ViewIds.item_text);
		if (itemAt.get("text") != null) {
			if (itemAt.get("textColor") != null) {
				// The per-item color is applied first; a non-black adapter-wide color set further
				// down overrides it.
				textView.setTextColor((Integer) itemAt.get("textColor"));
			}
			String text = itemAt.get("text").toString();
			// Shows the text after the first underscore: "03_Heart" becomes "Heart". With no
			// underscore, indexOf gives -1, so the substring starts at 0 and the whole text shows.
			textView.setText(text.substring(text.indexOf("_") + 1));
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.INVISIBLE);
			// Assumes the image's parent is a FrameLayout and changes its existing layout params
			// in place.
			FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) imageView
					.getLayoutParams();
			imageLayoutParams.topMargin = 0;
			imageLayoutParams.height = DensityUtils.dpToPx(context, imageHeight);
			imageLayoutParams.width = DensityUtils.dpToPx(context, imageWidth);
			imageLayoutParams.gravity = Gravity.CENTER;
		}

		// Black acts as "unset", so setTextColor(Color.BLACK) cannot override a per-item color.
		if (textColor != Color.BLACK) {
			textView.setTextColor(textColor);
		}

		return convertView;
	}

	/**
	 * 主动删除此资源adapter。
	 */
	public void recycle() {
		// Recycles every non-null image, then nulls the list; getCount and getView must not be
		// called afterwards.
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				Map<String, Object> item = items.get(i);
				if (item != null && item.get("image") != null) {
					Bitmap bitmap = (Bitmap) item.get("image");
					if (!bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
			items.clear();
			items = null;
		}
	}
}
