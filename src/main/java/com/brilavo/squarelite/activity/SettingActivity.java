/*
 * Shows the settings screen with a rate link, a legal page and a back button. onCreate sets the
 * layout before the banner and listener setup because both find their views in it. Rate opens this
 * app's own store page, legal starts LegalActivity on top of this screen, and back finishes it.
 */
package com.brilavo.squarelite.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.application.AdBannerLoader;
import com.brilavo.squarelite.lib.activity.FragmentBaseActivity;
import com.brilavo.squarelite.lib.webcache.CacheDatabaseCheck;

public class SettingActivity extends FragmentBaseActivity {
	View rateButton;
	View legalButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		loadBannerAd();
		setupListeners();
	}

	public void setupListeners(){
		rateButton = findViewById(R.id.s_rate);
		rateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses this app's own package name, so the store page opened is always this app's.
				openPlayStore(getPackageName());
			}

		});

		legalButton = findViewById(R.id.s_legal);
		legalButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(SettingActivity.this, LegalActivity.class);
				startActivity(i);

			}
		});


		// This layout reuses the img_legal_back id for its own back image.
		View backBtn = findViewById(R.id.img_legal_back);
		backBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void openPlayStore(String packageName){
		try {
			// If no activity can handle the VIEW intent, startActivity throws
			// ActivityNotFoundException. The catch drops it, so tapping rate then does nothing.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packageName)));
		} catch (Exception e) {

		}

	}

	protected void loadBannerAd(){
		try {
			// Same guard as the legal screen: no banner while the cache database check reports it
			// missing, and any failure is swallowed.
			if(!CacheDatabaseCheck.isCacheDatabaseMissing(this)){
				AdBannerLoader.showBanner(this, (LinearLayout)findViewById(R.id.adBanner), "YOUR_ADMOB_BANNER_AD_UNIT_ID");
			}
		} catch (Exception e) {

		}
		catch(Throwable ex){

		}
	}

}
