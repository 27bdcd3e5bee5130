package com.brilavo.squarelite.lib.filter.gpu;

import android.graphics.Bitmap;

class FilterRunnable implements Runnable {
    final AsyncFilter filterTask;

    FilterRunnable(AsyncFilter filterTask) {
        this.filterTask = filterTask;
    }

    @Override
    public void run() {
        // Runs on the worker thread. On null, recycled or failed input, the result may be the
        // source bitmap itself.
        Bitmap result = BitmapFilters.applyFilter(filterTask.source, filterTask.filter);
        ResultDelivery resultDelivery = new ResultDelivery(this, result);
        filterTask.handler.post(resultDelivery);
    }
}
