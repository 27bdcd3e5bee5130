/*
 * Passes the processor's result to its MosaicListener.onResult on the handler thread, when a
 * listener is set.
 */
package com.brilavo.squarelite.effect;

class MosaicSuccessTask implements Runnable {
    /**
     * 构造函数
     */
    MosaicSuccessTask(MosaicTask task)
    {
        this.owner = task;
    }
    final MosaicTask owner;
    @Override
    public void run() {
        if(owner.owner.callback != null){
            owner.owner.callback.onResult(owner.owner.result);
        }
    }


}
