/*
 * A horizontal Gallery of color swatches from ColorSwatchAdapter, opening on the middle palette
 * entry: index colorCount / 2 in integer division, so 12 when there are 25 colors. Selections go
 * to a ColorSelectItemListener built with this bar, and that listener has package access to the
 * ColorListener set here.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.brilavo.squarelite.lib.widget.listener.ColorListener;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.lib.color.ColorPalette;

public class ColorSelectBarView extends FrameLayout {
	private Gallery gallery;
	private ColorSwatchAdapter adapter;
	ColorListener colorChangedListener;
	boolean skipSelection = true;

	public ColorSelectBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mInflater.inflate(LayoutIds.view_photoeditr_color_select_bar, this, true);
		adapter = new ColorSwatchAdapter(getContext());
		gallery = (Gallery) findViewById(ViewIds.gallery);
		gallery.setAdapter(adapter);
		gallery.setUnselectedAlpha(1.1f);
		adapter.setItemSize(60, 40);
		// No gap between swatches, each sized by setItemSize just above.
		gallery.setSpacing(0);
		// start in the middle of the palette
		gallery.setSelection(ColorPalette.colorCount / 2);
		gallery.setOnItemSelectedListener(new ColorSelectItemListener(this));
	}

	public ColorListener getOnColorChangedListener() {
		return colorChangedListener;
	}

	public void setOnColorChangedListener(ColorListener onColorChangedListener) {
		this.colorChangedListener = onColorChangedListener;
	}
}
