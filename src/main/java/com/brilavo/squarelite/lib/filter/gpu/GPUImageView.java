package com.brilavo.squarelite.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.render.FilterRenderer;

/**
 * Shows an image through a filter on a GLES 2 surface, drawing only when asked (requestRender).
 * Starts with a pass-through filter and the renderer's CENTER_CROP scale type.
 */
public class GPUImageView extends GLSurfaceView {
    /** The renderer's handle: scale type and renderer. */
    public final GPUImage gpuImage;
    private Filter filter = new Filter();
    private Bitmap image;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(new FilterRenderer(filter));
        setEGLContextClientVersion(2);
        setRenderer(gpuImage.getRenderer());
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gpuImage.getRenderer().setOutputSize(w, h);
    }

    /** Draws with this filter from the next frame on; setting the same one again rebuilds it. */
    public void setFilter(Filter filter) {
        this.filter = filter;
        gpuImage.getRenderer().setFilter(filter);
        requestRender();
    }

    /** The filter last set, the very same object. */
    public Filter getFilter() {
        return filter;
    }

    /** Shows this bitmap; the view keeps it and does not recycle it. */
    public void setImage(Bitmap bitmap) {
        image = bitmap;
        gpuImage.getRenderer().setImage(bitmap, false);
        requestRender();
    }

    /**
     * The image through the filter at full size, as shown (rotation, flips, crop), rendered
     * offscreen on the calling thread into a new mutable bitmap; null without an image. Where no
     * EGL context can be made (off a device) it is a mutable copy of the unfiltered image.
     */
    public Bitmap getBitmap() {
        try {
            return gpuImage.getRenderer().capture();
        } catch (IllegalStateException e) {
            return image == null || image.isRecycled() ? null : image.copy(Bitmap.Config.ARGB_8888, true);
        }
    }
}
