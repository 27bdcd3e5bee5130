/*
 * Runs on the worker thread that AsyncFilter.execute starts. It filters the stored bitmap with the
 * two-argument applyFilter, which also destroys the filter, and then posts the result.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import android.graphics.Bitmap;

class FilterRunnable implements Runnable {
    final AsyncFilter filterTask;

    FilterRunnable(AsyncFilter filterTask) {
        this.filterTask = filterTask;
    }

    @Override
    public void run() {
        Bitmap result = BitmapFilters.applyFilter(filterTask.source, filterTask.filter);
        // The handler was created with the AsyncFilter, so delivery runs on the thread whose
        // Looper it was bound to.
        filterTask.handler.post(new ResultDelivery(this, result));
    }
}
