/*
 * Abstract banner ad that a caller shows inside a parent view, with the site string passed
 * through.
 */
package com.brilavo.squarelite.ad.banner;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 广告条
 */
public abstract class AdBanner
{
    public abstract void show(Context context, ViewGroup parentView, String site);
}
