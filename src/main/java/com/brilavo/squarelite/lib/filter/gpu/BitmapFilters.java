package com.brilavo.squarelite.lib.filter.gpu;

import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.core.FilterGroup;
import com.brilavo.squarelite.lib.filter.gpu.core.ImageFilter;
import com.brilavo.squarelite.lib.filter.gpu.render.FilterRenderer;
import com.brilavo.squarelite.lib.filter.gpu.util.FrameBuffer;
import com.brilavo.squarelite.lib.filter.gpu.rotation.Rotation;

import java.util.List;

/**
 * Applies image processing filters to bitmaps.
 * <p>
 * The BitmapFilters class renders a filter over a bitmap and returns the rendered copy.
 * 对位图应用图像处理过滤器，返回渲染后的副本。
 */
public class BitmapFilters {
    /**
     * Applies a Filter to an Image
     * <p>
     * 这个函数的作用是 处理一幅图像。最后消除filter
     *
     * @param bitmap 需要处理的图像. The Image to be processed
     * @param filter 应用的滤波器 . The Filter to be applied
     * @return 一个过滤的图像. A filtered image
     */
    public static Bitmap applyFilter(Bitmap bitmap, Filter filter) {

        // A null filter or unusable bitmap returns the input as is, and the filter is not
        // destroyed.
        if (filter == null || bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }

        // Passing true means the filter is destroyed after rendering and cannot be reused.
        return applyFilter(bitmap, filter, true);
    }

    /**
     * Applies a Filter to an image.
     *
     * @param image       需要处理的图像。 The image to be processed.
     * @param needRecycle 处理完成后是否消除filter。 true to recycle this filter after processing.
     * @return 一个经过处理后的图像。A processed image.
     */
    public static Bitmap applyFilter(Bitmap image, Filter filter, boolean needRecycle) {
        if (filter == null || image == null || image.isRecycled()) {
            return image;
        }
        FilterRenderer renderer = null;
        FrameBuffer frameBuffer = null;
        Bitmap resultBitmap = null;
        try {
            // The top filter and, for a group, each direct child are set to normal rotation.
            // Children of children are not visited here.
            prepareFilter(filter);

            if (filter instanceof FilterGroup) {
                List<Filter> filters = ((FilterGroup) filter).getFilters();
                for (int i = 0; i < filters.size(); i++) {
                    prepareFilter(filters.get(i));
                }
            }

            renderer = new FilterRenderer(filter);
            renderer.setImage(image, false);
            renderer.setRotation(Rotation.NORMAL, false, true);

            // The framebuffer takes the source size, so a 1080x720 input renders into a 1080x720
            // target.
            frameBuffer = new FrameBuffer(image.getWidth(), image.getHeight());
            frameBuffer.draw(renderer);

            // The pixels are read back before the renderer and framebuffer are freed. Freeing them
            // first would lose the result.
            resultBitmap = frameBuffer.getBitmap();
            renderer.destroy();
            frameBuffer.release();

            // Already released, so the cleanup below must not release them again
            renderer = null;
            frameBuffer = null;
            if (needRecycle) {
                filter.destroy();
            }
            return resultBitmap;
        } catch (Exception e) {
            try {
                if (needRecycle) {
                    filter.destroy();
                }

                if (renderer != null) {
                    renderer.destroy();
                }

                if (frameBuffer != null) {
                    frameBuffer.release();
                }

                if (resultBitmap != null) {
                    image = resultBitmap;
                }
            } catch (Throwable t) {
                // cleanup failures are ignored
            }
        } catch (Throwable e) {
            try {
                if (needRecycle) {
                    filter.destroy();
                }

                if (renderer != null) {
                    renderer.destroy();
                }

                if (frameBuffer != null) {
                    frameBuffer.release();
                }
            } catch (Throwable t) {
                // cleanup failures are ignored
            }
            if (resultBitmap != null) {
                image = resultBitmap;
            }
        }
        return image;
    }



    /**
     * 回收图像滤波器所持有的位图
     * <p>
     * Recycles the bitmaps held by image filters
     */
    public static void recycleBitmaps(Filter filterToUse) {
        // Within a group, an image filter whose bitmap is null or already recycled is passed over,
        // and later children still have theirs recycled. Children that are not image filters are
        // skipped.
        if (filterToUse instanceof FilterGroup) {
            for (Filter filter : ((FilterGroup) filterToUse).getFilters()) {
                if (filter instanceof ImageFilter) {
                    Bitmap filterBitmap = ((ImageFilter) filter).getBitmap();
                    if (filterBitmap != null && !filterBitmap.isRecycled()) {
                        filterBitmap.recycle();
                    } else {
                        continue;
                    }
                }
            }
        } else if (filterToUse instanceof ImageFilter) {
            Bitmap filterBitmap = ((ImageFilter) filterToUse).getBitmap();
            if (filterBitmap != null && !filterBitmap.isRecycled())
                filterBitmap.recycle();
        }
    }

    /**
     * 准备过滤器进行图像处理。 Helps prepare the filter for image processing.
     */
    public static void prepareFilter(Filter filter) {

        // Only image filters are touched; any other filter passes through unchanged.
        if (filter instanceof ImageFilter) {
            ((ImageFilter) filter).setRotation(Rotation.NORMAL, false, true);
        }
    }
}
