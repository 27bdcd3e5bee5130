package com.brilavo.squarelite.lib.filter.gpu.effect;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/**
 * Sharpens against the four neighbouring pixels of the output: 0 (the default) leaves the image
 * as it is, 1 is strong.
 */
public class SharpenFilter extends Filter {
    private float sharpness;

    public SharpenFilter() {
        super(VERTEX_SHADER, shader("uniform vec2 texel;\nuniform float sharpness;\n",
                "  vec2 dx = vec2(texel.x, 0.0);\n"
                + "  vec2 dy = vec2(0.0, texel.y);\n"
                + "  vec3 around = texture2D(inputImageTexture, textureCoordinate - dx).rgb\n"
                + "      + texture2D(inputImageTexture, textureCoordinate + dx).rgb\n"
                + "      + texture2D(inputImageTexture, textureCoordinate - dy).rgb\n"
                + "      + texture2D(inputImageTexture, textureCoordinate + dy).rgb;\n"
                + "  gl_FragColor = vec4(c.rgb * (1.0 + 4.0 * sharpness) - around * sharpness, c.a);\n"));
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    /** One pixel's step in texture coordinates comes from the output size. */
    @Override
    protected void setUniforms() {
        super.setUniforms();
        setFloat("texel", 1f / Math.max(outputWidth, 1), 1f / Math.max(outputHeight, 1));
        setFloat("sharpness", sharpness);
    }
}
