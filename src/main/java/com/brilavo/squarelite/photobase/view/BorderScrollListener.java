/*
 * Turns sideways drags on a BorderView into changes of its inside margin. The first scroll of a
 * gesture locks a direction into the view's scrolling and verticalScroll fields, and only a
 * horizontal lock moves the margin. Both returns give false, so the events stay unconsumed.
 */
package com.brilavo.squarelite.photobase.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class BorderScrollListener extends
		GestureDetector.SimpleOnGestureListener {
	final BorderView borderView;

	public BorderScrollListener(BorderView borderView) {
		this.borderView = borderView;
	};

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (e1 == null || e2 == null || borderView.getContext() == null)
			return false;
		// the direction of the first scroll decides whether the margin follows it
		if (!borderView.scrolling) {
			if (Math.abs(distanceX) > Math.abs(distanceY)) {
				borderView.verticalScroll = false;
				borderView.scrolling = true;
			} else {
				borderView.verticalScroll = true;
				borderView.scrolling = true;
			}
		}
		if (!borderView.verticalScroll) {
			// A fifth of the travel, cut toward zero: distanceX 10 (finger moving left) gives
			// (int)(-1.5) = -1, while distanceX -10 gives (int)2.5 = 2.
			int newValue = (int) (-distanceX * 0.2f + 0.5f) + borderView.insideMargin;
			borderView.setInsideMargin(newValue);
			borderView.invalidate();
		}
		return false;
	}
}
