/*
 * Relays item clicks from the adjust bar. Each click first clears the bar's own selection, then
 * goes to whatever item listener the bar holds at that moment.
 */
package com.brilavo.squarelite.photobase.widget;

import android.view.View;

import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;

class AdjustModeBarClickListener implements ItemSelectedListener {
    /**
     * This listener reads the bar's package-visible itemClickListener field on every click. A
     * listener set or swapped after construction is therefore still used.
     */
    final AdjustModeBar adjustModeBar;

    AdjustModeBarClickListener(AdjustModeBar adjustModeBar) {
        this.adjustModeBar = adjustModeBar;
    }

    /**
     * Clears the bar's selection, then forwards the click
     * to the bar's item listener.
     */
    @Override
    public void onItemSelected(View view, int itemId, String title) {
        adjustModeBar.clearSelection();
        if(adjustModeBar.itemClickListener != null) {
            adjustModeBar.itemClickListener.onItemSelected(view, itemId, title);
        }
    }
}
