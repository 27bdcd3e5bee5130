package com.brilavo.squarelite.lib.filter.callback;

/**
 * Asynchronous callback interface
 * 异步回调接口
 */
public interface Callback {
    /**
     * Callback method. Called when an event has occurred that you might be interested in.
     * 回调方法。当一个你有可能感兴趣的事件发生时调用
     */
    void run();
}
