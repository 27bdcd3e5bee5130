package com.brilavo.squarelite.lib.resource.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns touches on a BrilaVoHorizontalListView into its scrolls, flings and item taps. A touch
 * that moved past the touch slop is a drag, never a tap.
 */
class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BrilaVoHorizontalListView list;

    ListGestureListener(BrilaVoHorizontalListView list) {
        this.list = list;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        list.stopFling();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        list.scrollByPx(Math.round(distanceX));
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        list.fling(velocityX);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        list.tapAt((int) e.getX(), (int) e.getY());
        return true;
    }
}
