/*
 * Shows the edited image for saving or sharing. onCreate takes the bitmap left in the
 * application's static cache, loads a banner and a native ad, then binds four share tiles whose
 * view tags pick the target in ShareLayoutOnClickListener. The sharing flag blocks a second tile
 * tap while one is handled. The saved flag decides whether Home leaves at once or asks first. A
 * progress dialog fragment surrounds each save or share, and onDestroy recycles the bitmap and
 * empties the application's bitmap cache.
 */
package com.brilavo.squarelite.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.application.AdBannerLoader;
import com.brilavo.squarelite.application.ImageSizeCalculator;
import com.brilavo.squarelite.application.SquareLiteApplication;
import com.brilavo.squarelite.lib.activity.ProgressDialogFragment;
import com.brilavo.squarelite.lib.analytics.Analytics;
import com.brilavo.squarelite.lib.share.ImageSaver;
import com.brilavo.squarelite.lib.share.ImageShare;
import com.brilavo.squarelite.lib.webcache.CacheDatabaseCheck;
import com.brilavo.squarelite.lib.webcache.DensityUtils;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;

import java.util.Date;

public class ShareActivity extends BasicActivity{
	/**
	 * Taken from the application cache in onCreate and recycled in onDestroy, so it must not be
	 * touched after the activity is destroyed.
	 */
	Bitmap shareBitmap = null;

	/**
	 * Starts at 960, but each share-tile tap overwrites it with
	 * ImageSizeCalculator.getMaxSize("high").
	 */
	int shareQuality = 960;
	String qualityLabel = "middle";

	/**
	 * Set on a tile tap and cleared once a Facebook, Instagram or more share returns. While true,
	 * further tile taps are ignored.
	 */
	boolean sharing = false;

	/**
	 * Starts as JPEG. saveImage passes it to ImageSaver and uses the .png extension only when it
	 * is PNG.
	 */
	CompressFormat compressFormat =CompressFormat.JPEG;

	/**
	 * Overwritten on each tile tap with the tapped layout's tag: save, instagram, facebook or
	 * more.
	 */
	String shareTarget="INSTAGRAM";

	View backButton;
	View homeButton;
	
	/**
	 * Becomes true after a save tap, and BtnHomeOnClickListener then goes home without the quit
	 * confirmation.
	 */
	boolean saved=false;



	RelativeLayout saveLayout;
	RelativeLayout instagramLayout;
	RelativeLayout facebookLayout;
	RelativeLayout moreLayout;
	ImageView saveIcon;
	ImageView instagramIcon;
	ImageView facebookIcon;
	ImageView moreIcon;
	TextView saveText;
	TextView instagramText;
	TextView facebookText;
	TextView moreText;

	Handler handler = new Handler();

