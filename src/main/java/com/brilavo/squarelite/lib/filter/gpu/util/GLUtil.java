package com.brilavo.squarelite.lib.filter.gpu.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers shared by the filters and the renderer. Everything but floatBuffer must run on a
 * thread whose GL context is current.
 */
public class GLUtil {
    /** Texture name 0 is GL's default texture: never generated, and binding or deleting it is harmless. */
    public static final int NO_TEXTURE = 0;
    /** The full-viewport quad as a triangle strip: bottom-left, bottom-right, top-left, top-right. */
    public static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final String TAG = "GLUtil";

    /** A direct buffer in native order holding the values, positioned at 0. */
    public static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Compiles and links a program. A compile or link failure is logged and gives program 0, which
     * draws nothing.
     */
    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // The linked program keeps what it needs; the shader objects can go.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    /**
     * Uploads the bitmap into the given texture, or into a new one when it is NO_TEXTURE, and
     * returns the texture's name. The texture stays bound to the active unit.
     */
    public static int loadTexture(Bitmap bitmap, int texture) {
        int[] name = {texture};
        if (texture == NO_TEXTURE) {
            GLES20.glGenTextures(1, name, 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, name[0]);
        setTextureParameters();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return name[0];
    }

    /** Linear sampling, clamped at the edges: what any texture size needs in GLES 2 without mipmaps. */
    public static void setTextureParameters() {
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /** Deletes the texture (NO_TEXTURE is ignored by GL) and returns NO_TEXTURE. */
    public static int deleteTexture(int texture) {
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        return NO_TEXTURE;
    }
}
