/*
 * Reports an invalid source on the handler thread, choosing the message from whether the bitmap is
 * null or recycled. If neither holds when it runs, no callback is made.
 */
package com.brilavo.squarelite.effect;

class MosaicErrorTask implements Runnable {

    /**
     * 构造函数
     */
    MosaicErrorTask(MosaicTask task) {
        this.owner = task;
    }

    final MosaicTask owner;

    @Override
    public void run() {
        if (owner.owner.callback != null) {
            if (owner.owner.source == null) {
                owner.owner.callback.onError("Src Bitmap is null");
            } else if (owner.owner.source.isRecycled()) {
                owner.owner.callback.onError("Src Bitmap has recycled");
            }
        }
    }

}
