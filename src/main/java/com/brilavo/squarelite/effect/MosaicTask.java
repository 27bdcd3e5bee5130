/*
 * Worker body for MosaicProcessor. It checks the source, builds the mosaic, optionally recycles
 * the source, and posts exactly one outcome task to the processor's handler.
 */
package com.brilavo.squarelite.effect;

import android.util.Log;

class MosaicTask implements Runnable {
    /**
     * 构造函数
     */
    MosaicTask(MosaicProcessor processor) {
        this.owner = processor;
    }

    final MosaicProcessor owner;

    @Override
    public void run() {
        try {
            if (owner.source == null || owner.source.isRecycled()) {
                owner.handler.post(new MosaicErrorTask(this));
                return;
            }
            owner.result = owner.applyMosaic(owner.source, owner.blockLevel);
            // Recycling waits until applyMosaic has copied the pixels into a new bitmap, so the
            // result stays valid.
            if (owner.recycleSource) {
                owner.recycle(owner.source);
            }
            owner.handler.post(new MosaicSuccessTask(this));
        } catch (Exception e) {
            Log.e("SquareMaker", "AsyncMosaicProcess Exception");
            e.printStackTrace();
            // On an exception, onError is posted through the handler like the other outcomes.
            owner.handler.post(new MosaicFailTask(this, e.toString()));
        }
    }
}
