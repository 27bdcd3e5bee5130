/*
 * Pairs each of five border styles with a drawable resource id, which callers read from the
 * borderDrawable field.
 */
package com.brilavo.squarelite.activity;

import com.brilavo.squarelite.R;

public enum BorderStyle {
		
		STYLE_0(R.drawable.img_border_1), 
		STYLE_1(R.drawable.img_border_2),
		STYLE_2(R.drawable.img_border_3),
		STYLE_3(R.drawable.img_border_4),
		STYLE_4(R.drawable.img_border_5);

	
		public int borderDrawable;
		BorderStyle(int drawable)
		{
			this.borderDrawable = drawable;
		}
	}