	/**
	 * Current progress dialog, or null when none is tracked.
	 */
	ProgressDialogFragment processingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		this.shareBitmap = SquareLiteApplication.getCachedBitmap();
		loadBannerAd();
		loadNativeAd();
		initViews();
	}

	@Override
	protected void onDestroy() {
		// The isRecycled check stops a second recycle. The application cache is cleared afterwards
		// as well.
		if (this.shareBitmap != null && this.shareBitmap.isRecycled() == false)
		{
			this.shareBitmap.recycle();
		}
		this.shareBitmap=null;
		SquareLiteApplication.setCachedBitmap(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	private void initViews() {
		backButton = findViewById(R.id.vBack);
		backButton.setOnClickListener(new BtnBackOnClickListener(this));

		homeButton = findViewById(R.id.vHome);
		homeButton.setOnClickListener(new BtnHomeOnClickListener(this));

		saveLayout = (RelativeLayout) findViewById(R.id.layout_save);
		saveLayout.setOnClickListener(new ShareLayoutOnClickListener(this));
		saveLayout.setTag("save");

		instagramLayout = (RelativeLayout) findViewById(R.id.layout_instagram);
		instagramLayout.setOnClickListener(new ShareLayoutOnClickListener(this));
		instagramLayout.setTag("instagram");

		facebookLayout = (RelativeLayout) findViewById(R.id.layout_facebook);
		facebookLayout.setOnClickListener(new ShareLayoutOnClickListener(this));
		facebookLayout.setTag("facebook");

		moreLayout = (RelativeLayout) findViewById(R.id.layout_more);
		moreLayout.setOnClickListener(new ShareLayoutOnClickListener(this));
		moreLayout.setTag("more");

		saveIcon= (ImageView)findViewById(R.id.img_save);
		instagramIcon= (ImageView)findViewById(R.id.img_instagram);
		facebookIcon= (ImageView)findViewById(R.id.img_facebook);
		moreIcon= (ImageView)findViewById(R.id.img_more);

		saveText= (TextView)findViewById(R.id.txt_save);
		instagramText= (TextView)findViewById(R.id.txt_instagram);
		facebookText= (TextView)findViewById(R.id.txt_facebook);
		moreText= (TextView)findViewById(R.id.txt_more);

	}

	/**
	 * Any dialog still held is removed first in a back-stack transaction, so only one "process"
	 * dialog is tracked. A fresh fragment is then built with the text argument "Processing" and
	 * shown. Exceptions are swallowed.
	 */
	protected void showProcessing(){
		try {
			if(processingDialog!=null){
				FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
				ft.remove(processingDialog);
				ft.addToBackStack(null);
				ft.commit();
				processingDialog=null;
			}
			if(processingDialog==null){
				processingDialog=new ProgressDialogFragment();
				Bundle args=new Bundle();
				args.putString("text", "Processing");
				processingDialog.setArguments(args);
			}
			processingDialog.show(this.getSupportFragmentManager(), "process");
		} catch (Exception e) {
		}
	}

	/**
	 * dismissAllowingStateLoss lets the dialog close even after state is saved. The remove and the
	 * null reset let the next showProcessing start fresh.
	 */
	protected void dismissProcessing(){
		try {
			if(processingDialog!=null){
				processingDialog.dismissAllowingStateLoss();
				FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
				ft.remove(processingDialog);
				ft.addToBackStack(null);
				ft.commit();
				processingDialog=null;
			}
		} catch (Exception e) {

		}
	}


	/**
	 * Asks before leaving an unsaved image. Yes starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP,
	 * which closes activities above an existing HomeActivity in the task. No only closes the
	 * dialog.
	 */
	public void confirmQuit() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.tips);
		dialog.setMessage(R.string.quit_string);
		dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setClass(ShareActivity.this, HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				dialog.dismiss();
			}

		});
		dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		});
		dialog.show();
	}



	final void saveImage(){
		// The file name is "img" plus the current time in milliseconds, e.g. 1500000000000 gives
		// img1500000000000.jpeg. Two saves in the same millisecond would get the same name.
		long cTime = (new Date()).getTime();
		String fileName = "img"+String.valueOf(cTime)+".jpeg";
		if (this.compressFormat==CompressFormat.PNG){
			fileName = "img"+String.valueOf(cTime)+".png";
		}
		// The dialog is shown before the save starts, and ShareSaveListener receives the save's
		// outcome.
		showProcessing();
		ImageSaver.save(ShareActivity.this, "SquareLite", this.shareBitmap,fileName ,new ShareSaveListener(this),this.compressFormat);
	}


	private NativeAd nativeAd;
	
	/**
	 * The result of the request goes to ShareAdListener. Any exception or error from loadAd is
	 * dropped, so the screen works without an ad.
	 */
	private void loadNativeAd(){
		nativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
		nativeAd.setAdListener(new ShareAdListener(this));
		try {
			nativeAd.loadAd();
		} catch (Exception e) {

		}
		catch(Throwable ex){

		}
	}

	RelativeLayout adContainer;
	AdChoicesView adChoicesView;

	private ViewGroup adViewGroup;

	/**
	 * Synchronized so two overlapping calls cannot rebuild the ad container at the same time.
	 */
	public synchronized void showNativeAd(NativeAd nativeAd) {
		try {
			// Only shown while the ad requested in loadNativeAd is still held
			if (this.nativeAd==null){
				return;
			}
			if (this.nativeAd != null) {
				// The earlier ad's view registration is released before the new ad replaces it.
				this.nativeAd.unregisterView();
				this.nativeAd = null;
			}
			adContainer = (RelativeLayout) findViewById(R.id.ly_ad);
			// Clearing the container leaves only one ad unit on screen.
			adContainer.removeAllViews();
			this.nativeAd = nativeAd;
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			adViewGroup = (ViewGroup) inflater.inflate(R.layout.ad_unit_share, null);
			bindAdViews(nativeAd, adViewGroup);
			RelativeLayout.LayoutParams adcParams = (RelativeLayout.LayoutParams) adViewGroup.getLayoutParams();
			// The unit fills the container's width and wraps its content in height.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The AdChoices view is created once per activity and attached to the unit inflated on
			// that first call.
			if (adChoicesView == null) {
				adChoicesView = new AdChoicesView(this, nativeAd);
				adViewGroup.addView(adChoicesView);
			}
			adContainer.addView(adViewGroup, params);
		} catch (Exception e) {

		}
		catch(Throwable ex){

		}
	}




	/**
	 * Fills the unit's text fields from the ad and sizes and loads the cover image. It shows the
	 * star bar only when the ad has a rating, then registers the whole unit with the ad for
	 * interaction.
	 */
	public void bindAdViews(NativeAd ad, ViewGroup mAdView){
		ImageView adIcon = (ImageView) mAdView.findViewById(R.id.nativeAdIcon);
		TextView adTitle = (TextView) mAdView.findViewById(R.id.nativeAdTitle);
		TextView adBody = (TextView) mAdView.findViewById(R.id.nativeAdBody);
		ImageView adImage = (ImageView) mAdView.findViewById(R.id.nativeAdImage);
		TextView adSocialContext = (TextView) mAdView.findViewById(R.id.nativeAdSocialContext);
		Button adCallToAction = (Button) mAdView.findViewById(R.id.nativeAdCallToAction);
		RatingBar adStarRating = (RatingBar) mAdView.findViewById(R.id.nativeAdStarRating);

		adSocialContext.setText(ad.getAdSocialContext());
		adCallToAction.setText(ad.getAdCallToAction());
		adCallToAction.setVisibility(View.VISIBLE);
		adTitle.setText(ad.getAdTitle());
		adBody.setText(ad.getAdBody());
		NativeAd.downloadAndDisplayImage(ad.getAdIcon(), adIcon);
		NativeAd.Image imageAd=ad.getAdCoverImage();
		int width=imageAd.getWidth();
		int height=imageAd.getHeight();
		// Cover image spans the screen width minus 50dp, keeping its aspect ratio
		int adWidth = (DensityUtils.getScreenWidth(this) - DensityUtils.dpToPx(this,50.0F));
		// Height keeps the cover's ratio. E.g. adWidth 930 with a 1200x628 cover gives (int)(628 ×
		// 0.775) = 486. A reported width of 0 makes the double division infinite, and the int cast
		// then gives Integer.MAX_VALUE, or 0 if height is also 0.
		int adHeight = (int) (height * ((double) adWidth / (double) width));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(adWidth,
				adHeight);
		adImage.setLayoutParams(lp);

		NativeAd.downloadAndDisplayImage(imageAd , adImage);
		NativeAd.Rating adRating = ad.getAdStarRating();
		if (adRating!=null){
			adStarRating.setVisibility(View.VISIBLE);
			// The star count comes from the rating's scale. E.g. 4.5 on a scale of 5 shows 5 stars
			// with 4.5 filled.
			adStarRating.setNumStars((int)adRating.getScale());
			adStarRating.setRating((float)adRating.getValue());
		}else{
			adStarRating.setVisibility(View.GONE);
		}
		ad.registerViewForInteraction(mAdView);
	}

	protected void loadBannerAd(){
		try {
			if(!CacheDatabaseCheck.isCacheDatabaseMissing(this)){
				// This layout names its banner container ad_banner, not adBanner as on the other
				// screens.
				AdBannerLoader.showBanner(this,(LinearLayout)findViewById(R.id.ad_banner), "YOUR_ADMOB_BANNER_AD_UNIT_ID");
			}
		} catch (Exception e) {

		}
		catch(Throwable ex){

		}
	}
	

	/**
	 * The static listener classes hold an explicit activity reference instead of an implicit outer
	 * one. This one finishes the screen.
	 */
	public static class BtnBackOnClickListener implements View.OnClickListener {
		final ShareActivity activity;

		protected BtnBackOnClickListener(ShareActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.finish();
		}

	}

	public static class BtnHomeOnClickListener implements View.OnClickListener {
		final ShareActivity activity;

		protected BtnHomeOnClickListener(ShareActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.saved){
				Intent intent = new Intent();
				intent.setClass(this.activity, HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
			}
			else{
				activity.confirmQuit();
			}
		}

	}

	/**
	 * Reads the tapped tile's tag and either saves or shares shareBitmap. The sharing flag guards
	 * against a second tap.
	 */
	public static class ShareLayoutOnClickListener implements View.OnClickListener {
		final ShareActivity activity;

		protected ShareLayoutOnClickListener(ShareActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {

			if (!activity.sharing) {
				activity.sharing = true;
				activity.shareQuality = ImageSizeCalculator.getMaxSize("high");
				if (v.getTag()!=null){
					activity.shareTarget=v.getTag().toString();
					// == matches because each tag is the same interned literal set in initViews,
					// and String.toString returns the string itself.
					if (activity.shareTarget == "save"){
						activity.saveImage();
						// Set right after the save starts, so Home no longer asks for
						// confirmation.
						activity.saved=true;
					}
					else{
						// The progress dialog covers the share call and is dismissed right after
						// it returns, whichever branch ran.
						activity.showProcessing();
						ImageShare.setShareText("#SquareLite");
						if (activity.shareTarget == "facebook")
						{
							// If the app is not installed, only a message dialog is shown and no
							// share is attempted.
							boolean isfbinstalled = ImageShare.isFacebookInstalled(activity);
							if (isfbinstalled)
							{
								ImageShare.shareToFacebook(activity,activity.shareBitmap , 0);
							}
							else
							{
								showMessageDialog(activity, "", "Need Install Facebook!", "OK");
							}
						}
						else if (activity.shareTarget=="instagram")
						{
							boolean isinsinstalled = ImageShare.isInstagramInstalled(activity);
							if (isinsinstalled)
							{
								ImageShare.shareToInstagram(activity,activity.shareBitmap , 0);
							}
							else
							{
								showMessageDialog(activity, "", "Need Install Instagram!", "OK");
							}
						}
						else if (activity.shareTarget=="more")
						{
							// "more" hands the bitmap to a general share with the same hashtag
							// text.
							ImageShare.shareImage(activity, null, "SquareLite", "#SquareLite", activity.shareBitmap);
						}
						activity.dismissProcessing();
						activity.sharing = false;
						// Logs the chosen target, also when only the "not installed" message was
						// shown.
						Analytics.trackEvent(SquareLiteApplication.getAppContext(),"Setting", "ImgShareApp", activity.shareTarget);
					}
				}
			}
		}

	}


	/**
	 * Static so the static listener classes can call it with the activity as context. The button's
	 * listener is empty because AlertDialog closes itself when a button is clicked.
	 */
	public static void  showMessageDialog(Context context,String title,
										  String message, String buttonTitle) {
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_launcher).setTitle(title)
				.setMessage(message)
				.setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
	}

}
