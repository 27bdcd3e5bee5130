package com.brilavo.squarelite.lib.filter.gpu.core;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.brilavo.squarelite.lib.filter.gpu.rotation.Rotation;
import com.brilavo.squarelite.lib.filter.gpu.util.GLUtil;

import java.nio.FloatBuffer;

/**
 * A two-input filter: the second input is a bitmap (a lookup table, a curve map, a material),
 * sampled through inputImageTexture2 at textureCoordinate2.
 * <p>
 * The bitmap is kept and uploaded at the next draw, again after destroy() or a new context. With
 * no bitmap (setBitmap(null), or one recycled since), the second input is GL's empty texture,
 * which samples as opaque black.
 */
public abstract class ImageFilter extends Filter {
    /** The vertex shader of the two-input filters: a second texture coordinate for the bitmap. */
    public static final String VERTEX_SHADER = "#version 100\n"
            + "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "attribute vec2 inputTextureCoordinate2;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 textureCoordinate2;\n"
            + "void main() {\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = inputTextureCoordinate;\n"
            + "  textureCoordinate2 = inputTextureCoordinate2;\n"
            + "}\n";

    private Bitmap bitmap;
    /** False while the bitmap still has to go to the GL texture. */
    private volatile boolean uploaded;
    private int texture2 = GLUtil.NO_TEXTURE;
    private int attribTextureCoordinate2;
    private volatile float[] texture2Coords = Rotation.NORMAL.textureCoords(false, false);
    private final FloatBuffer texture2Buffer = GLUtil.floatBuffer(texture2Coords);

    protected ImageFilter(String fragmentShader) {
        super(VERTEX_SHADER, fragmentShader);
    }

    /**
     * A two-input fragment shader: like Filter.shader, with the bitmap's pixel in vec4 c2 as well.
     */
    protected static String twoInputShader(String declarations, String body) {
        return shader("varying vec2 textureCoordinate2;\nuniform sampler2D inputImageTexture2;\n"
                + declarations, "  vec4 c2 = texture2D(inputImageTexture2, textureCoordinate2);\n" + body);
    }

    /** Keeps the bitmap (null allowed) for upload at the next draw; the caller still owns it. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        uploaded = false;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Turns and mirrors the bitmap's texture coordinates, as FilterRenderer does for the image. */
    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        texture2Coords = rotation.textureCoords(flipHorizontal, flipVertical);
    }

    @Override
    public void init() {
        super.init();
        attribTextureCoordinate2 = GLES20.glGetAttribLocation(program, "inputTextureCoordinate2");
        // A new program may mean a new context, where the old texture name means nothing.
        texture2 = GLUtil.NO_TEXTURE;
        uploaded = false;
    }

    @Override
    public void destroy() {
        super.destroy();
        texture2 = GLUtil.deleteTexture(texture2);
        uploaded = false;
    }

    @Override
    protected void setUniforms() {
        super.setUniforms();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        if (!uploaded) {
            uploaded = true;
            Bitmap current = bitmap;
            texture2 = current != null && !current.isRecycled()
                    ? GLUtil.loadTexture(current, texture2) : GLUtil.deleteTexture(texture2);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2);
        GLES20.glUniform1i(uniform("inputImageTexture2"), 1);
        texture2Buffer.put(texture2Coords).position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate2, 2, GLES20.GL_FLOAT, false, 0, texture2Buffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate2);
    }
}
