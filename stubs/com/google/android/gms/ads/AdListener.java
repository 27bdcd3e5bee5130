// Stand-in for the Google Mobile Ads SDK's AdListener: no ad service is rebuilt here.
package com.google.android.gms.ads;

/** Hears how a banner request ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
