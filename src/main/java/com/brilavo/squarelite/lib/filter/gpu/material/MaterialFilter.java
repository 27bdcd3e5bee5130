package com.brilavo.squarelite.lib.filter.gpu.material;

import com.brilavo.squarelite.lib.filter.gpu.core.ImageFilter;

/**
 * Lays the material bitmap over the image by its alpha (bitmaps upload premultiplied), at the
 * intensity's strength, then applies the colour matrix.
 */
public class MaterialFilter extends ImageFilter {
    public MaterialFilter() {
        super(twoInputShader("uniform float intensity;\nuniform mat4 colorMatrix;\n",
                "  vec3 rgb = mix(c.rgb, c2.rgb + c.rgb * (1.0 - c2.a), intensity);\n"
                + "  gl_FragColor = colorMatrix * vec4(rgb, c.a);\n"));
    }
}
