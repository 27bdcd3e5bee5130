/*
 * Horizontal strip of background choices filled from a BackgroundList. The constructor inflates
 * the layout, then setAdapter copies every resource into a ResourceAdapter on the list view with
 * item 2 preselected. A tap highlights the item and reports a code to the BackgroundClickListener:
 * position 2 gives code 2 and position 3 gives code 3, both without a resource, while any other
 * position gives code 1 with the tapped resource. release() detaches the adapter and recycles its
 * bitmaps.
 */
package com.brilavo.squarelite.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.resources2.BackgroundList;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.lib.resource.widget.BrilaVoHorizontalListView;
import com.brilavo.squarelite.lib.resource.widget.ResourceAdapter;

public class CommonBarView extends RelativeLayout implements AdapterView.OnItemClickListener {

	protected ResourceAdapter adapter = null;
	public BackgroundClickListener backgroundClickListener;
	
	private BrilaVoHorizontalListView listView;
	private Context context;
	
	BackgroundList dataSource = new BackgroundList();

	public CommonBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.bg_bar_view, this, true);
		
		// listView must be found before setAdapter, which calls methods on it.
		listView = (BrilaVoHorizontalListView) findViewById(R.id.horizontalListView1);

		setAdapter(dataSource);
	}
	
	public void setOnBackgroundClickedListener(BackgroundClickListener listener)
	{
		this.backgroundClickListener = listener;
	}
	
	
	private void setAdapter(ResourceProvider provider)
	{
		int count = provider.getCount();
		Resource[] resources = new Resource[count];
		for (int index = 0; index < count; index++)
			resources[index] = provider.getResource(index);
		
		adapter = null;
		adapter = new ResourceAdapter(this.getContext(), resources);
		// Every cell gets the same fixed sizes, and item 2 starts highlighted before any tap.
		adapter.setCellWidth(100);
		adapter.setItemSize(100, 90, 90);
		adapter.setSelectIconOnly(false);
		adapter.selectItem(2);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Both fields are null after release(), so late taps are dropped.
		if (adapter == null || listView == null)
			return;
		
		adapter.selectItem(position);

		ResourceAdapter adp = (ResourceAdapter) listView.getAdapter();
		Resource resource = adp.getItem(position);
		// E.g. tapping position 0 sends code 1 with that item's resource, while tapping position 3
		// sends code 3 and null.
		if (position == 2)
		{
			if (backgroundClickListener != null)
				backgroundClickListener.onBackgroundClicked(2, null);
		}
			
		else if (position == 3)
		{
			if (backgroundClickListener != null)
				backgroundClickListener.onBackgroundClicked(3, null);
		}
			
		else
		{
			if (backgroundClickListener != null)
				backgroundClickListener.onBackgroundClicked(1, resource);
		}

	}
	
	public void release()
	{
		if (dataSource != null)
			dataSource = null;
		
		if (listView != null)
		{
			// The adapter is detached from the list before its bitmaps are recycled.
			listView.setAdapter(null);
			listView = null;
		}
		
		if (adapter != null)
			adapter.recycleBitmaps();
		
		adapter = null;
	}

}
