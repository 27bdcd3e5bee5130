/*
 * True when the device runs API level 11, Honeycomb, or newer.
 */
package com.brilavo.squarelite.photobase.crop;

import android.os.Build;

public class VersionUtil {
    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
