/*
 * Passes each loaded ad to ShareActivity.showNativeAd, cast to NativeAd; load errors and clicks
 * are ignored.
 */
package com.brilavo.squarelite.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

 class ShareAdListener 
 implements AdListener 
 {
	 final ShareActivity activity;
	 
	ShareAdListener(ShareActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onError(Ad ad, AdError error) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The cast expects the ad to come from a native ad request.
		activity.showNativeAd((NativeAd) ad);
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

}
