package com.brilavo.squarelite.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brilavo.squarelite.lib.resource.view.ResourceSelectListener;
import com.brilavo.squarelite.lib.resource.view.ViewScrollSelectorBase;
import com.brilavo.squarelite.lib.resource.widget.ResourceAdapter;

/**
 * The resource selector under the names the filter selector reads: its own adapter and its
 * selection listener.
 */
public class FilterViewScrollSelectorBase extends ViewScrollSelectorBase {

	protected ResourceAdapter resourceAdapter;

	protected ResourceSelectListener selectorListener;

	public FilterViewScrollSelectorBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the listener under both names, so the base's selections and the subclass's taps reach
	 * it.
	 */
	@Override
	public void setWBOnResourceChangedListener(ResourceSelectListener listener) {
		super.setWBOnResourceChangedListener(listener);
		selectorListener = listener;
	}
}
