package com.brilavo.squarelite.lib.filter.callback;

import android.graphics.Bitmap;

/**
 * Asynchronous callback interface is used to get the callback value
 * 异步回调接口，用于获取回调的值
 */
public interface BitmapCallback {
    /**
     * Callback method. Called when an event has occurred that you might be interested in.
     * 回调方法。当一个你有可能感兴趣的事件发生时调用
     *
     * @param result 可能是null
     */
    void onResult(Bitmap result);
}
