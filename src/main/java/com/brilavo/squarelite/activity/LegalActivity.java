/*
 * Shows the legal screen: onCreate inflates the layout, tries to place a banner ad, then makes the
 * back image close the screen. The layout must be set first because both later steps look views up
 * in it.
 */
package com.brilavo.squarelite.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.application.AdBannerLoader;
import com.brilavo.squarelite.lib.activity.FragmentBaseActivity;
import com.brilavo.squarelite.lib.webcache.CacheDatabaseCheck;

public class LegalActivity extends FragmentBaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_legal);
		loadBannerAd();
		setupListeners();
	}

	public void setupListeners(){
		View backBtn = findViewById(R.id.img_legal_back);
		backBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void loadBannerAd(){
		try {
			// The banner is requested only when the cache database check reports the database
			// present. Any Exception or Throwable from the check or the loader is dropped, so the
			// screen still opens without an ad.
			if(!CacheDatabaseCheck.isCacheDatabaseMissing(this)){
				AdBannerLoader.showBanner(this, (LinearLayout)findViewById(R.id.adBanner),"YOUR_ADMOB_BANNER_AD_UNIT_ID");
			}
		} catch (Exception e) {

		}
		catch(Throwable ex){

		}
	}

}
