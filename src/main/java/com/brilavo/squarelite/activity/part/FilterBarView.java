/*
 * Filter bar whose ViewSelectorFilter previews filters on a source bitmap. The constructor picks
 * the bitmap, using the one passed in or, when that is null, one loaded from assets, then inflates
 * the layout and hands the bitmap to the selector. Selections reach the registered
 * FilterChangeListener through a FilterBarResourceListener.
 */
package com.brilavo.squarelite.activity.part;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.view.ViewSelectorFilter;

public class FilterBarView extends RelativeLayout {

	private ViewSelectorFilter selectorFilter;

	FilterChangeListener listener;
	private Context context;

	protected Bitmap srcBitmap;
	public FilterBarView(Context context, Bitmap bmp) {
		super(context);
		this.context = context;
		
		
		// srcBitmap must be set before initView, which passes it to the selector.
		if (bmp == null)
			this.srcBitmap = BitmapUtil.loadAssetBitmap(context.getResources(), "filter/icon_image.png", 200);
		else
			this.srcBitmap = bmp;


		
		initView(context);
	}

	public void setOnFilterBarViewListener(FilterChangeListener listener) {
		this.listener = listener;
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.filter_bar_view, this, true);

		// On first inflation selectorFilter is still null, so nothing is released.
		if (selectorFilter != null)
			selectorFilter.release();
		
		selectorFilter = null;
		selectorFilter = (ViewSelectorFilter) findViewById(R.id.viewSelectorFilter);
		selectorFilter.setSrcBitmap(srcBitmap);
		selectorFilter.refresh();
		selectorFilter.setWBOnResourceChangedListener(new FilterBarResourceListener(this));
		

	}

	/**
	 * Releases only the selector; srcBitmap stays as it is.
	 */
	public void release() {

		if (selectorFilter != null)
			selectorFilter.release();
		
		selectorFilter = null;
	}

}
