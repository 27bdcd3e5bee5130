package com.brilavo.squarelite.lib.filter.gpu.core;

import android.opengl.GLES20;

import com.brilavo.squarelite.lib.filter.gpu.rotation.Rotation;
import com.brilavo.squarelite.lib.filter.gpu.util.GLUtil;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs its children one after the other: each draws into a framebuffer texture that the next one
 * reads, and the last draws to the target. The group keeps the list it is given, so getFilters()
 * is that same live list. A change to it shows once the group is initialised again (set it on the
 * renderer again); until then the group draws the children it was initialised with. An empty group
 * passes the image through.
 */
public class FilterGroup extends Filter {
    private final List<Filter> filters;
    /** The children as of the last init(): the ones that hold GL objects and get drawn. */
    private List<Filter> drawn = new ArrayList<>();
    private int[] frameBuffers = new int[0];
    private int[] frameTextures = new int[0];
    private final FloatBuffer fullCube = GLUtil.floatBuffer(GLUtil.CUBE);
    private final FloatBuffer upright = GLUtil.floatBuffer(Rotation.NORMAL.textureCoords(false, false));
    private final FloatBuffer flipped = GLUtil.floatBuffer(Rotation.NORMAL.textureCoords(false, true));

    public FilterGroup(List<Filter> filters) {
        this.filters = filters;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    /** Appends to the live list; it is drawn after the group is initialised again. */
    public void addFilter(Filter filter) {
        filters.add(filter);
    }

    @Override
    public void init() {
        super.init();
        drawn = new ArrayList<>(filters);
        for (Filter filter : drawn) {
            filter.init();
        }
    }

    @Override
    public void destroy() {
        deleteFrameBuffers();
        for (Filter filter : drawn) {
            filter.destroy();
        }
        super.destroy();
    }

    /** Passes the size on and makes one framebuffer of that size per child but the last. */
    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        deleteFrameBuffers();
        for (Filter filter : drawn) {
            filter.onOutputSizeChanged(width, height);
        }
        int count = Math.max(drawn.size() - 1, 0);
        frameBuffers = new int[count];
        frameTextures = new int[count];
        for (int i = 0; i < count; i++) {
            GLES20.glGenFramebuffers(1, frameBuffers, i);
            GLES20.glGenTextures(1, frameTextures, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTextures[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLUtil.setTextureParameters();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, frameTextures[i], 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * The first child reads the input with the given texture coordinates and fills a whole
     * framebuffer; only the last one draws over the given quad. Reading a framebuffer upright
     * mirrors it top to bottom, so after an odd number of such reads the last child reads it
     * mirrored back.
     */
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        int last = drawn.size() - 1;
        if (last < 0) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            return;
        }
        int input = textureId;
        for (int i = 0; i <= last; i++) {
            if (i < last) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            }
            FloatBuffer coords = i == 0 ? textureBuffer : i == last && last % 2 == 1 ? flipped : upright;
            drawn.get(i).onDraw(input, i == last ? cubeBuffer : fullCube, coords);
            if (i < last) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                input = frameTextures[i];
            }
        }
    }

    private void deleteFrameBuffers() {
        GLES20.glDeleteTextures(frameTextures.length, frameTextures, 0);
        GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
        frameBuffers = new int[0];
        frameTextures = new int[0];
    }
}
