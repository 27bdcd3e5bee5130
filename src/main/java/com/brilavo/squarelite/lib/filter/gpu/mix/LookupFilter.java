package com.brilavo.squarelite.lib.filter.gpu.mix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilavo.squarelite.lib.filter.gpu.core.ImageFilter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Recolours through a 512 x 512 lookup table of 8 x 8 tiles, each 64 x 64: the tile in column
 * bx, row by (from the top) holds blue level by * 8 + bx; inside a tile x is the red level and y
 * (from the top) the green level, levels 0..63 standing for 0..1. An identity table leaves the
 * image as it is. The result is mixed with the image by the intensity.
 */
public class LookupFilter extends ImageFilter {
    private static final int SIZE = 512;

    public LookupFilter() {
        super(twoInputShader("uniform float intensity;\n",
                "  float blue = c.b * 63.0;\n"
                + "  float low = floor(blue);\n"
                + "  float high = ceil(blue);\n"
                + "  vec2 tileLow = vec2(mod(low, 8.0), floor(low / 8.0)) * 0.125;\n"
                + "  vec2 tileHigh = vec2(mod(high, 8.0), floor(high / 8.0)) * 0.125;\n"
                // inside a tile: from the centre of its first texel to the centre of its last
                + "  vec2 inTile = vec2(0.5 / 512.0) + (0.125 - 1.0 / 512.0) * c.rg;\n"
                + "  vec4 looked = mix(texture2D(inputImageTexture2, tileLow + inTile),\n"
                + "      texture2D(inputImageTexture2, tileHigh + inTile), blue - low);\n"
                + "  gl_FragColor = mix(c, vec4(looked.rgb, c.a), intensity);\n"));
    }

    /**
     * Reads the table from an image (PNG or JPEG) and closes the stream.
     *
     * @throws IOException when the stream fails or holds no image
     */
    public void loadLut(InputStream in) throws IOException {
        try {
            Bitmap table = BitmapFactory.decodeStream(in);
            if (table == null) {
                throw new IOException("lookup table is not an image");
            }
            setBitmap(table);
        } finally {
            in.close();
        }
    }

    /**
     * Reads the table from a .dat file and closes the stream. The format is raw bytes, no header:
     * the 512 x 512 pixels of the table row by row from the top, each pixel 3 bytes R, G, B, so
     * 786,432 bytes in all, laid out as the image tables are. Bytes past that are not read.
     *
     * @throws IOException when the stream fails or ends early
     */
    public void loadLutDat(InputStream in) throws IOException {
        byte[] rgb = new byte[SIZE * SIZE * 3];
        try {
            new DataInputStream(in).readFully(rgb);
        } finally {
            in.close();
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int i = 0, j = 0; i < pixels.length; i++, j += 3) {
            pixels[i] = 0xff000000 | (rgb[j] & 0xff) << 16 | (rgb[j + 1] & 0xff) << 8 | rgb[j + 2] & 0xff;
        }
        setBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
    }

    /**
     * Names the kind of file the table came from ("dat" after loadLutDat). Both kinds load into
     * the same layout, so drawing does not depend on it.
     */
    public void setType(String type) {
    }
}
