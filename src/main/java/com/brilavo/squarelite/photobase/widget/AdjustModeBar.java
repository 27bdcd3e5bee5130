/*
 * A bar of adjustment-mode icons shown in a ResImageLayout, whose clicks go to an
 * AdjustModeBarClickListener built with this bar. The icons come from AdjustItems, and
 * refreshAdapter can rebuild them at any time.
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

public class AdjustModeBar extends RelativeLayout {
	public ItemSelectedListener itemClickListener;

	private ResImageLayout imageLayout;
	private ImageItemAdapter adapter;
	private Context context;

	public AdjustModeBar(final Context context) {
		super(context);
		init(context);
	}

	public AdjustModeBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mInflater.inflate(LayoutIds.view_photoeditr_adjust_bar, this, true);
		// Stored before refreshAdapter runs below, since AdjustItems is built from this field.
		this.context = context;
		imageLayout = (ResImageLayout) findViewById(ViewIds.bottomImageLayout);
		imageLayout.setOnItemClickListener(new AdjustModeBarClickListener(this));
		refreshAdapter();
	}

	/**
	 * Recycles any old adapter before making a new one, then marks index 0, the first icon, as
	 * selected and shows the bar; repeated calls keep only the newest adapter set.
	 */
	public void refreshAdapter() {
		if (adapter != null) {
			adapter.recycle();
			adapter = null;
		}
		adapter = new AdjustItems(context);
		adapter.setImageSize(40, 40);
		imageLayout.setSelectImageLocation(0);
		imageLayout.setAdapter(adapter);
		setVisibility(View.VISIBLE);
	}

	public void setItemClickListener(ItemSelectedListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	final void clearSelection() {
	}
}
