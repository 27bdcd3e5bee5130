/*
 * Horizontal filter list. It builds FilterItems from a FilterProvider, gives each the current
 * source bitmap, shows them through a ResourceAdapter and reports taps to selectorListener.
 * setSrcBitmap only stores the bitmap; items receive it when setDataAdapter runs, which happens in
 * the constructor and in refresh. Each rebuild recycles the old adapter's bitmaps.
 */
package com.brilavo.squarelite.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.filterbase.filter.FilterItem;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.lib.resource.widget.BrilaVoHorizontalListView;
import com.brilavo.squarelite.lib.resource.widget.ResourceAdapter;
import com.brilavo.squarelite.photobase.providers.FilterProvider;

/**
 * 滤镜选择器的View，显示所有可用滤镜的列表。
 */
public class ViewSelectorFilter extends FilterViewScrollSelectorBase  {
	
	/**
	 * 滤镜数据提供
	 */
	FilterProvider filterProvider;
	/**
	 * Null until setSrcBitmap is called, so the items built by the constructor get null.
	 */
	private Bitmap srcBitmap;
	private Context context;
	/**
	 * 滤镜选择器的构造函数，加载布局并设置滤镜列表。
	 * @param context 上下文
	 * @param attrs XML中的属性
	 */
	public ViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        filterProvider = new FilterProvider(context);
        this.context = context;       
       
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.filter_selected_view, this, true);
        
        // listView must be found before setDataAdapter runs, since that method attaches the
        // adapter to it.
        listView =  (BrilaVoHorizontalListView) findViewById(R.id.horizontalListView2);
        setDataAdapter(filterProvider);
	}
	public void setSrcBitmap(Bitmap bitmap) {
		srcBitmap = bitmap;
	}
	
	/**
	 * Rebuilds the whole list from filterProvider, e.g. after setSrcBitmap, and resets the
	 * selection to the first item.
	 */
	public void refresh()
	{
		setDataAdapter(filterProvider);
	}
	@Override
	@SuppressLint("ResourceAsColor")
	public void setDataAdapter(ResourceProvider ap)
	{
		// Every provider resource is cast to FilterItem, so the provider must supply only
		// FilterItems.
		int ct = ap.getCount();		
		FilterItem[] items = new FilterItem[ct];
		for(int i=0;i<ct;i++)
		{
			items[i] = (FilterItem)ap.getResource(i);
			items[i].setSrcBitmap(srcBitmap);
		}
		// The previous adapter's bitmaps are recycled before it is replaced, so rebuilding
		// repeatedly does not keep old thumbnails.
		if(resourceAdapter != null)
			resourceAdapter.recycleBitmaps();
        resourceAdapter = null;
		resourceAdapter = new ResourceAdapter(getContext(), items);
        resourceAdapter.setCellWidth(100);
        resourceAdapter.setItemSize(100, 90, 85);
        resourceAdapter.setSelectIconOnly(false);
        resourceAdapter.selectItem(0);
		listView.setAdapter(resourceAdapter);
		// Taps come back to onItemClick below, since this view is the listener.
		listView.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Highlights the tapped item, then passes it to selectorListener with an empty string, the
		// item count and the position. selectorListener must be non-null by the first tap, as it
		// is called unchecked.
		resourceAdapter.selectItem(position);
		Resource item = resourceAdapter.getItem(position);
		
		selectorListener.onResourceSelected(item, "", resourceAdapter.getCount(), position);
	}
	
	
	/**
	 * Leaves listView, filterProvider and resourceAdapter null, so refresh and setDataAdapter must
	 * not be called after this.
	 */
	public void release()
	{
		if(null != filterProvider)
			filterProvider = null;
		if (null != listView)
		{
			listView.setAdapter(null);
			listView = null;
		}
		if (resourceAdapter != null)
			resourceAdapter.recycleBitmaps();
		// The adapter's bitmaps are recycled before the reference is dropped. srcBitmap is left as
		// is.
		resourceAdapter = null;
	}
}
