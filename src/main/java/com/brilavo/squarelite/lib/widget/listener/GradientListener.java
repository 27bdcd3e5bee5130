/*
 * Callback that receives a newly built gradient drawable whenever it changes.
 */
package com.brilavo.squarelite.lib.widget.listener;

import android.graphics.drawable.GradientDrawable;

public interface GradientListener {
	public void onGradientChanged(GradientDrawable drawable);
}
