/*
 * Shows an AdMob banner by creating an AdView, attaching it to the caller's parent view and
 * loading a request. Any exception or error raised along the way is caught and dropped, so show
 * never throws.
 */
package com.brilavo.squarelite.ad.banner;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob广告条,这是广告条的实现.
 */
public class AdMobBanner extends AdBanner {
    AdView adView;

    @Override
    public void show(Context context, ViewGroup parentView, String site) {
        try {
            // API 13 上不展示广告
            if (Build.VERSION.SDK_INT == 13) {
                return;
            }
            // Each call builds a new AdView and overwrites the adView field, so only the latest
            // banner stays referenced here.
            adView = new AdView(context);
            adView.setAdUnitId(site);
            adView.setAdSize(AdSize.BANNER);
            // The view is attached before loadAd, so the listener's callbacks fire on a view
            // already in the layout.
            parentView.addView(adView);
            AdRequest request = new AdRequest.Builder().setGender(2).build();
            adView.setAdListener(new BannerVisibilityListener(this));
            adView.loadAd(request);
        } catch (Exception e) {
        } catch (Throwable e)
        {

        }
    }
}
