/*
 * Applies a filter and an edge effect to a bitmap off the calling thread, then returns the result
 * through a BitmapCallback. process creates one instance per call, setup stores the inputs in
 * package fields, and start runs an EffectTask on a new thread. That task reads the fields and
 * writes result, and an EffectResultTask posted to handler reads result and calls the listener.
 * The edge effects are a drop shadow, a dark or light border, and faded edges. Each one draws into
 * a new ARGB_8888 bitmap, or returns its input unchanged when it cannot run.
 */
package com.brilavo.squarelite.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;

import com.brilavo.squarelite.lib.filter.callback.BitmapCallback;
import com.brilavo.squarelite.lib.resource.Resource;

public class ImageEffectProcessor
{
    /**
     * Set by setup and read by EffectTask on the worker thread. They are not synchronized, so
     * setup must finish before start.
     */
    Context context;
    Bitmap source;
    Resource filter;
    int mode;

    /**
     * Only stores references. The bitmap is neither copied nor recycled here.
     */
    public void setup(Context context, Bitmap bitmap, Resource filter, int mode, BitmapCallback listener)
    {
        this.context = context;
        this.source = bitmap;
        this.filter = filter;
        this.mode = mode;
        this.listener = listener;

        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    private Paint paint;

    /**
     * 处理图片
     */
    public static void process(Context context, Bitmap bitmap, Resource filter, int mode, BitmapCallback listener)
    {
        // A fresh instance per call keeps concurrent jobs from sharing result. Because the handler
        // field is initialized during construction, the calling thread needs a Looper, such as the
        // main thread.
        ImageEffectProcessor processor = new ImageEffectProcessor();
        processor.setup(context, bitmap, filter, mode, listener);
        processor.start();
    }

    /**
     * These are instance constants. EffectTask compares mode against MODE_NONE to skip applyMode
     * entirely.
     */
    public final int MODE_NONE = 1;
    public final int MODE_SHADOW = 2;
    public final int MODE_BORDER_DARK = 3;
    public final int MODE_BORDER_LIGHT = 4;
    public final int MODE_FADE = 5;

    /**
     * Written by the worker thread and read by EffectResultTask after the post. It stays null
     * until the task runs.
     */
    Bitmap result = null;
    BitmapCallback listener;

    /**
     * Bound to the Looper of the thread that constructed the processor. Results are delivered on
     * that thread.
     */
    final Handler handler = new Handler();

    public void start()
    {
        // Every call spawns another thread over the same fields. Two starts would run two tasks
        // that write the same result.
        Thread thread = new Thread(new EffectTask(this));
        thread.start();
    }

    /**
     * EffectTask passes 20, so a shadow is 20 px and a dark or light border is 35 px. MODE_NONE
     * and any mode the switch does not list fall through with retBitmap still null.
     */
    Bitmap applyMode(int borderWidth, int mode, Bitmap bitmap)
    {
        if (bitmap == null || bitmap.isRecycled())
        {
            return null;
        }
        Bitmap retBitmap = null;
        switch (mode)
        {
            case MODE_SHADOW:
                retBitmap = addShadow(bitmap, Color.BLACK, borderWidth);
                break;
            case MODE_BORDER_DARK:
                retBitmap = addBorder(bitmap, Color.BLACK, borderWidth + 15);
                break;
            case MODE_BORDER_LIGHT:
                retBitmap = addBorder(bitmap, Color.WHITE, borderWidth + 15);
                break;
            case MODE_FADE:
                retBitmap = fadeEdges(bitmap);
                break;

        }
        return retBitmap;
    }

    /**
     * 增加阴影
     *
     * @param source      源图
     * @param shadowColor 阴影色(ARGB)
     * @param shadowSize  阴影宽
     */
    public Bitmap addShadow(Bitmap source, int shadowColor, int shadowSize)
    {
        // If the guard fails, the same source instance is returned. EffectTask then sees result ==
        // temp and frees nothing.
        if (source != null && !source.isRecycled() && shadowSize > 0)
        {
            int width_source = source.getWidth();
            int height_source = source.getHeight();
            int width_dest;
            int height_dest;
            Canvas canvas;
            Paint p = new Paint();
            Bitmap resultBitmap = null;
            Rect destRect = null;
            if (height_source > width_source)
            {
                height_dest = height_source;
                // The output matches the padded aspect (w+2s)/(h+2s) while keeping the source
                // height. For example, w=600, h=1000, s=20 gives 1000/(1040/640)+0.5, so width
                // 615, and the image fills 20..595 by 20..980, which is 575x960.
                width_dest = (int) (height_source / ((float) (shadowSize * 2 + height_source) / (width_source + shadowSize * 2)) + 0.5f);
                resultBitmap = Bitmap.createBitmap(width_dest, height_dest, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(resultBitmap);
                p.setColor(shadowColor);
                // The filled rect casts a blur of radius shadowSize around the image area. The
                // layer is cleared before drawBitmap so the bitmap itself is not shadowed.
                p.setShadowLayer(shadowSize, 0f, 0f, shadowColor);
                destRect = new Rect(shadowSize, shadowSize, width_dest - shadowSize, height_dest - shadowSize);
                Rect shadowRect = new Rect(destRect);
                canvas.drawRect(shadowRect, p);
                p.setShadowLayer(0f, 0f, 0f, 0);
                canvas.drawBitmap(source, null, destRect, p);
            } else
            {
                width_dest = width_source;
                // Keeps the source width and derives the height from the same padded aspect. For
                // example, w=1000, h=600, s=20 gives 640/1040*1000+0.5, so height 615, and the
                // image is drawn at 960x575.
                height_dest = (int) ((float) (shadowSize * 2 + height_source) / (shadowSize * 2 + width_source) * width_source + 0.5f);
                resultBitmap = Bitmap.createBitmap(width_dest, height_dest, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(resultBitmap);
                p.setColor(shadowColor);
                p.setShadowLayer(shadowSize, 0f, 0f, shadowColor);
                destRect = new Rect(shadowSize, shadowSize, width_dest - shadowSize, height_dest - shadowSize);
                Rect shadowRect = new Rect(destRect);

                canvas.drawRect(shadowRect, p);
                p.setShadowLayer(0f, 0f, 0f, 0);
                canvas.drawBitmap(source, null, destRect, p);

            }
            return resultBitmap;
        }
        return source;
    }

    /**
     * 添加边框
     *
     * @param source      源图
     * @param borderColor 边框色
     * @param borderSize  边框宽
     */
    public Bitmap addBorder(Bitmap source, int borderColor, int borderSize)
    {
        if (source != null && !source.isRecycled() && borderSize > 0)
        {
            Bitmap resultBitmap = null;
            Rect destRect = null;
            int width_source = source.getWidth();
            int height_source = source.getHeight();
            // The output keeps the source size. The image shrinks into a rect inset by borderSize
            // on each side: a 1000x1000 source with size 35 is drawn at 930x930.
            int width_dest = width_source;
            int height_dest = height_source;
            resultBitmap = Bitmap.createBitmap(width_dest, height_dest, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            Paint p = new Paint();
            p.setColor(borderColor);
            // A stroke is centered on the rect edge, so it spans borderSize/2 to 3*borderSize/2
            // from the outside. Drawing the bitmap afterwards covers the inner half, which leaves
            // a visible band from borderSize/2 to borderSize with transparent pixels outside it.
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(borderSize);
            destRect = new Rect(borderSize, borderSize, width_dest - borderSize, height_dest - borderSize);
            Rect shadowRect = new Rect(destRect);
            canvas.drawRect(shadowRect, p);
            canvas.drawBitmap(source, null, destRect, p);
            return resultBitmap;
        }
        return source;
    }

    /**
     * 羽化
     */
    Bitmap fadeEdges(Bitmap source)
    {
        if (source != null && !source.isRecycled())
        {
            Bitmap resultBitmap = null;
            try
            {
                resultBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e)
            {
                // If the full-size allocation runs out of memory, a bitmap of half width and half
                // height is tried once. The drawing below still uses the source dimensions.
                resultBitmap = Bitmap.createBitmap(source.getWidth() / 2, source.getHeight() / 2, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(resultBitmap);
            Paint p = new Paint();
            p.setColor(Color.WHITE);

            // A white fill goes under the image, so transparent source pixels come out white
            // before the edges are faded.
            Rect destRect = new Rect(0, 0, source.getWidth(), source.getHeight());
            Rect shadowRect = new Rect(destRect);
            canvas.drawRect(shadowRect, p);
            canvas.drawBitmap(source, null, destRect, p);

            Paint paint = new Paint();

            // Each edge fades over a 60 px band. On images narrower or shorter than 120 px,
            // opposite bands overlap.
            int xCount = 60;
            int width = source.getWidth();
            int height = source.getHeight();

            paint.setShader(new LinearGradient(0, 0, xCount, 0, 0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.CLAMP));
            /**
             * Porter-Duff Xfermodes类 ： CLEAR //所绘制不会提交到画布上。 SRC
             * //显示上层绘制图片 DST //显示下层绘制图片 SRC_OVER //正常绘制显示，上下层绘制叠盖。 DST_OVER
             * //上下层都显示。下层居上显示。 SRC_IN //取两层绘制交集。显示上层。 DST_IN //取两层绘制交集。显示下层。 SRC_OUT
             * //取上层绘制非交集部分。 DST_OUT //取下层绘制非交集部分。 SRC_ATOP
             * //取下层非交集部分与上层交集部分 DST_ATOP //取上层非交集部分与下层交集部分 XOR //异或：去除两图层交集部分
             * DARKEN //取两图层全部区域，交集部分颜色加深
             */
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // DST_IN keeps the pixels already drawn and scales their alpha by the gradient's
            // alpha. Alpha runs from 0 at the outer edge to full at 60 px in, so a pixel 30 px
            // from the left keeps about half its opacity.
            canvas.drawRect(0, 0, xCount, height, paint);
            // The right, top and bottom bands repeat this with mirrored gradients. Corner pixels
            // are scaled twice, so (30,30) ends near a quarter of its opacity.
            paint.setShader(new LinearGradient(width - xCount, 0, width, 0, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(width - xCount, 0, width, height, paint);
            paint.setShader(new LinearGradient(0, 0, 0, xCount, 0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, xCount, paint);
            paint.setShader(new LinearGradient(0, height - xCount, 0, height, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, height - xCount, width, height, paint);
            return resultBitmap;
        }
        return source;
    }
}
