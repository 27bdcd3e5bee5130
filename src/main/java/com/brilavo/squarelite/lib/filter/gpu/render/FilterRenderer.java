package com.brilavo.squarelite.lib.filter.gpu.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;
import com.brilavo.squarelite.lib.filter.gpu.rotation.Rotation;
import com.brilavo.squarelite.lib.filter.gpu.util.FrameBuffer;
import com.brilavo.squarelite.lib.filter.gpu.util.GLUtil;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one image through a filter, for a GLSurfaceView or an offscreen FrameBuffer.
 * <p>
 * The setters may run on any thread and before a GL context exists: a new filter or image is
 * taken over on the GL thread at the next frame, and the rotation, flips, crop and scale type
 * apply at once. The renderer keeps the image (unless told to recycle it after upload) so that a
 * new context can upload it again.
 */
public class FilterRenderer implements GLSurfaceView.Renderer {
    private Filter filter;
    private Filter pendingFilter;
    private Bitmap image;
    private boolean recycleImage;
    private boolean uploaded;
    private int textureId = GLUtil.NO_TEXTURE;
    private int imageWidth;
    private int imageHeight;
    private int outputWidth;
    private int outputHeight;
    private int shownWidth;
    private int shownHeight;
    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private float minX = 0f;
    private float minY = 0f;
    private float maxX = 1f;
    private float maxY = 1f;
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    /** Mirrors the output top to bottom, for captures read back bottom row first. */
    private boolean upsideDown;
    private final float[] cube = new float[8];
    private final float[] texture = new float[8];
    private final FloatBuffer cubeBuffer = GLUtil.floatBuffer(cube);
    private final FloatBuffer textureBuffer = GLUtil.floatBuffer(texture);

    public FilterRenderer(Filter filter) {
        this.filter = filter;
        adjustImageScaling();
    }

    /** A new context holds none of the old GL objects: the filter and the image are set up again. */
    @Override
    public synchronized void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init();
        textureId = GLUtil.NO_TEXTURE;
        uploaded = false;
    }

    @Override
    public synchronized void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        filter.onOutputSizeChanged(width, height);
        setOutputSize(width, height);
    }

    /**
     * The output's size, which decides the shown size. A GLSurfaceView's surface is the view's own
     * size, so the view hands it over as soon as it is laid out, before the surface reports it.
     */
    public synchronized void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        adjustImageScaling();
    }

    @Override
    public synchronized void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (pendingFilter != null) {
            // Setting the same filter again rebuilds it, which takes in children added since.
            filter.destroy();
            filter = pendingFilter;
            pendingFilter = null;
            filter.init();
            filter.onOutputSizeChanged(outputWidth, outputHeight);
        }
        if (!uploaded && image != null && !image.isRecycled()) {
            textureId = GLUtil.loadTexture(image, textureId);
            uploaded = true;
            if (recycleImage) {
                image.recycle();
                image = null;
            }
        }
        if (textureId != GLUtil.NO_TEXTURE) {
            cubeBuffer.put(cube).position(0);
            textureBuffer.put(texture).position(0);
            filter.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    /** Draws with this filter from the next frame on; the one it replaces is destroyed then. */
    public synchronized void setFilter(Filter filter) {
        pendingFilter = filter;
    }

    /**
     * Shows this image from the next frame on. With recycle set the bitmap is recycled once it is
     * uploaded, and a later new context has no image to show.
     */
    public synchronized void setImage(Bitmap bitmap, boolean recycle) {
        image = bitmap;
        recycleImage = recycle;
        uploaded = false;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        adjustImageScaling();
    }

    /**
     * Turns the image clockwise, then mirrors it in its own axes (flipHorizontal left-right,
     * flipVertical top-bottom of the image).
     */
    public synchronized void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        adjustImageScaling();
    }

    /** Shows only this part of the image, in fractions 0..1 of its width and height from the top left. */
    public synchronized void setCropRegion(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        adjustImageScaling();
    }

    public synchronized void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        adjustImageScaling();
    }

    /** Width of the image as shown in the output, in pixels; 0 before an image and an output size. */
    public synchronized int getImageWidth() {
        return shownWidth;
    }

    /** Height of the image as shown in the output, in pixels; 0 before an image and an output size. */
    public synchronized int getImageHeight() {
        return shownHeight;
    }

    /** Deletes the image texture; call on the GL thread. The filter is left to its owner. */
    public synchronized void destroy() {
        textureId = GLUtil.deleteTexture(textureId);
        uploaded = false;
    }

    /**
     * Draws the image through the filter offscreen on the calling thread, at the image's own size
     * with this renderer's rotation, flips and crop, and returns the pixels as a new mutable
     * bitmap; null without an image. The filter is rebuilt for this renderer's context at its next
     * frame (the GL objects it held there are not freed).
     *
     * @throws IllegalStateException when no EGL context can be made here
     */
    public synchronized Bitmap capture() {
        if (image == null || image.isRecycled()) {
            return null;
        }
        Filter current = pendingFilter != null ? pendingFilter : filter;
        FilterRenderer offscreen = new FilterRenderer(current);
        offscreen.upsideDown = true;
        offscreen.setImage(image, false);
        offscreen.setRotation(rotation, flipHorizontal, flipVertical);
        offscreen.setCropRegion(minX, minY, maxX, maxY);
        int width = Math.max(1, Math.round(imageWidth * (maxX - minX)));
        int height = Math.max(1, Math.round(imageHeight * (maxY - minY)));
        boolean turned = rotation.isQuarterTurn();
        FrameBuffer buffer = new FrameBuffer(turned ? height : width, turned ? width : height);
        try {
            buffer.draw(offscreen);
            return buffer.getBitmap();
        } finally {
            offscreen.destroy();
            current.destroy();
            buffer.release();
            pendingFilter = current;
        }
    }

    /**
     * Works out the shown size and the quad's corners for the scale type (the quad sticks out of
     * the output for CENTER_CROP), and the texture coordinates for the rotation, flips and crop.
     */
    private void adjustImageScaling() {
        float width = imageWidth * (maxX - minX);
        float height = imageHeight * (maxY - minY);
        if (rotation.isQuarterTurn()) {
            float swap = width;
            width = height;
            height = swap;
        }
        float scaleX = 1f;
        float scaleY = 1f;
        shownWidth = 0;
        shownHeight = 0;
        if (width > 0 && height > 0 && outputWidth > 0 && outputHeight > 0) {
            float ratioX = outputWidth / width;
            float ratioY = outputHeight / height;
            float ratio = scaleType == ScaleType.CENTER_INSIDE ? Math.min(ratioX, ratioY) : Math.max(ratioX, ratioY);
            shownWidth = Math.round(width * ratio);
            shownHeight = Math.round(height * ratio);
            scaleX = shownWidth / (float) outputWidth;
            scaleY = shownHeight / (float) outputHeight;
        }
        float[] coords = rotation.textureCoords(flipHorizontal, flipVertical);
        for (int i = 0; i < 8; i += 2) {
            cube[i] = GLUtil.CUBE[i] * scaleX;
            cube[i + 1] = GLUtil.CUBE[i + 1] * (upsideDown ? -scaleY : scaleY);
            texture[i] = minX + coords[i] * (maxX - minX);
            texture[i + 1] = minY + coords[i + 1] * (maxY - minY);
        }
    }
}
