package com.brilavo.squarelite.lib.color;

import android.graphics.Color;

/**
 * A class for interacting with hex values of colors
 */
public class ColorHex {

    /**
     * Example: 0xFF00800A gives "#ff00800a". Integer.toHexString yields lowercase digits.
     */
    public static String toHexArgb(final int argb) {
        // Convert 4 part color into pairs
        // android.graphics.Color a = alpha, b = blue, r = red.
        String a = Integer.toHexString(Color.alpha(argb));
        String r = Integer.toHexString(Color.red(argb));
        String g = Integer.toHexString(Color.green(argb));
        String b = Integer.toHexString(Color.blue(argb));
        // Components 0..15 give a single digit; pad each to two so the result is always 9
        // characters.
        if (a.length() == 1)
            a = "0" + a;
        if (r.length() == 1)
            r = "0" + r;
        if (g.length() == 1)
            g = "0" + g;
        if (b.length() == 1)
            b = "0" + b;
        // Assemble the hex string
        StringBuffer output = new StringBuffer();
        output.append("#");
        output.append(a);
        output.append(r);
        output.append(g);
        output.append(b);

        return output.toString();
    }

    /**
     * Drops alpha. Example: 0x8000FF10 gives "#00ff10", always 7 characters.
     */
    public static String toHexRgb(final int argb) {
        // Convert 3 part color into pairs
        String r = Integer.toHexString(Color.red(argb));
        String g = Integer.toHexString(Color.green(argb));
        String b = Integer.toHexString(Color.blue(argb));

        if (r.length() == 1)
            r = "0" + r;
        if (g.length() == 1)
            g = "0" + g;
        if (b.length() == 1)
            b = "0" + b;
        // Assemble the hex string
        StringBuffer output = new StringBuffer();
        output.append("#");
        output.append(r);
        output.append(g);
        output.append(b);
        return output.toString();
    }

    public static int parseColor(final String hex) {
        // Accepts hex with or without the leading '#'. Color.parseColor throws
        // IllegalArgumentException on input it cannot parse.
        String color = hex.startsWith("#") ? hex : "#" + hex;
        return Color.parseColor(color);
    }
}
