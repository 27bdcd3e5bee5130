/*
 * Makes the container visible, then has a factory-created banner show the given ad unit inside it.
 */
package com.brilavo.squarelite.application;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.brilavo.squarelite.ad.banner.AdBannerFactory;

public class AdBannerLoader {

	public static void showBanner(Activity activity, ViewGroup group, String adUnit)
	{
		group.setVisibility(View.VISIBLE);
		
		AdBannerFactory.create().show(activity, group, adUnit);
	}
}
