package com.brilavo.squarelite.lib.filter.gpu.mix;

import com.brilavo.squarelite.lib.filter.gpu.core.ImageFilter;

/**
 * Soft-light blend of the bitmap over the image, mixed with the image by the intensity. An
 * intensity above 1 pushes past the blend; the result is clamped to valid colours.
 */
public class SoftLightFilter extends ImageFilter {
    public SoftLightFilter() {
        super(twoInputShader("uniform float intensity;\n",
                "  vec3 soft = (1.0 - 2.0 * c2.rgb) * c.rgb * c.rgb + 2.0 * c2.rgb * c.rgb;\n"
                + "  gl_FragColor = vec4(clamp(mix(c.rgb, soft, intensity), 0.0, 1.0), c.a);\n"));
    }
}
