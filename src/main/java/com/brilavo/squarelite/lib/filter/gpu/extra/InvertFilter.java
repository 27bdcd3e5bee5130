package com.brilavo.squarelite.lib.filter.gpu.extra;

import com.brilavo.squarelite.lib.filter.gpu.core.Filter;

/** Inverts the colours, mixed with the original by the intensity (1, the default, is full). */
public class InvertFilter extends Filter {
    public InvertFilter() {
        super(VERTEX_SHADER, shader("uniform float intensity;\n",
                "  gl_FragColor = vec4(mix(c.rgb, 1.0 - c.rgb, intensity), c.a);\n"));
    }
}
