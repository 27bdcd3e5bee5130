// Stand-in for the Google Mobile Ads SDK's AdSize: no ad service is rebuilt here.
package com.google.android.gms.ads;

/** A banner size; the stand-in's banner never shows, so it holds no figures. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
