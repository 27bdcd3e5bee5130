/*
 * Horizontal strip of leak images loaded from a LeakList. Construction inflates the layout, finds
 * the list view and calls loadLeaks, which builds and loads a new provider and copies every
 * resource into a fresh ResourceAdapter with item 0 preselected. A tap highlights that item and
 * sends it, cast to ImageResource, to the LeakChangeListener if one is set. release() detaches the
 * adapter and recycles its bitmaps.
 */
package com.brilavo.squarelite.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.resources2.LeakList;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.lib.resource.widget.BrilaVoHorizontalListView;
import com.brilavo.squarelite.lib.resource.widget.ResourceAdapter;

public class LeakBarView extends RelativeLayout implements AdapterView.OnItemClickListener{

	ResourceAdapter adapter;
	protected BrilaVoHorizontalListView listView;
	
	LeakChangeListener leakChangeListener;
	
	private Context context;
	
	public LeakBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Stored before loadLeaks, which builds the LeakList and adapter from this field.
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_square_leak, this, true);
		
		listView = (BrilaVoHorizontalListView) findViewById(R.id.horizontalListView22);
		
		loadLeaks();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (adapter == null)
			return;
		
		adapter.selectItem(position);

		// Every item is cast to ImageResource, so an item of another Resource type would throw
		// ClassCastException.
		ImageResource leak = (ImageResource) adapter.getItem(position);
		
		if (leakChangeListener != null)
		{
			leakChangeListener.onLeakChanged(leak);
		}
	}

	
	/**
	 * Each call makes a new provider and adapter, replacing the current ones on the list.
	 */
	public void loadLeaks()
	{
		LeakList dataSource = new LeakList(context);
		dataSource.loadLeaks();
		setAdapter(dataSource);
	}
	
	public void setOnLeakChangeListener(LeakChangeListener listener)
	{
		this.leakChangeListener = listener;
	}
	
	/**
	 * Requires listView, so calling this after release() throws NullPointerException.
	 */
	public void setAdapter(ResourceProvider provider)
	{
		int count = provider.getCount();
		Resource[] resources = new Resource[count];
		for (int index = 0; index < count; index++)
			resources[index] = provider.getResource(index);
		
		adapter = new ResourceAdapter(context, resources);
		adapter.setCellWidth(100);
		adapter.setItemSize(100, 90, 85);
		adapter.setSelectIconOnly(false);
		adapter.selectItem(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	
	}
	
	public void release()
	{
		if (listView != null)
		{
			listView.setAdapter(null);
			listView = null;
		}
		
		if (adapter != null)
		{
			adapter.recycleBitmaps();
			adapter = null;
		}
		

	}
}
