package com.brilavo.squarelite.effect;

/**
 * Reports a mosaic that failed with an exception, on the handler's thread like the success path.
 */
class MosaicFailTask implements Runnable {

    MosaicFailTask(MosaicTask task, String message) {
        this.owner = task;
        this.message = message;
    }

    final MosaicTask owner;
    final String message;

    @Override
    public void run() {
        if (owner.owner.callback != null) {
            owner.owner.callback.onError(message);
        }
    }
}
