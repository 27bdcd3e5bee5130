package com.brilavo.squarelite.lib.filter.gpu.core;

import android.opengl.GLES20;

import com.brilavo.squarelite.lib.filter.gpu.util.GLUtil;

import java.nio.FloatBuffer;

/**
 * The root of the GPU filters: draws its input texture through one GLSL ES 1.00 program. A plain
 * Filter passes the image through, multiplied by its colour matrix and mixed with the original by
 * its intensity (with the identity matrix it changes nothing).
 * <p>
 * Setters only store values, so they may run on any thread and before a GL context exists; every
 * draw pushes the stored values as uniforms on the GL thread. init() builds a fresh program each
 * time, so a filter can be set up again after destroy() or in a new context.
 */
public class Filter {
    /** The vertex shader of the one-input filters: the quad's corners and one texture coordinate. */
    public static final String VERTEX_SHADER = "#version 100\n"
            + "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = inputTextureCoordinate;\n"
            + "}\n";
    /** The start of every fragment shader: GLSL ES 1.00, high precision where the GPU has it. */
    static final String FRAGMENT_HEAD = "#version 100\n"
            + "#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#else\nprecision mediump float;\n#endif\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n";
    /** Luma weights shared by the shaders that need a pixel's luminance. */
    protected static final String LUMA = "vec3(0.2125, 0.7154, 0.0721)";

    final String vertexShader;
    final String fragmentShader;
    int program;
    private int attribPosition;
    private int attribTextureCoordinate;
    protected int outputWidth;
    protected int outputHeight;
    private float intensity = 1f;
    /** Column-major, as GL reads it; the identity until setColorMatrix. */
    private float[] colorMatrix = {
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f};

    /** A pass-through filter. */
    public Filter() {
        this(VERTEX_SHADER, shader("uniform mat4 colorMatrix;\nuniform float intensity;\n",
                "  gl_FragColor = mix(c, colorMatrix * c, intensity);\n"));
    }

    protected Filter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * A one-input fragment shader: the declarations, then main() with the input pixel in vec4 c,
     * then the body, which writes gl_FragColor.
     */
    protected static String shader(String declarations, String body) {
        return FRAGMENT_HEAD + declarations + "void main() {\n"
                + "  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n" + body + "}\n";
    }

    /** Strength of the effect, 0..1; 1 (the default) is full. Filters that have no strength ignore it. */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /** A 4x4 colour matrix (16 floats, column-major) for the filters that apply one. */
    public void setColorMatrix(float[] colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    /** Builds the program on the current context. */
    public void init() {
        program = GLUtil.loadProgram(vertexShader, fragmentShader);
        attribPosition = GLES20.glGetAttribLocation(program, "position");
        attribTextureCoordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }

    /** Frees the program; the stored values stay, ready for the next init(). */
    public void destroy() {
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Draws the texture over the quad given by the corner and texture-coordinate buffers. */
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        setUniforms();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(uniform("inputImageTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Pushes the stored values as uniforms while the program is in use; subclasses push theirs
     * after calling this. A name the shader lacks has location -1, which GL ignores.
     */
    protected void setUniforms() {
        setFloat("intensity", intensity);
        GLES20.glUniformMatrix4fv(uniform("colorMatrix"), 1, false, colorMatrix, 0);
    }

    protected final int uniform(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    /** Sets a float, vec2 or vec3 uniform by the number of values. */
    protected final void setFloat(String name, float... values) {
        int location = uniform(name);
        if (values.length == 1) {
            GLES20.glUniform1fv(location, 1, values, 0);
        } else if (values.length == 2) {
            GLES20.glUniform2fv(location, 1, values, 0);
        } else {
            GLES20.glUniform3fv(location, 1, values, 0);
        }
    }
}
