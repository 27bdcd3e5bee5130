/*
 * A bar of edit-tool icons from EditItems, shown in a ResImageLayout. Its clicks go to an
 * EditBarClickListener built with this bar, and the public itemClickListener field holds the
 * listener set here.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.brilavo.squarelite.lib.resource.adapter.ImageItemAdapter;
import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;
import com.brilavo.squarelite.lib.resource.view.ResImageLayout;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;

public class EditBarView extends RelativeLayout {
	public ItemSelectedListener itemClickListener;

	private ResImageLayout imageLayout;
	private ImageItemAdapter adapter;
	private Context context;

	public EditBarView(final Context context) {
		super(context);
		init(context);
	}

	public EditBarView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mInflater.inflate(LayoutIds.view_photoeditr_bottom_edit, this, true);
		// Set before refreshAdapter runs below, since EditItems is built from this field.
		this.context = context;
		imageLayout = (ResImageLayout) findViewById(ViewIds.ImageLayout);
		imageLayout.setOnItemClickListener(new EditBarClickListener(this));
		refreshAdapter();
	}

	/**
	 * Recycles any old adapter first, then installs a fresh EditItems list at 32 by 32 and shows
	 * the bar; unlike AdjustModeBar it leaves the selection alone.
	 */
	public void refreshAdapter() {
		if (adapter != null) {
			adapter.recycle();
			adapter = null;
		}
		adapter = new EditItems(context);
		adapter.setImageSize(32, 32);
		imageLayout.setAdapter(adapter);
		setVisibility(View.VISIBLE);
	}

	public void setItemClickListener(ItemSelectedListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
