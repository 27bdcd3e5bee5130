package com.brilavo.squarelite.lib.filter.gpu;

import android.graphics.Bitmap;
import android.os.Handler;

import com.brilavo.squarelite.lib.filter.callback.BitmapCallback;
import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

public class AsyncFilter {

    //The image to process
    //需要处理的图像
    Bitmap source;
    //The filter to apply
    //需要应用的Filter
    Filter filter;
    //Receives the filtered image
    //接收处理后的图像
    BitmapCallback callback;
    /**
     * Created along with the AsyncFilter, so it binds to the Looper of the constructing thread.
     * apply() must be called on a thread with a Looper, and the callback runs there.
     */
    final Handler handler = new Handler();

    /**
     * Applies a Filter to an image.
     * 应用一个滤波器到一幅图像
     * @param bitmap - 对这个图像应用过滤器. The image to apply the Filter on.
     * @param filter - Filter 需要应用. The Filter to apply.
     * @param callback - 过滤器操作后得到回调
     */
    public static void apply(Bitmap bitmap, Filter filter, BitmapCallback callback) {
        AsyncFilter task = new AsyncFilter();
        task.init(bitmap, filter, callback);
        task.execute();
    }

    /**
     * The init method initializes the stored values
     * 初始化方法初始化所存储的值
     *
     * @param bitmap   - 需要过滤的图像. The image to Filter.
     * @param filter   - 需要应用到图像的Filter. The Filter to apply to the image.
     * @param callback - 在过滤操作后得到回调
     */
    public void init(Bitmap bitmap, Filter filter, BitmapCallback callback) {
        this.source = bitmap;
        this.filter = filter;
        this.callback = callback;
    }

    /**
     * - 初始化线程，执行过滤器操作. Initializes a thread to perform Filter operations in.
     */
    public void execute() {
        // Each call starts a fresh thread, and nothing limits how many run at once.
        new Thread(new FilterRunnable(this)).start();
    }

}
