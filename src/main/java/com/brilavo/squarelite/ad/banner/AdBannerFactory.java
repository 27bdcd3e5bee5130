/*
 * Returns a new AdMobBanner on each call, typed as AdBanner.
 */
package com.brilavo.squarelite.ad.banner;

/**
 * 广告条工厂
 *
 */
public class AdBannerFactory {
    public static AdBanner create()
    {
        return new AdMobBanner();
    }
}
