/*
 * Runs on the handler's thread after filtering and passes the result to the task's callback. The
 * result may be the unfiltered source when applyFilter skipped the work or failed.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import android.graphics.Bitmap;

class ResultDelivery implements Runnable {
    final FilterRunnable runnable;
    private final Bitmap result;

    ResultDelivery(FilterRunnable runnable, Bitmap result) {
        this.runnable = runnable;
        this.result = result;

    }
    @Override
    public void run() {
        // With no callback, nothing happens and the task keeps its source reference.
        if (runnable.filterTask.callback!= null) {
            runnable.filterTask.source = null;
            runnable.filterTask.callback.onResult(this.result);
        }
    }
}
