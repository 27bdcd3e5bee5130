package com.brilavo.squarelite.ad.banner;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Hides the banner's view when its request brings no ad, so an empty slot takes no room.
 */
class BannerVisibilityListener extends AdListener {
    final AdMobBanner banner;

    BannerVisibilityListener(AdMobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        banner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        banner.adView.setVisibility(View.GONE);
    }
}
