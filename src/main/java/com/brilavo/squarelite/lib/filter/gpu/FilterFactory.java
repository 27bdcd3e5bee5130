/*
 * Builds Filter objects from application assets in three ways: by creating an ImageFilter class
 * reflectively and giving it a decoded bitmap, by constructing a colour-blend or tone-curve filter
 * from given parameters, or by loading a lookup table into a LookupFilter. On the failures they
 * catch, loadFilter, createFilter, loadFilterFromAsset and both LUT loaders return a plain Filter.
 * loadParamFilter instead returns null. Each stream opened here for bitmap decoding is closed by
 * try-with-resources.
 */
package com.brilavo.squarelite.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.core.ImageFilter;
import com.brilavo.squarelite.lib.filter.gpu.extra.ColorBlendFilter;
import com.brilavo.squarelite.lib.filter.gpu.extra.ToneCurveFilter;
import com.brilavo.squarelite.lib.filter.gpu.mix.LookupFilter;

import java.io.IOException;
import java.io.InputStream;

public class FilterFactory {

    /**
     * 得到指定滤波器加载的图像
     * @param context 得到资源和资产
     * @param assetName 资源assets的名称
     * @param filterClass 滤波器
     * @return 滤波器
     */
    public static Filter loadFilter(Context context, String assetName, Class<? extends ImageFilter> filterClass) {
        // Created up front so that both the undecodable-asset branch and the catch block return
        // the same filter, which applies no effect.
        Filter defaultFilter = new Filter();  //当失败时，默认的 no filter
        Filter filter;
        try {
            // Reflective creation needs an accessible no-argument constructor. Without one it
            // throws, and the catch below substitutes the plain filter.
            ImageFilter imageFilter = filterClass.newInstance();
            filter = imageFilter;
            Bitmap bitmap;
            try (InputStream in = context.getResources().getAssets().open(assetName)) {
                // BitmapFactory.decodeStream returns null rather than throwing when the data is
                // not a decodable image, which is why the null check follows.
                bitmap = BitmapFactory.decodeStream(in);
            }
            //当加载的滤波器bitmap失败时，filter无效
            if(bitmap == null) {
                // The newly created ImageFilter is dropped here, so the caller gets no effect
                // rather than a filter without its bitmap.
                filter = defaultFilter;
            } else {
                imageFilter.setBitmap(bitmap);
            }
        } catch (Exception e) {
            // Any caught failure, including an asset that cannot be opened, is logged and the
            // plain filter is returned.
            e.printStackTrace();
            filter = defaultFilter;
        }

        return filter;
    }

    /**
     * 得到指定滤波器加载的图像
     * @param context 得到资源和资产
     * @param assetName assets资源下的名称
     * @param colorCurve 滤镜色彩的强度值
     * @param saturation 饱和度
     * @param filterClass 滤波器
     * @return 滤波器
     */
    public static Filter loadParamFilter(Context context, String assetName,
                                         PointF colorCurve, float saturation,
                                         float alpha, Class<? extends ImageFilter> filterClass) {
        // Starts as null. If the asset cannot be opened or read, the IOException is only logged
        // and the filter below is still built with a null bitmap.
        Bitmap bitmap = null;
        try {
            try (InputStream in = context.getResources().getAssets().open(assetName)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Filter filter = null;
        try
        {
            // Matching is by exact class identity, so a subclass of either filter falls through to
            // the plain Filter branch.
            if( filterClass == ColorBlendFilter.class  ) {
                ColorBlendFilter  colorFilter = new ColorBlendFilter(  colorCurve, saturation,  alpha  );
                colorFilter.setBitmap(bitmap);
                filter = colorFilter;
            } else if( filterClass == ToneCurveFilter.class ) {
                ToneCurveFilter colorFilter = new ToneCurveFilter(  colorCurve, saturation,  alpha );
                colorFilter.setBitmap(bitmap);
                filter = colorFilter;
            } else {
                filter = new Filter();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other loaders, a construction failure here yields null, so callers must
            // check the result.
            filter = null;
        }

        return filter;
    }

    /**
     * 创建对应的滤波器
     * @param context 上下文
     * @param filterClass 滤波器class
     * @return 对应的滤波器
     */
    public static Filter createFilter( Context context,Class<? extends ImageFilter> filterClass) {
        Filter filter = new Filter();
        try {
            // If instantiation fails, the plain Filter created above is kept. No bitmap is loaded
            // in this method.
            filter = filterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }

    /**
     * 得到单个的filter
     * @param context 上下文
     * @param filterClass 滤波器class
     * @return 对应的滤波器
     */
    public static Filter loadFilterFromAsset(Context context, Class<? extends ImageFilter> filterClass, String assetFile) {
        Filter defaultFilter = new Filter(); //on fail by default no filter
        Filter filter;
        // Follows the same steps as loadFilter, with the asset name as the last parameter. A null
        // decode or any caught exception gives the plain filter.
        try {
            ImageFilter imageFilter = filterClass.newInstance();
            filter = imageFilter;
            Bitmap bitmap;
            try (InputStream in = context.getResources().getAssets().open(assetFile)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if(bitmap == null) {
                filter = defaultFilter;
            } else {
                imageFilter.setBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            filter = defaultFilter;
        }

        return filter;
    }

    /**
     * 加载LUT
     * @param context 上下文
     * @param lutName lut资源的名称
     * @return 对应的滤波器
     */
    public static Filter loadLut(Context context, String lutName) {
        Filter filter = new Filter(); //on fail by default original image
        // Only IOException is caught. An asset that cannot be opened yields the plain filter,
        // while other exceptions reach the caller.
        try {
            LookupFilter lookfilter = new LookupFilter();
            lookfilter.loadLut(context.getResources().getAssets().open(lutName));
            filter = lookfilter;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filter;
    }


    public static Filter loadLutDat(Context context, String lutName) {
        Filter filter = new Filter(); //on fail by default original image
        try {
            LookupFilter lookfilter = new LookupFilter();
            lookfilter.loadLutDat(context.getResources().getAssets().open(lutName));
            // The type is set only after loadLutDat returns normally. If loading throws an
            // IOException, this LookupFilter is dropped and the plain filter is returned.
            lookfilter.setType("dat");
            filter = lookfilter;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filter;
    }

}
