// Stand-in for the Facebook Audience Network SDK's AdListener: no ad service is rebuilt here.
package com.facebook.ads;

/** Hears how an ad request ended, and clicks. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
