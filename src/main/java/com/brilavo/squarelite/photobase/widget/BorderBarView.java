/*
 * A horizontal list of border choices taken from a BorderProvider. init makes a default provider,
 * and setManager swaps it and rebuilds the list. A tap hands the chosen BorderSpec to the
 * ResourceSelectedListener and highlights that item.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.brilavo.squarelite.lib.border.model.BorderSpec;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.widget.BrilaVoHorizontalListView;
import com.brilavo.squarelite.lib.resource.widget.ResourceAdapter;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.providers.BorderProvider;

public class BorderBarView extends FrameLayout implements
		AdapterView.OnItemClickListener {
	public BorderBarView(Context context) {
		super(context);
		init(context);
	}

	public BorderBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private BrilaVoHorizontalListView listView;
	private ResourceAdapter adapter;

	public ResourceSelectedListener borderChangedListener;
	BorderProvider manager;
	String tag = "MirrorBorderBarView";
	Context context;
	View pagerLayout;

	private void init(Context context) {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mInflater.inflate(LayoutIds.view_photoeditr_border_bar, this, true);
		// Built before updateAdapter, which reads this provider's count.
		manager = new BorderProvider(context);
		listView = (BrilaVoHorizontalListView) findViewById(ViewIds.horizontalListView22);
		updateAdapter();
		pagerLayout = findViewById(ViewIds.layout_pager);
	}

	public void setOnBorderChangedListener(ResourceSelectedListener listener) {
		this.borderChangedListener = listener;
	}

	public void setManager(BorderProvider manager) {
		this.manager = manager;
		updateAdapter();
	}

	/**
	 * Copies every provider resource in order, so list positions match provider indexes, and a
	 * count of 0 gives an empty list. Each call makes a new adapter and sets this bar as the click
	 * listener again.
	 */
	private void updateAdapter() {
		int count = manager.getCount();
		Resource[] dataResources = new Resource[count];
		for (int i = 0; i < count; i++) {
			dataResources[i] = manager.getResource(i);
		}
		adapter = new ResourceAdapter(this.getContext(), dataResources);
		adapter.setFitSquare(true);
		adapter.setTextColor(Color.BLACK);
		adapter.setItemSize(70, 50, 50);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Looks the item up in the provider by position; every provider resource must be a
		// BorderSpec or this cast throws.
		BorderSpec resource = (BorderSpec) manager.getResource(position);

		if (resource != null) {
			if (borderChangedListener != null) {
				borderChangedListener.onResourceSelected(resource);
			}
			// The highlight is applied even when no listener is set.
			if (adapter != null)
				adapter.selectItem(position);
		}
	}

	/**
	 * Frees the adapter's bitmaps and drops it; later taps still reach the listener but skip the
	 * highlight, because adapter is null.
	 */
	public void clearBorders() {
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
	}
}
