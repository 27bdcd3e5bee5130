/*
 * Turns a palette index into an Android colour int by parsing the stored hex entry.
 */
package com.brilavo.squarelite.lib.color;

import android.graphics.Color;

public class ColorPalette
{
  private static String[] colors = { "FE004E", "ff0000", "ea6aea", "ff80ff", "ff9393", "ff8000", "ff9f71", "ffbf00", "ffff80", "285504", "ffffff", "000000", "008080", "808000", "7cbf00", "00EBE8", "0080ff", "55aaff", "00bfbf", "8080ff" };
  public static int colorCount = colors.length;
  
  public static int getColor(int index)
  {
    // Indexes past the end give black; a negative index throws.
    return index < colors.length ? Color.parseColor("#" + colors[index]) : Color.BLACK;
  }
}
