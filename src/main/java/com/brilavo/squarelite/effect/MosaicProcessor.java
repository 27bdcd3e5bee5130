/*
 * Pixelates a bitmap on a background thread. mosaic creates a processor, setup stores the inputs,
 * and start runs a MosaicTask that calls applyMosaic and stores result. Outcomes reach the
 * MosaicListener through tasks posted to handler. applyMosaic divides the image into square blocks
 * and fills each block with its average RGB colour. The output is a new opaque bitmap.
 */
package com.brilavo.squarelite.effect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;

/**
 * 马赛克效果
 *
 */
public class MosaicProcessor
{
    /**
     * The processor is created here on the calling thread, so its Handler binds to that thread's
     * Looper and callbacks return there.
     */
    public static void mosaic(Bitmap bitmap, int blockLevel, MosaicListener listener, boolean isRecycle)
    {
        MosaicProcessor processor = new MosaicProcessor();
        processor.setup(bitmap, blockLevel, listener, isRecycle);
        processor.start();
    }
    // 源图
    Bitmap source;
    // 马赛克块大小
    int blockLevel;
    // 回调
    MosaicListener callback;
    // 是否回收源图
    boolean recycleSource;

    // 最小尺寸块
    public int minBlockSize = 2;

    public void setup(Bitmap source, int blockLevel, MosaicListener listener, boolean isRecycle)
    {
        this.source = source;
        this.blockLevel = blockLevel;
        this.callback = listener;
        this.recycleSource = isRecycle;
    }

    Bitmap result = null;
    /**
     * Needs a Looper on the constructing thread. It carries success and error tasks back from the
     * worker thread.
     */
    final Handler handler = new Handler();

    // 新线程去处理马赛克
    public void start()
    {
        Thread thread = new Thread(new MosaicTask(this));
        thread.start();
    }

    /**
     * 回收图片
     */
    public void recycle(Bitmap bitmap)
    {
        // Safe to call with null or with an already recycled bitmap.
        if (bitmap != null)
        {
            if (!bitmap.isRecycled())
            {
                bitmap.recycle();
            }
        }
    }

    /**
     * 马赛克效果
     *
     * @param sourceBitmap 需要处理的图片
     * @param blockSize    马赛克块大小
     */
    public Bitmap applyMosaic(Bitmap sourceBitmap, int blockSize)
    {
        // A null, recycled or zero-sized bitmap throws here. MosaicTask catches the exception and
        // reports it.
        if (sourceBitmap == null || sourceBitmap.isRecycled() || sourceBitmap.getWidth() == 0 || sourceBitmap.getHeight() == 0)
        {
            // 源图为空
            throw new RuntimeException("bad bitmap to add mosaic");
        }

        // Block sizes below minBlockSize, including zero and negatives, become 2. This keeps the
        // loop steps positive.
        if (blockSize < minBlockSize)
        {
            blockSize = minBlockSize;
        }

        int iWidth = sourceBitmap.getWidth();
        int iHeight = sourceBitmap.getHeight();

        // Holds the whole image as one int per pixel. A 4000x3000 image takes 12 million ints
        // here, in addition to the source and the output bitmap.
        int[] nIntArray = new int[iWidth * iHeight];
        sourceBitmap.getPixels(nIntArray, 0, iWidth, 0, 0, iWidth, iHeight);
        // i steps over rows and j over columns. For a width of 25 and a block size of 10, the
        // blocks start at columns 0, 10 and 20.
        for (int i = 0; i < iHeight; i += blockSize)
            // 从上到下
        {
            for (int j = 0; j < iWidth; j += blockSize)
                // 从左到右
            {
                fillBlock(nIntArray, i, j, blockSize, iWidth, iHeight);
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(nIntArray, iWidth, iHeight, Bitmap.Config.ARGB_8888);
        return bitmap;

    }

    /**
     * 用块内平均色填充像素
     *
     * @param iStartX 起始行
     * @param iStartY 起始列
     */
    private void fillBlock(int[] nIntArray, int iStartX, int iStartY, int nBlockLevel, int iWidth, int iHeight)
    {
        // The block's last row and column are clamped to the image. For example, a block starting
        // at column 20 of a 25-wide image ends at column 24, making it 5 columns wide.
        int nCurrentColor = 0;
        // 终止行
        int endx = Math.min(iStartX + nBlockLevel - 1, iHeight - 1);
        // 终止列
        int endy = Math.min(iStartY + nBlockLevel - 1, iWidth - 1);
        // R值累积
        int br = 0;
        // G值累积
        int bg = 0;
        // B值累积
        int bb = 0;
        // 图片总尺寸
        int totalpix = iWidth * iHeight;
        for (int rowStart = iStartX; rowStart <= endx; rowStart++)
        {
            int iOffsetY = rowStart * iWidth;
            for (int colStart = iStartY; colStart <= endy; colStart++)
            {
                int iCurrentOffX = iOffsetY + colStart;
                if (iCurrentOffX < totalpix)
                {
                    int pix = nIntArray[iCurrentOffX];
                    br += Color.red(pix);
                    bg += Color.green(pix);
                    bb += Color.blue(pix);
                }
            }
        }

        // Divides by the clamped block area with integer division, so a 10x5 edge block averages
        // over 50 pixels. Color.rgb sets alpha to 255, so any transparency in the source is lost.
        int avpix = (endx - iStartX + 1) * (endy - iStartY + 1);
        nCurrentColor = Color.rgb(br / avpix, bg / avpix, bb / avpix);
        for (int rowStart = iStartX; rowStart <= endx; rowStart++)
        {
            int iOffsetY = rowStart * iWidth;
            for (int colStart = iStartY; colStart <= endy; colStart++)
            {
                int iCurrentOffX = iOffsetY + colStart;
                if (iCurrentOffX < totalpix)
                {
                    nIntArray[iCurrentOffX] = nCurrentColor;
                }
            }
        }
    }

}
